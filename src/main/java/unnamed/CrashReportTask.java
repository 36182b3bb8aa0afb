/*
 * Base for crash reports whose subclasses supply the crash type, the description and the upload
 * parameters; the log tag comes from each subclass's own name.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.wlcg_catchcrash.entity.CrashUploadEntity;

import java.util.HashMap;

public abstract class CrashReportTask {

    public final String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG(getClass().getSimpleName());

    public abstract String getCrashType();

    public abstract String getCrashDescription();

    public abstract void fillUploadParams(HashMap params, CrashUploadEntity entity);
}
