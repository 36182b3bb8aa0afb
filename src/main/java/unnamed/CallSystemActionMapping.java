/*
 * Gives each listed CallSystemActionEnum ordinal a switch case number from 1 to 4. Unlisted
 * constants keep the array default 0 and so match no positive case.
 */
package unnamed;

import com.eldanex.bridge.entity.CallSystemActionEnum;

/**
 * CallSystemActionEnum 序号到 switch 分支编号的映射表。
 */
public abstract class CallSystemActionMapping {
    public static final int[] SWITCH_CASE_BY_ORDINAL;

    static {
        int[] map = new int[CallSystemActionEnum.values().length];
        map[CallSystemActionEnum.dial_phone.ordinal()] = 1;
        map[CallSystemActionEnum.send_sms.ordinal()] = 2;
        map[CallSystemActionEnum.send_email.ordinal()] = 3;
        map[CallSystemActionEnum.send_email2.ordinal()] = 4;
        SWITCH_CASE_BY_ORDINAL = map;
    }
}
