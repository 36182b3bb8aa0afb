/*
 * Builds a table once, at class load, indexed by GenericMethodEnum ordinal, that gives eight of
 * the constants the fixed numbers 1 to 8; every other constant's slot stays 0.
 */
package unnamed;

import com.obrevo.solid.entity.GenericMethodEnum;

public abstract class GenericMethodSwitchMap {
    /**
     * Sized from values() at run time, so the table covers every ordinal the loaded enum has.
     */
    public static final int[] $SwitchMap$com$obrevo$solid$entity$GenericMethodEnum = new int[GenericMethodEnum.values().length];

    static {
        try {
            // Each assignment sits in its own try, so a constant missing from the loaded enum
            // raises NoSuchFieldError. That error is swallowed and the other numbers are still
            // filled in.
            $SwitchMap$com$obrevo$solid$entity$GenericMethodEnum[GenericMethodEnum.setGPSData.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$obrevo$solid$entity$GenericMethodEnum[GenericMethodEnum.closeCloudIme.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$obrevo$solid$entity$GenericMethodEnum[GenericMethodEnum.sdkListenIme.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$obrevo$solid$entity$GenericMethodEnum[GenericMethodEnum.setCloudImeHeightRatio.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$obrevo$solid$entity$GenericMethodEnum[GenericMethodEnum.sendActionId2CloudIme.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$obrevo$solid$entity$GenericMethodEnum[GenericMethodEnum.initSR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$obrevo$solid$entity$GenericMethodEnum[GenericMethodEnum.openEnhance.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$obrevo$solid$entity$GenericMethodEnum[GenericMethodEnum.reportSdkInfo.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
