package unnamed;

import android.util.Log;

import com.obrevo.mobile.GameActivity;
import com.obrevo.mobile.entity.ObrevoSRInitResult;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGInstallNativeLibraryUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import java.io.File;

public final class RemoteSrSoLoader implements SRInitializer {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("RemoteSrSoObrevoSr");
    public String libPath;
    public String adspSubPath;

    /**
     * Catches Throwable so that a failed library load is reported, with code -1502 under message
     * id 6999, and does not propagate; it then returns false. Later loads are still attempted.
     */
    public static boolean loadSo(File temp) {
        try {
            Log.d(TAG, "loadSo-----> ["
                    + temp.getName()
                    + "]");
            System.load(temp.getAbsolutePath());
            Log.d(TAG, "loadSo-----> ["
                    + temp.getName()
                    + "] success");
            return true;
        } catch (Throwable e) {
            Log.d(TAG, "loadSo-----> ["
                    + temp.getName()
                    + "]fail ", e);
            GameMessageSender.sendJsonMessage(
                    SdkConfigUtils.buildErrorJsonWithThrowable(
                            -1502,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_load_sr_dep_so_failed, temp.getAbsolutePath()),
                            e
                    ),
                    WLCGStartService.getInstance(),
                    6999
            );
            return false;
        }
    }

    @Override
    public boolean isSrSupported(String srEnginPath) {
        WLLog.i(TAG, "srEnginPath:" + srEnginPath);
        int checkResult = GameActivity.loadSrEngine(
                srEnginPath,
                "libQnnHtp.so",
                "libQnnSystem.so",
                "/vendor/lib64/libcdsprpc.so"
        );
        // Only a result of 0 from the engine check counts as support.
        return checkResult == 0;
    }

    @Override
    public ObrevoSRInitResult initSr(String srEnginPath, String bynPath) {
        this.libPath = srEnginPath;
        this.adspSubPath = bynPath;
        File temp = new File(libPath);
        boolean loaded = true;
        try {
            // If installing the directory fails, it is reported with code -1503, and loading still
            // goes on below, but the init is reported as failed.
            WLCGInstallNativeLibraryUtils.install(ClassLoader.getSystemClassLoader(), temp);
        } catch (Throwable e) {
            loaded = false;
            e.printStackTrace();
            //把so文件插入失败写到日志
            GameMessageSender.sendJsonMessage(
                    SdkConfigUtils.buildErrorJsonWithThrowable(
                            -1503,
                            WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_insert_so_dir_failed, temp),
                            e
                    ),
                    WLCGStartService.getInstance(),
                    6999
            );
        }
        String stubFile = null;
        // Takes the first entry whose name ends in "Stub.so". Without one, only an error is
        // logged.
        for (String name : temp.list(new SoFileFilter2())) {
            if (name.endsWith("Stub.so")) {
                stubFile = name;
                break;
            }
        }
        if (stubFile != null) {
            loaded &= loadSo(new File(temp, stubFile));
        } else {
            WLLog.e(TAG, "stubFile is null");
        }
        // Load order is kept as written: the stub first, then these three. One failure does not
        // stop the next, but fails the init.
        loaded &= loadSo(new File(temp, "libomp.so"));
        loaded &= loadSo(new File(temp, "libQnnSystem.so"));
        loaded &= loadSo(new File(temp, "libQnnHtp.so"));
        Log.i(TAG, "setAdspLibPath-->path:" + libPath + " " + adspSubPath);
        // The second path is the sub path joined under libPath. For example, "/data/sr" and "dsp"
        // give "/data/sr/dsp".
        GameActivity.setAdspLibPath(libPath, libPath + "/" + adspSubPath);
        ObrevoSRInitResult res = new ObrevoSRInitResult();
        // Success only when the directory was installed and every library loaded; the failures
        // themselves are reported through the messages above.
        res.setInitSuccess(loaded);
        return res;
    }
}
