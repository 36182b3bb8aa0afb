/*
 * Sets up an SR engine through GameActivity. initSr stores the two library directories and passes
 * them on, and isSrSupported then loads the engine using libraries under libDir. initSr must run
 * first, since isSrSupported builds its paths from libDir.
 */
package unnamed;

import android.util.Log;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.ObrevoSRInitResult;
import com.obrevo.utils.WLCGTAGUtils;

public final class ObrevoSrPlugin implements SRInitializer {
    public static final String logTag = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("PluginObrevoSr");

    public String libDir;

    public String adspLibDir;

    @Override
    public ObrevoSRInitResult initSr(String libPath, String adspLibPath) {
        libDir = libPath;
        adspLibDir = adspLibPath;
        Log.i(logTag, "setAdspLibPath-->path:" + libDir + " " + adspLibDir);
        GameActivity.setAdspLibPath(libDir, adspLibDir);
        ObrevoSRInitResult result = new ObrevoSRInitResult();
        // Success is reported whatever setAdspLibPath does.
        result.setInitSuccess(true);
        return result;
    }

    @Override
    public boolean isSrSupported(String srEnginePath) {
        Log.i(logTag, "srEnginPath:" + srEnginePath);
        // Paths are concatenated from libDir, so without an earlier initSr they begin with
        // "null/".
        String systemLibPath = libDir + "/libQnnSystem.so";
        String htpLibPath = libDir + "/libQnnHtp.so";
        String cdspLibPath = "/vendor/lib64/libcdsprpc.so";
        int success = GameActivity.loadSrEngine(srEnginePath, htpLibPath, systemLibPath, cdspLibPath);
        // Only a return of 0 from loadSrEngine counts as supported.
        return success == 0;
    }
}
