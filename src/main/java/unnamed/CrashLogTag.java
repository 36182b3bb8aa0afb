package unnamed;

import com.obrevo.utils.WLCGTAGUtils;

/**
 * The crash SDK's duplicate-crash handler: CrashAnrHandler looks it up before comparing an ANR file
 * with the ones already kept, and logs under its tag.
 */
public final class CrashLogTag implements CrashHandlerProtocol {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("DelSameTombstoneFile");
}
