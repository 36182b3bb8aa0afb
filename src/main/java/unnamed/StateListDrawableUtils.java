package unnamed;

import android.graphics.drawable.StateListDrawable;

/**
 * The type State list drawable utils.
 */
public class StateListDrawableUtils {
    /**
     * Gets state count.
     *
     * @param self the self
     * @return the state count
     */
    public static int getStateCount(StateListDrawable self){
        // Delegates unchanged to the drawable.
        return self.getStateCount();
    }

    /**
     * Gets state set.
     *
     * @param self  the self
     * @param index the index
     * @return the state set
     */
    public static int[] getStateSet(StateListDrawable self, int index) {
        // index should lie from 0 to getStateCount(self) minus one.
        return self.getStateSet(index);
    }
}
