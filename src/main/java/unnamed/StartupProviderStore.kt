/*
 * Pairs an optional list of AndroidStartup tasks with an optional MenuComponentSource config.
 */
package unnamed

import com.rousetime.android_startup.AndroidStartup

data class StartupProviderStore(
    val result: List<AndroidStartup<*>>?,
    val config: MenuComponentSource?
)
