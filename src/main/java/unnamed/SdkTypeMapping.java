/*
 * Maps each SDK type constant's ordinal to a small int for switch statements: NoHotfix to 1,
 * Hotfix to 2, and any other constant to 0.
 */
package unnamed;

import com.eldanex.bridge.entity.SDKTypeEnum;

public abstract class SdkTypeMapping {
    public static final int[] $SwitchMap$com$eldanex$bridge$entity$SDKTypeEnum = new int[SDKTypeEnum.values().length];

    static {
        // Each entry is guarded so a constant missing at runtime is skipped instead of failing
        // class setup.
        try {
            $SwitchMap$com$eldanex$bridge$entity$SDKTypeEnum[SDKTypeEnum.NoHotfix.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$eldanex$bridge$entity$SDKTypeEnum[SDKTypeEnum.Hotfix.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
