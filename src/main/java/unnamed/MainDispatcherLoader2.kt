package unnamed

import java.util.ServiceLoader
import kotlin.jvm.JvmField
import kotlinx.coroutines.internal.MainDispatcherFactory

object MainDispatcherLoader2 {

    init {
        // The property is read, but its value is not used
        SystemProps.getBoolean("kotlinx.coroutines.fast.service.loader", true)
    }

    /**
     * Resolved once when the object is first accessed; later calls reuse this dispatcher.
     */
    @JvmField
    val mainDispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    /**
     * Tries to load the [MainCoroutineDispatcher] using [ServiceLoader].
     * If it finds multiple [MainDispatcherFactory] services then the one with the highest [MainDispatcherFactory.loadPriority] is chosen.
     * In case when multiple main dispatchers have the same load priority, the one that has been loaded first is chosen.
     */
    fun loadMainDispatcher(): MainCoroutineDispatcher {
        return try {
            val factories = ServiceLoader.load(
                MainDispatcherFactory::class.java,
                MainDispatcherFactory::class.java.classLoader
            ).iterator().asSequence().toList()
            // maxByOrNull keeps the first of equal priorities, and an empty list or a null from
            // tryCreateDispatcher falls back to the missing dispatcher.
            val result = factories.maxByOrNull { it.loadPriority }?.tryCreateDispatcher(
                factories
            ) ?: createMissingDispatcher()
            result
        } catch (e: Throwable) {
            // Service loader can throw an exception as well
            createMissingDispatcher(e)
        }
    }
}
