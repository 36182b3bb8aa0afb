/*
 * Raises the maxLimitRate of a NetworkSpeedUtils step by step, capped at 1.0, posting its
 * recoverRunnable again after 950 ms each time the rate was still below the cap.
 */
package unnamed;

import com.obrevo.utils.log.WLLog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class SpeedLimitRunnable implements Runnable {
    public final NetworkSpeedUtils calculator;

    public SpeedLimitRunnable(NetworkSpeedUtils calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void run() {
        NetworkSpeedUtils unit = calculator;
        if (unit.maxLimitRate < 1.0) {
            // rateStep grows by 0.1 per run and the rate by rateStep squared over divisor, cut to
            // 4 decimals, so steps get larger: rateStep going from 0.1 to 0.2 adds 0.04 divided by
            // divisor.
            unit.rateStep += 0.1;
            unit.maxLimitRate = Math.min(
                    BigDecimal.valueOf(unit.maxLimitRate).add(
                            BigDecimal.valueOf(unit.rateStep)
                                    .multiply(BigDecimal.valueOf(unit.rateStep))
                                    .divide(NetworkSpeedUtils.divisor, 4, RoundingMode.DOWN)
                    ).doubleValue(), 1.0);
            WLLog.d("NetworkSpeedUtils",
                    "limitMaxRunnable: : maxLimitRate = " + BigDecimal.valueOf(unit.maxLimitRate).toString());
            unit.handler.postDelayed(unit.recoverRunnable, 950L);
        }
    }
}
