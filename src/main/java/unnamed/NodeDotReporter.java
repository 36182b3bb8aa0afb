package unnamed;

import com.eldanex.storage.StorageProtol;
import com.eldanex.storage.TryAgain;
import com.obrevo.http.CustomizeHttpRequestImpl;
import com.obrevo.listener.ParseIpEventListener;
import com.obrevo.measurenetwork.entity.MeasureNetworkParamsEntity;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;

import org.json.JSONObject;

/**
 * Base of the game-node list requests (one instance and game of a getNode call): the request's
 * params and storage, its retry count and HTTP client, the controller told the node lines or the
 * failure, and the failure dots it reports.
 */
public abstract class NodeDotReporter {
    public String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("GameNodeSpeed");
    public MeasureNetworkParamsEntity paramsEntity;
    public GameNodeFetchResult controller;
    public StorageProtol storage;
    public String instanceId;
    public String gameId;
    public TryAgain retryHelper;
    public ParseIpEventListener ipListener;
    public CustomizeHttpRequestImpl httpRequest;

    public final String describeInstance() {
        return "instanceId=" + instanceId + ",gameId=" + gameId;
    }

    /**
     * Reports one failed node request (code, URL and error) as dot 6998.
     */
    public final void reportNodeDot(String msg, int code, String url, String error) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg", msg);
            json.put("code", code);
            json.put("url", url);
            json.put("error", error);
            json.put("instance", describeInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        WLLog.w(logTag, "reportNodeDot " + json);
        ConstantsHolder.eventListener.onEvent(6998, json.toString());
    }

    public abstract void execute();
}
