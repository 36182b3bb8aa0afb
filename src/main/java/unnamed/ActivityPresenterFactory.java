/*
 * Picks a screen-mode presenter for an activity: resolveMode turns an intent flag and DeviceFlags
 * into a mode number, and createPresenter maps 1 to FoldPresenter, 2 to PadPresenter and anything
 * else to DefaultPresenter.
 */
package unnamed;

import androidx.annotation.NonNull;

import miuix.appcompat.app.AppCompatActivity;

public class ActivityPresenterFactory {

    @NonNull
    public static ModePresenter createPresenter(@NonNull AppCompatActivity activity) {
        int res = resolveMode(activity);
        switch (res) {
            case 1:
                return new FoldPresenter(activity);
            case 2:
                return new PadPresenter(activity);
            default:
            case 0:
                return new DefaultPresenter(activity);
        }
    }

    public static int resolveMode(@NonNull AppCompatActivity activity) {
        boolean miuixMode = IntentChecker.hasMiuiFlag(activity.getIntent());
        // The pad/tablet test runs first, so a device flagged as both pad and fold gets 2; a
        // flagged intent always yields 0.
        if (!miuixMode && (DeviceFlags.isPadDevice || DeviceFlags.isTabletDevice)) {
            return 2;
        }
        if (!miuixMode && DeviceFlags.isFoldDevice) {
            return 1;
        }
        return 0;
    }

}
