/*
 * A SurfaceView whose only added behavior runs on window focus change: it re-posts the current
 * value of the shared sMouseShowLiveData. Observers of that LiveData are then notified again and
 * can reapply mouse visibility. The constructors only forward to SurfaceView.
 */
package com.obrevo.media.render;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.MutableLiveData;

import com.obrevo.solid.livedata.WellLinkMouseLiveData;

public class ObreVoSurfaceView extends SurfaceView {

    public ObreVoSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        //窗口发送变化的后续处理
        MutableLiveData<Boolean> mouseShowLiveData = WellLinkMouseLiveData.sMouseShowLiveData;
        // Setting the same value still notifies active observers. setValue must run on the main
        // thread, which is where view focus callbacks arrive.
        mouseShowLiveData.setValue(mouseShowLiveData.getValue());
    }

    public ObreVoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObreVoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ObreVoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
