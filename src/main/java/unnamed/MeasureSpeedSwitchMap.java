/*
 * Maps each MeasureSpeedConfigEnum ordinal to a fixed case number so that switches keep working if
 * the enum's order changes.
 */
package unnamed;

import com.eldanex.bridge.entity.MeasureSpeedConfigEnum;

public abstract class MeasureSpeedSwitchMap {
    public static final int[] $SwitchMap$com$eldanex$bridge$entity$MeasureSpeedConfigEnum = new int[MeasureSpeedConfigEnum.values().length];

    static {
        // A constant missing at runtime raises NoSuchFieldError. That error is swallowed, so the
        // entry keeps the default 0 and matches no case.
        try {
            $SwitchMap$com$eldanex$bridge$entity$MeasureSpeedConfigEnum[MeasureSpeedConfigEnum.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$eldanex$bridge$entity$MeasureSpeedConfigEnum[MeasureSpeedConfigEnum.ONLY_PING.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {}
        try {
            $SwitchMap$com$eldanex$bridge$entity$MeasureSpeedConfigEnum[MeasureSpeedConfigEnum.ONLY_BANDWIDTH.ordinal()] = 3;
        } catch (NoSuchFieldError ex) {}
    }
}
