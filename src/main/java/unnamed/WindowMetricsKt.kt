package unnamed

import androidx.annotation.RestrictTo
import androidx.window.core.ExperimentalWindowApi
import androidx.window.layout.WindowMetricsCalculator
import androidx.window.layout.WindowMetricsCalculatorDecorator

object WindowMetricsKt {

    @JvmStatic
    fun getOrCreate(): WindowMetricsCalculator {
        // Static wrappers over WindowMetricsCalculator so Java callers need no companion access.
        return WindowMetricsCalculator.getOrCreate()
    }

    /**
     * Overrides the [WindowMetricsCalculatorDecorator] to a custom implementation.
     *
     * @param decorator The custom implementation of the decorator.
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.TESTS)
    @ExperimentalWindowApi
    fun overrideDecorator(decorator: WindowMetricsCalculatorDecorator) {
        // Test-only. Call reset afterwards so later callers get the default calculator again.
        WindowMetricsCalculator.overrideDecorator(decorator)
    }

    /**
     * Resets the calculator to its default implementation.
     */
    @JvmStatic
    @RestrictTo(RestrictTo.Scope.TESTS)
    @ExperimentalWindowApi
    fun reset() {
        WindowMetricsCalculator.reset()
    }
}
