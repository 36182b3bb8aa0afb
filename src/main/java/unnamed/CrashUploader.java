/*
 * Implements CrashExtraProtocol with a log tag built by WLCGTAGUtils and an empty public
 * LinkedList; the constructor only logs the class loaders of LinkedList and AbstractCollection.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.AbstractCollection;
import java.util.LinkedList;

public final class CrashUploader implements CrashExtraProtocol {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("UploadCrashImpl");

    public final LinkedList pending = new LinkedList();


    public CrashUploader() {
        WLLog.d("WL", LinkedList.class.getClassLoader() + "--getClassLoader--" + AbstractCollection.class.getClassLoader());
    }


}
