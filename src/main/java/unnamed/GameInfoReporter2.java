/*
 * Forwards selected game info codes to ReportFactory.reportCode together with the application
 * context. A fixed set of codes is forwarded as-is, one of them with a prefix, and code 6066 goes
 * through only when its JSON payload is marked active; the lifecycle callbacks do nothing.
 */
package unnamed;

import android.content.Context;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.prototol.GameSchemeEnum;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameInfoReporter2 implements StatisticsService {
    public static final String gameInfoLogTag = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportFromGameInfo");

    public final void reportGameInfo(int type, String info) {
        // Six codes are forwarded directly; only 6319 is rewritten, so info "x" is sent as
        // "reStartGame x".
        if (type == 6077 || type == 6079 || type == 6319 || type == 6105 || type == 6067 || type == 6090) {
            LogUtil2.log("code=", type, gameInfoLogTag);
            String msg = info;
            if (type == 6319) {
                msg = "reStartGame " + info;
            }
            String reportTag = ReportFactory.TAG;
            ReportFactory reportFactory = ServiceHolder.serviceInstance;
            Context context = WLCGStartService.appContext;
            ReportFactory.reportCode(context, type, msg);
        }
        // Code 6066 is forwarded only when info parses as JSON whose "active" is true; optBoolean
        // gives false for a missing key, and unparsable info sends nothing.
        if (type == 6066) {
            try {
                JSONObject jo = new JSONObject(info);
                if (jo.optBoolean("active")) {
                    String reportTag = ReportFactory.TAG;
                    ReportFactory reportFactory = ServiceHolder.serviceInstance;
                    Context context = WLCGStartService.appContext;
                    ReportFactory.reportCode(context, type, info);
                }
            } catch (JSONException ignored) {
            }
        }
    }

    // The game's life changes nothing here: only the reported infos are forwarded.
    @Override
    public void onGameStart(GameSchemeEnum schemeEnum) {
    }

    @Override
    public void onGamePause() {
    }

    @Override
    public void onGameResume() {
    }

    @Override
    public void onGameExit(boolean isSchemeChange) {
    }
}
