/*
 * Rewrites each AAR named on the command line with one Jetifier processor built from the default
 * config, one file at a time. Each result goes to a sibling file with the suffix .jetified.aar and
 * is then moved over the input, so an input is only replaced after its own transform returns. No
 * arguments means no work.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Build step: rewrites the old support-library references in the given AARs to AndroidX in place, as
 * the Android Gradle plugin's Jetifier does (SmartRefreshLayout's and ARouter's AARs are built against the support
 * library). Run with the jetifier-processor classpath: java -cp CP Jetify.java a.aar ...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        for (String path : args) {
            File in = new File(path);
            File out = new File(path + ".jetified.aar");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
            // REPLACE_EXISTING is needed because the input file still exists at this point; an
            // exception on one file stops the loop, and the files before it stay rewritten.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
