package com.cloud.test

import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import unnamed.DensityCalculator
import unnamed.DensityManager
import unnamed.DeviceTypeUtils

/**
 * Rule for the tablet tests: the app works out its density type and device kind once a process,
 * from the first screen it sees, while the tests of one run share a process and alternate phone and
 * tablet screens. Before a test the kind is taken from this test's screen; after it, the earlier
 * values come back.
 */
class TabletDevice : ExternalResource() {
    private var density = 0
    private var tablet: Boolean? = null

    override fun before() {
        density = DensityManager.density
        tablet = DeviceTypeUtils.cachedIsTablet
        DensityManager.density = DensityCalculator.getDensityType(RuntimeEnvironment.getApplication())
        DeviceTypeUtils.cachedIsTablet = null
    }

    override fun after() {
        DensityManager.density = density
        DeviceTypeUtils.cachedIsTablet = tablet
    }
}
