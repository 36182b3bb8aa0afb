package unnamed

/**
 * The plugin host's service that CloudPluginManager hands out; the plugin manager has none to give
 * yet (getService answers null).
 */
interface CloudService
