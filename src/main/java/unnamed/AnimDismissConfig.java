/*
 * Contract for setting a motion-event intercept callback and the disByDf dismiss flag.
 */
package unnamed;

public interface AnimDismissConfig {


    void setOnAnimInterceptCallback(MotionEventHandler onSwipeBackCallback);

    void setDismissByDf(boolean disByDf);




}
