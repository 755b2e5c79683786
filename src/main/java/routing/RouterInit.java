/*
 * init asks the class loader for every location of the routes package. It runs each directory or
 * jar entry through add, which keeps only root, interceptor and provider tables. It then passes
 * the sorted class names one at a time to LogisticsCenter's register method through reflection.
 * add is public and static, so its filter can be used on its own.
 */
package routing;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Registers ARouter's generated route tables (roots, interceptors, providers in
 * com.alibaba.android.arouter.routes) that are on the class path, through LogisticsCenter's
 * register(String), the path arouter's register plugin uses. ARouter.init finds the tables by
 * scanning the APK's dex files; where the app runs from class files on the JVM there is no dex to
 * scan, so App calls this before ARouter.init.
 */
public class RouterInit {

    public static final String ROUTES = "com/alibaba/android/arouter/routes";

    public static void init(Context context) {
        // The TreeSet removes tables found in more than one location and registers them in name
        // order.
        TreeSet<String> tables = new TreeSet<>();
        try {
            Enumeration<URL> urls = context.getClassLoader().getResources(ROUTES);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                // A directory is listed by file name only. A jar is scanned whole, so add has to
                // drop every entry outside the routes package.
                if ("file".equals(url.getProtocol())) {
                    String[] names = new File(url.toURI()).list();
                    // list() returns null when the path cannot be read as a directory; that case
                    // is treated as having no tables.
                    for (String name : names == null ? new String[0] : names) {
                        add(tables, ROUTES + "/" + name);
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        add(tables, entries.nextElement().getName());
                    }
                }
            }
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            // setAccessible lets reflection call register even though it is not public. It is
            // invoked with a null target because it is static.
            register.setAccessible(true);
            for (String table : tables) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            // Any failure, from scanning to a missing register method, stops start-up with one
            // IllegalStateException that carries the cause.
            throw new IllegalStateException("ARouter route tables could not be registered", e);
        }
    }

    /** Keeps the root, interceptor and provider tables; group tables are loaded by their root. */
    public static void add(TreeSet<String> tables, String path) {
        // For example, ".../routes/ARouter$$Root$$app.class" becomes
        // "com.alibaba.android.arouter.routes.ARouter$$Root$$app": the 6 removed characters are
        // ".class". Entries in subfolders fail the indexOf check.
        String prefix = ROUTES + "/ARouter$$";
        if (path.startsWith(prefix) && path.endsWith(".class") && path.indexOf('/', prefix.length()) < 0
                && !path.startsWith(prefix + "Group$$")) {
            tables.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
