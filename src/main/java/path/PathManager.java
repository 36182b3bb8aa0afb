package path;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where a plugin's files live, under the host's files directory:
 * <pre>
 * agile_plugin/execute/&lt;plugin&gt;/                  private execute path (all versions)
 * agile_plugin/execute/&lt;plugin&gt;/check_code        check code of the base apk
 * agile_plugin/execute/&lt;plugin&gt;/&lt;version&gt;/        execute path of one version: &lt;plugin&gt;.apk, lib/, dex/
 * agile_plugin/version/&lt;plugin&gt;/&lt;record&gt;         directory whose name records the version in use
 * agile_plugin/data/&lt;plugin&gt;/                     private data of a third-party plugin
 * </pre>
 * Directory getters create the directory.
 */
public class PathManager {
    private static volatile PathManager sInstance;

    private final File mRoot;

    private PathManager(Context context) {
        mRoot = new File(context.getFilesDir(), "agile_plugin");
    }

    public static PathManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PathManager.class) {
                if (sInstance == null) {
                    sInstance = new PathManager(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Debug plugin apks are looked for here when DebugConfig.debugMode is on.
     */
    public static String getDebugDir() {
        return new File(Environment.getExternalStorageDirectory(), "agile_plugin_debug").getAbsolutePath();
    }

    public String getPrivateExecutePath(String pluginName) {
        return dir(new File(new File(mRoot, "execute"), pluginName));
    }

    public String getExecutePath(String pluginName, String version) {
        return new File(getPrivateExecutePath(pluginName), version).getAbsolutePath();
    }

    public String getApkFilePath(String pluginName, String version) {
        return new File(dir(new File(getExecutePath(pluginName, version))), pluginName + ".apk").getAbsolutePath();
    }

    public String getSoLibPath(String pluginName, String version) {
        return dir(new File(getExecutePath(pluginName, version), "lib"));
    }

    public String getDexOptPath(String pluginName, String version) {
        return dir(new File(getExecutePath(pluginName, version), "dex"));
    }

    public String getCheckCodePath(String pluginName) {
        return new File(getPrivateExecutePath(pluginName), "check_code").getAbsolutePath();
    }

    public String getPrivateDataPath(String pluginName) {
        return dir(new File(new File(mRoot, "data"), pluginName));
    }

    public String getVersionPath(String pluginName) {
        return dir(new File(new File(mRoot, "version"), pluginName));
    }

    private static String dir(File file) {
        file.mkdirs();
        return file.getAbsolutePath();
    }
}
