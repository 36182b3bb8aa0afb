package util;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.lang.reflect.Method;

/**
 * Builds an AssetManager holding the host's resources and a plugin apk's.
 */
public class ResourceUtils {

    public static AssetManager createAssetManager(Resources hostResources, String apkPath) {
        try {
            AssetManager assetManager = AssetManager.class.getDeclaredConstructor().newInstance();
            Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
            addAssetPath.setAccessible(true);
            Method getApkPaths = AssetManager.class.getDeclaredMethod("getApkPaths");
            getApkPaths.setAccessible(true);
            for (String hostPath : (String[]) getApkPaths.invoke(hostResources.getAssets())) {
                addAssetPath.invoke(assetManager, hostPath);
            }
            addAssetPath.invoke(assetManager, apkPath);
            return assetManager;
        } catch (Exception e) {
            throw new IllegalStateException("can not create asset manager for " + apkPath, e);
        }
    }
}
