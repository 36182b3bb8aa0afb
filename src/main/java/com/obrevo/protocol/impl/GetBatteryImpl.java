/*
 * Estimates battery drain over a session from samples of the instantaneous battery current. init
 * gets the BatteryManager and starts the clock. Each getConsumeBatteryInfo call takes one sample,
 * adds it to a running sum, and multiplies the average sample by the hours elapsed to give a mAh
 * figure, returned with the latest reading in mA. reStart resets the sums and the clock; exit
 * resets the sums and the last reading but leaves the clock running.
 */
package com.obrevo.protocol.impl;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

public class GetBatteryImpl{

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("GetBatteryImpl");
    private Context mContext;
    private BatteryManager mBatteryManager;
    /**
     * Running sum of per-sample currents in mA; it goes negative while the battery discharges.
     */
    private int totalConsumeBattery;
    private int totalCount; //循环次数
    private long startTime;
    /**
     * Latest sample in mA, taken from the raw current reading by integer division.
     */
    public int m_瞬时电池电流 = 0;

    public void init(Context context) {
        mContext = context;
        mBatteryManager = (BatteryManager) mContext.getSystemService(Context.BATTERY_SERVICE);
        totalConsumeBattery = 0;
        totalCount = 0;
        startTime = System.currentTimeMillis();
    }

    public void reStart() {
        totalConsumeBattery = 0;
        totalCount = 0;
        startTime = System.currentTimeMillis();
    }

    public void exit() {
        totalConsumeBattery = 0;
        totalCount = 0;
        m_瞬时电池电流 = 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void calculateConsumeBattery() {
        totalCount += 1;
        // 电流 负数标示放电
        int current_mA = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        // 平均电流
        mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);
        // 电量百分比
        int residual_power_percentage = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        mBatteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER);
        // 电量 (当前电量)
        int residual_power = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        // BATTERY_PROPERTY_CURRENT_NOW is in microamperes, so -1234567 becomes -1234 mA; integer
        // division truncates toward zero.
        m_瞬时电池电流 = current_mA / 1000;
        totalConsumeBattery += m_瞬时电池电流;
    }

    public String getConsumeBatteryInfo() {
        // init must run first; until it does, a fixed message is returned instead of a figure.
        if (mContext == null || mBatteryManager == null) {
            WLLog.d(TAG, "getBatteryLevel: mContext/mBatteryManager is null!!!");
            return "请先调用init";
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            calculateConsumeBattery();
            //获取小时差
            final float hour = (float) (System.currentTimeMillis() - startTime) / (1000 * 60 * 60);

            // totalCount is at least 1 here because the sample above has just incremented it.
            // Integer division truncates the average before it is multiplied by hours: a sum of
            // -2500 over 2 samples gives -1250, and over 1.5 hours that becomes -1875.0.
            String sendBattery = String.valueOf(WLCGConfigUtils.keepDecimalPlaces(totalConsumeBattery / totalCount * hour, 2));
            return sendBattery + "mah" + "  瞬时："+m_瞬时电池电流+"ma" ;
        } else {
            return "低版本(小于5.0)不支持获取";
        }
    }

}
