package unnamed;

import android.view.MotionEvent;

import com.obrevo.utils.prototol.IGameLife;

/**
 * When a touch is reported: follows the game's life and answers for each touch event.
 */
public interface TouchReportStrategy extends IGameLife {
    boolean canReport(MotionEvent motionEvent);
}
