/*
 * Implements MessageCallback. Plain messages become a log point with id 6998. Feature-list updates
 * are packed as JSON and passed to the listener's startGameInfo with code 6449.
 */
package unnamed;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGCommonUtils;
import com.eldanex.storage.GsonUtils;
import com.eldanex.bridge.listener.WLCGListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameInfoReporter implements MessageCallback {
  public final WLCGListener listener;

  public GameInfoReporter(WLCGListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onMessage(String message) {
    WLCGStartService.getInstance().getClass();
    WLCGStartService.logPoint(6998, message);
  }

  @Override
  public final void onListUpdate(ArrayList features) {
    // Status is 2 with an empty msg when WLCGCommonUtils.isEmpty reports no features, and 3
    // otherwise. Example: two features give {"enableSuperResolution":3,"msg":"[…two items…]"}.
    int status = 2;
    String list;
    if (!WLCGCommonUtils.isEmpty(features)) {
      status = 3;
      list = GsonUtils.toJSONString(features);
    } else {
      list = "";
    }

    JSONObject jsonObject = new JSONObject();

    try {
      jsonObject.put("enableSuperResolution", status);
      jsonObject.put("msg", list);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    this.listener.startGameInfo(6449, jsonObject.toString());
  }
}
