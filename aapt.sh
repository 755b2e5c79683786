# Links the resources of the app and of every AAR with Debian's aapt: R.java for each package and target/resources.ap_.
set -e
cd "$(dirname "$0")"
T=${1:-target}; rm -rf $T/aapt-res; mkdir -p $T/aapt-res $T/generated-sources/r $T/classes
rm -rf $T/aar; for f in $T/aars/*.aar; do n=$(basename $f .aar); mkdir -p $T/aar/$n; unzip -qo $f -d $T/aar/$n; [ -f $T/aar/$n/classes.jar ] && unzip -qo $T/aar/$n/classes.jar -d $T/classes -x "META-INF/*"; done
S=""; P=""
for d in $T/aar/*/; do n=$(basename $d); [ -d $d/res ] || continue
  cp -r $d/res $T/aapt-res/$n; S="$S -S $T/aapt-res/$n"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
find $T/aapt-res -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
find $T/aapt-res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${P#:} -F $T/resources.ap_
