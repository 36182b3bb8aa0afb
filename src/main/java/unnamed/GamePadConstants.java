package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gamepad settings of the SDK. On the listed devices ("brand/model") gamepad keys are sent one
 * after another and the device type is not detected; the tenant config can add more models.
 */
public abstract class GamePadConstants {
    public static final List<String> sequenceSendKeyModels = new ArrayList<>();
    public static boolean sequenceSendKey = false;
}
