/*
 * Lookup table indexed by SdkChannelEnum ordinal, mapping MAIN to 1 and every other constant to 0,
 * for switches over the enum.
 */
package unnamed;

import com.eldanex.bridge.entity.SdkChannelEnum;

public abstract class SdkChannelSwitchMap {
    public static final int[] $SwitchMap$com$eldanex$bridge$entity$SdkChannelEnum =
            new int[SdkChannelEnum.values().length];

    static {
        // Catching NoSuchFieldError keeps class initialization from failing if the runtime enum
        // lacks MAIN.
        try {
            $SwitchMap$com$eldanex$bridge$entity$SdkChannelEnum[SdkChannelEnum.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent from the runtime enum
        }
    }
}
