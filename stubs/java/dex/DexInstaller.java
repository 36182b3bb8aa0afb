package dex;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Stand-in for installing a plugin's dex files (classes.dex, classes2.dex, ...) into its class loader,
 * optimized into the dex-opt directory. The JVM that runs the build's tests can't load dex: this only
 * checks that the archive opens and the dex-opt directory is there; the stand-in PluginClassLoader
 * reads the archive's class files itself.
 */
public class DexInstaller {

    public static void install(Context context, String apkPath, String dexOptPath, ClassLoader classLoader, String pluginName) throws IOException {
        new ZipFile(apkPath).close();
        File optDir = new File(dexOptPath);
        if (!optDir.isDirectory() && !optDir.mkdirs()) {
            throw new IOException("no dex opt directory for " + pluginName + ": " + dexOptPath);
        }
    }
}
