package codec;

import java.util.ArrayList;

/**
 * Lower-case name prefixes of hardware video decoders, by chip vendor.
 */
public final class HardwareCodecPrefixList extends ArrayList<String> {
    public HardwareCodecPrefixList() {
        add("omx.qcom.");
        add("c2.qti.");
        add("omx.mtk.");
        add("c2.mtk.");
        add("omx.exynos.");
        add("c2.exynos.");
        add("omx.hisi.");
        add("c2.hisi.");
        add("omx.amlogic.");
        add("c2.amlogic.");
        add("omx.rk.");
        add("c2.rk.");
        add("omx.nvidia.");
        add("omx.intel.");
        add("omx.brcm.");
        add("omx.allwinner.");
        add("omx.realtek.");
        add("omx.sec.");
        add("c2.unisoc.");
        add("omx.sprd.");
    }
}
