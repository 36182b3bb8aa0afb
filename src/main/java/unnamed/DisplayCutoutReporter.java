/*
 * Finds the first display cutout's area, maps it to the current screen rotation, and returns a
 * JSON string with status 3 and four edge distances. The cutout comes from the decor view's root
 * window insets, only on API 28 and above. right and bottom are turned into distances from the far
 * screen edges, and the public offset is added to all four values. A log point with the raw cutout
 * data is sent before returning. onGameExit zeroes offset and the other game callbacks do nothing.
 * Each failure path returns an empty string.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Surface;

import com.obrevo.service.WLCGStartService;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import java.util.List;

import org.json.JSONObject;

public final class DisplayCutoutReporter implements GameStateListener, DeviceNotchService {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("LocalDisplayCutout");

    /**
     * Added edge by edge to the four JSON values, so left 10 with offset.left 5 reports 15. It is
     * public and can be set from outside, and it is reset to zero on game exit.
     */
    public Rect offset = new Rect(0,0,0,0);

    /**
     * 根据当前旋转方向计算刘海屏区域并上报，返回给云端的 JSON（status = 3）；
     * 无刘海信息时返回空串
     * */
    public final String reportDisplayCutout(Activity activity) {
        // A null activity, an old API level, no cutout, no bounding rects and any exception all
        // give the same empty string, so callers cannot tell these cases apart.
        if (activity == null) return "";
        try {
            int sdk_int = Build.VERSION.SDK_INT;
            if (sdk_int >= Build.VERSION_CODES.P) {
                //获取刘海屏信息
                DisplayCutout displayCutout = activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                if (displayCutout == null) {
                    WLLog.d(TAG, "displayCutout is null");
                    return "";
                }
                //获取安全区域
                int safeInsetLeft = displayCutout.getSafeInsetLeft();
                int safeInsetRight = displayCutout.getSafeInsetRight();
                int safeInsetTop = displayCutout.getSafeInsetTop();
                int safeInsetBottom = displayCutout.getSafeInsetBottom();
                List<Rect> rects = displayCutout.getBoundingRects();

                // Waterfall insets are only logged and never change the returned JSON.
                if (sdk_int >= Build.VERSION_CODES.R) { //Android 11
                    Insets waterfallInsets = displayCutout.getWaterfallInsets();
                    WLLog.d(TAG, "瀑布屏:" + waterfallInsets.toString());
                }

                if (rects == null || rects.size() == 0) {
                    WLLog.d(TAG, "BoundingRects is null/empty");
                    return "";
                }

                for (Rect rect : rects) {
                    WLLog.d(TAG, "BoundingRect：" + rect);
                }
                Point screenSize = WLCGScreenUtils.getScreenDefaultSize(activity);
                int rotation = WLCGScreenUtils.getDisplay(activity).getRotation();
                WLLog.d(TAG, "刘海屏数量:" + rects.size() + "，当前方向 " + rotation + "，屏幕宽高 " + screenSize.x + "x" + screenSize.y);
                int left, top, right, bottom, endX, endY;
                // Only the first bounding rect is used for the result; all of them go into the log
                // point below.
                Rect rect = rects.get(0);
                // Example with screen 1080x2400, ROTATION_90 and rect (400,0,680,80):
                // left=2400-80=2320, top=400, right=2400, bottom=680, and endX/endY become
                // 2400/1080 because width and height swap for 90 and 270.
                switch (rotation) {
                    case Surface.ROTATION_90://1
                        left = screenSize.y - rect.bottom;
                        top = rect.left;
                        right = screenSize.y - rect.top;
                        bottom = rect.right;

                        endX = screenSize.y;
                        endY = screenSize.x;
                        break;
                    case Surface.ROTATION_180://2
                        left = screenSize.x - rect.right;
                        top = screenSize.y - rect.bottom;
                        right = screenSize.x - rect.left;
                        bottom = screenSize.y - rect.top;

                        endX = screenSize.x;
                        endY = screenSize.y;
                        break;
                    case Surface.ROTATION_270://3
                        left = rect.top;
                        top = screenSize.x - rect.right;
                        right = rect.bottom;
                        bottom = screenSize.x - rect.left;

                        endX = screenSize.y;
                        endY = screenSize.x;
                        break;
                    // Any rotation value other than 1, 2 or 3 uses the rect unchanged with the
                    // unswapped screen size.
                    case Surface.ROTATION_0://0
                    default:
                        left = rect.left;
                        top = rect.top;
                        right = rect.right;
                        bottom = rect.bottom;

                        endX = screenSize.x;
                        endY = screenSize.y;
                        break;
                }
                // left and top are distances from the left and top edges, while right and bottom
                // become distances from the far edges. In the 90-degree example, right is
                // 2400-2400=0 and bottom is 1080-680=400, before offset.
                JSONObject displayCutout2Gs = new JSONObject();
                displayCutout2Gs.put("status", 3);
                displayCutout2Gs.put("left", left + offset.left);
                displayCutout2Gs.put("top", top + offset.top);
                displayCutout2Gs.put("right", endX - right + offset.right);
                displayCutout2Gs.put("bottom", endY - bottom + offset.bottom);


                String displayCutout2GsJson = displayCutout2Gs.toString();
                WLLog.d(TAG, "testRect:" + offset+"刘海屏区域：" + rect + " left=" + left + " top=" + top + " right=" + right + " bottom=" + bottom + "\n" + displayCutout2GsJson);

                // Rect takes (left, top, right, bottom), so each field here holds an inset
                // thickness, not a coordinate.
                Rect safeRect = new Rect(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom);

                JSONObject object = new JSONObject();
                object.put("displayCutoutRect", GsonUtils.toJSONString(rects));
                object.put("safeRect", safeRect);
                object.put("rotation", rotation);
                object.put("screenSize", screenSize.x + "x" + screenSize.y);
                object.put("displayCutout2GsJson", displayCutout2GsJson);
                // The log point carries the raw rects, safe insets, rotation, size and returned
                // JSON, and it is sent only on the success path.
                WLCGStartService.logPoint(6250, object.toString());
                return displayCutout2GsJson;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onGameStart(GameSchemeEnum gSchemeType) {
    }

    @Override
    public void onGamePause() {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean isPresetPlayer) {
        // Zeroes offset so a value set during one game does not shift the cutout reported in the
        // next.
        offset = new Rect();
    }

}
