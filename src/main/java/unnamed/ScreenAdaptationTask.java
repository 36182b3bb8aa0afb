/*
 * Sizes the game SurfaceView so the stream's frame fits inside the game layout, and reports the
 * outcome. run reads the resolution string and compares the container and frame aspect ratios. It
 * then either stretches the view to the container, when the tenant's ignore threshold allows, or
 * letterboxes it to the frame's ratio. pointOne and pointTwo on the adapter hold the last applied
 * view and container sizes, so an unchanged result skips both the layout and the 6627 report.
 */
package unnamed;

import android.graphics.Point;
import android.view.ViewGroup;

import com.obrevo.entities.GameScreenAdaptionConfig;
import com.obrevo.entities.TenantConfigEntity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenAdaptationTask implements Runnable {

    public final WLCGGameAdapter owner;
    public final String executeType;

    public ScreenAdaptationTask(WLCGGameAdapter owner, String executeType) {
        this.owner = owner;
        this.executeType = executeType;
    }

    @Override
    public void run() {
        WLCGGameAdapter adapter = this.owner;
        String execType = this.executeType;

        int containerWidth = adapter.gameLayout.getWidth();
        int containerHeight = adapter.gameLayout.getHeight();
        String resolution = adapter.decodeResolution;
        // TV devices use the server's resolution instead of the decode resolution; either one is
        // expected as "WIDTHxHEIGHT", such as "1920x1080".
        if (adapter.isTv) resolution = adapter.serverResolution;
        String[] parts = resolution.split("x");
        int frameWidth;
        int frameHeight;
        try {
            frameWidth = Integer.parseInt(parts[0]);
            frameHeight = Integer.parseInt(parts[1]);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        WLLog.i(WLCGGameAdapter.TAG,
                "gameScreenAdaptation:frameWidth= " + frameWidth + "--frameHeight= " + frameHeight + "--contanierWidth= " + containerWidth + "--contanierHeight= " + containerHeight);
        // A container of zero height gives an infinite or NaN ratio rather than an exception, and
        // the branches below then produce a 0x0 view.
        float deviceRatio = 1.0F * (float) containerWidth / (float) containerHeight;
        float frameRatio = 1.0F * (float) frameWidth / (float) frameHeight;
        // diff is the relative gap between the ratios: a 2400x1080 container (2.222) and a
        // 1920x1080 frame (1.778) give 0.2.
        float diff = Math.abs(frameRatio - deviceRatio) / deviceRatio;
        boolean mSupportIgnoreValue = false;
        GetTenantConfigProtocol mTenantConfigProtocol = WLCGProtocolService.getService(GetTenantConfigProtocol.class);
        // Without the tenant config service, stretching is never allowed and the view always keeps
        // the frame's ratio.
        if (mTenantConfigProtocol != null) {
            TenantConfigEntity mTenantConfig = ((TenantConfigFetcher) mTenantConfigProtocol).tenantConfig;
            if (diff <= mTenantConfig.getIgnoreRatioValue()) mSupportIgnoreValue = true;
        }
        int frameViewWidth;
        int frameViewHeight;
        if (mSupportIgnoreValue) {
            frameViewWidth = containerWidth;
            frameViewHeight = containerHeight;
        } else if (deviceRatio > frameRatio) {
            frameViewWidth = (int) ((float) containerHeight * frameRatio);
            frameViewHeight = containerHeight;
        } else {
            frameViewWidth = containerWidth;
            frameViewHeight = (int) ((float) containerWidth / frameRatio);
        }
        WLLog.i(WLCGGameAdapter.TAG, "gameScreenAdaptation:ratioDeviceWidthHeight= " + deviceRatio + "--ratioFrameWidthHeight= " + frameRatio + "--frameViewWidth= " + frameViewWidth + "--frameViewHeight= " + frameViewHeight);
        if (adapter.pointOne.equals(new Point(frameViewWidth, frameViewHeight)) && adapter.pointTwo.equals(new Point(containerWidth, containerHeight))) {
            WLLog.w(WLCGGameAdapter.TAG, "gameScreenAdaptation the same frameview size!!");
            return;
        }
        ViewGroup.LayoutParams layoutParams = adapter.surfaceView.getLayoutParams();
        layoutParams.width = frameViewWidth;
        layoutParams.height = frameViewHeight;
        adapter.surfaceView.requestLayout();
        adapter.screenAdaptionConfig = new GameScreenAdaptionConfig();
        adapter.screenAdaptionConfig.setGameAdaptation_width(frameViewWidth);
        adapter.screenAdaptionConfig.setGameAdaptation_height(frameViewHeight);
        // These scale frame pixels to view pixels: a frame 1920 wide in a 1920 view gives 1.0, and
        // 1080 high in a 607 view gives about 0.562.
        adapter.screenAdaptionConfig.setGameWidthRatio(frameViewWidth / (float) frameWidth);
        adapter.screenAdaptionConfig.setGameHeightRatio(frameViewHeight / (float) frameHeight);
        JSONObject obj = new JSONObject();

        try {
            obj.put("frameWidth", frameWidth);
            obj.put("frameHeight", frameHeight);
            obj.put("frameViewWidth", frameViewWidth);
            obj.put("frameViewHeight", frameViewHeight);
            obj.put("contanierWidth", containerWidth);
            obj.put("contanierHeight", containerHeight);
            obj.put("screenOrientation", adapter.screenOrientation);
            obj.put("executeType", execType);
            obj.put("ignoreRatio", mSupportIgnoreValue);
            obj.put("gameSchemeType", WLCGStartService.getInstance().scheme);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.reportEvent(6627, obj.toString());
        // The sizes are recorded only after the report, so runs that return early leave the
        // previous sizes in place.
        adapter.pointOne.set(frameViewWidth, frameViewHeight);
        adapter.pointTwo.set(containerWidth, containerHeight);
    }
}
