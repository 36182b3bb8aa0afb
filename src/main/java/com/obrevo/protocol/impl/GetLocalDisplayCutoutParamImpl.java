/*
 * Builds the cutout description sent to the game. It takes the first cutout bounding rectangle
 * from the activity's window insets, re-expresses it for the current screen rotation, and turns it
 * into left and top distances plus right and bottom margins, each shifted by a test rectangle.
 * Besides returning that JSON, it reports the raw rectangles, safe insets, rotation and screen
 * size under code 6250. setTestRect sets the test offsets and onGameExit resets them. Below API
 * 28, on any early exit and on any exception, the result is an empty string.
 */
package com.obrevo.protocol.impl;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.WindowInsets;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGDeviceUtil;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGScreenUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;

import java.util.List;

import org.json.JSONObject;

import unnamed.DisplayCutoutService;

public class GetLocalDisplayCutoutParamImpl implements DisplayCutoutService {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("LocalDisplayCutout");

    /**
     * Offsets added to each output edge; all are zero until setTestRect is called.
     */
    private Rect testRect = new Rect();

    /**
     * 按当前屏幕方向换算第一个刘海区域，生成传给游戏的json
     */
    @Override
    public String getDisplayCutoutParam(Activity activity) {
        // An empty string is the "no cutout" answer for every early exit.
        if (activity == null) {
            return "";
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // getRootWindowInsets returns null when the view is not attached; the
                // NullPointerException that follows is caught below and the result is an empty
                // string.
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                if (displayCutout == null) {
                    WLLog.d(TAG, "displayCutout is null");
                    return "";
                }
                int safeInsetLeft = displayCutout.getSafeInsetLeft();
                int safeInsetRight = displayCutout.getSafeInsetRight();
                int safeInsetTop = displayCutout.getSafeInsetTop();
                int safeInsetBottom = displayCutout.getSafeInsetBottom();
                List<Rect> boundingRects = displayCutout.getBoundingRects();
                //Android 11.0(API 30)之前Waterfall始终为None
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Insets waterfallInsets = displayCutout.getWaterfallInsets();
                    WLLog.d(TAG, "瀑布屏:" + waterfallInsets.toString());
                }
                // Only the first rectangle is used below; the loop just logs all of them.
                if (boundingRects == null || boundingRects.size() == 0) {
                    WLLog.d(TAG, "BoundingRects is null/empty");
                    return "";
                }
                for (Rect boundingRect : boundingRects) {
                    WLLog.d(TAG, "BoundingRect：" + boundingRect);
                }
                Point screenRealSize = WLCGDeviceUtil.INSTANCE.getScreenRealSize(activity);
                int rotation = WLCGScreenUtils.getDisplay(activity).getRotation();
                WLLog.d(TAG, "刘海屏数量:" + boundingRects.size()  + "，当前方向 " + rotation + "，屏幕宽高 " + screenRealSize.x + "x" +screenRealSize.y);
                Rect rectangles = boundingRects.get(0);
                int left;
                int top;
                int right;
                int bottom;
                int maxWidth;
                int maxHeight;
                // The 90 and 270 cases swap the screen axes and so also swap maxWidth and
                // maxHeight, while 180 mirrors both axes; any other rotation value falls back to
                // the unrotated mapping.
                switch (rotation) {
                    case Surface.ROTATION_0:
                        //原点在左上角
                        left = rectangles.left;
                        top = rectangles.top;
                        right = rectangles.right;
                        bottom = rectangles.bottom;
                        maxWidth = screenRealSize.x;
                        maxHeight = screenRealSize.y;
                        break;
                    case Surface.ROTATION_90:
                        // Same rect rotated 90: left 2400-90=2310, top 480, right 2400-0=2400,
                        // bottom 600, with maxWidth 2400 and maxHeight 1080, so the margins sent
                        // are 0 and 480.
                        left = screenRealSize.y - rectangles.bottom;
                        top = rectangles.left;
                        right = screenRealSize.y - rectangles.top;
                        bottom = rectangles.right;
                        maxWidth = screenRealSize.y;
                        maxHeight = screenRealSize.x;
                        break;
                    case Surface.ROTATION_180:
                        // Same rect at 180: left 1080-600=480, top 2400-90=2310, right
                        // 1080-480=600, bottom 2400-0=2400.
                        left = screenRealSize.x - rectangles.right;
                        top = screenRealSize.y - rectangles.bottom;
                        right = screenRealSize.x - rectangles.left;
                        bottom = screenRealSize.y - rectangles.top;
                        maxWidth = screenRealSize.x;
                        maxHeight = screenRealSize.y;
                        break;
                    case Surface.ROTATION_270:
                        left = rectangles.top;
                        top = screenRealSize.x - rectangles.right;
                        right = rectangles.bottom;
                        bottom = screenRealSize.x - rectangles.left;
                        maxWidth = screenRealSize.y;
                        maxHeight = screenRealSize.x;
                        break;
                    default:
                        left = rectangles.left;
                        top = rectangles.top;
                        right = rectangles.right;
                        bottom = rectangles.bottom;
                        maxWidth = screenRealSize.x;
                        maxHeight = screenRealSize.y;
                        break;
                }
                JSONObject gsData = new JSONObject();
                // status is always 3; right and bottom are sent as distances from the far edges,
                // not as coordinates.
                gsData.put("status", 3);
                gsData.put("left", left + testRect.left);
                gsData.put("top", top + testRect.top);
                gsData.put("right", maxWidth - right + testRect.right);
                gsData.put("bottom", maxHeight - bottom + testRect.bottom);
                final String s_json = gsData.toString();
                WLLog.d(TAG, "testRect:" + testRect + "刘海屏区域：" + rectangles + " left=" + left + " top=" + top + " right=" + right + " bottom=" + bottom +"\n"+s_json);
                // The Rect constructor takes left, top, right, bottom, so the four inset widths go
                // into those slots as they are and do not form a real rectangle.
                Rect safeRect = new Rect(safeInsetLeft, safeInsetTop, safeInsetRight, safeInsetBottom);
                //转发给服务器
                JSONObject jsonRect = new JSONObject();
                jsonRect.put("displayCutoutRect", GsonUtils.toJSONString(boundingRects));
                jsonRect.put("safeRect", safeRect);
                jsonRect.put("rotation", rotation);
                jsonRect.put("screenSize", screenRealSize.x + "x" + screenRealSize.y);
                jsonRect.put("displayCutout2GsJson",s_json);
                WLCGStartService.getInstance().reportInfoToPaas(6250, jsonRect.toString());
                return s_json;
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onGameStart(GameSchemeEnum gameScheme) {

    }

    @Override
    public void onGameResume() {

    }

    @Override
    public void onGameExit(boolean isNormal) {
        // A fresh Rect sets all offsets back to zero, so they do not carry into the next game.
        testRect = new Rect();
    }

    @Override
    public void onGamePause() {

    }

    public void setTestRect(Rect rect) {
        if (rect != null) {
            // A copy is stored, so later changes to the caller's Rect do not move the offsets;
            // passing null keeps the current offsets.
            testRect = new Rect(rect);
        }
    }
}
