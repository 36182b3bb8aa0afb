package unnamed

/**
 * Posted on RxBus under "app_install_finish" when a package is added or replaced; action is the
 * broadcast action (Intent.ACTION_PACKAGE_ADDED or ACTION_PACKAGE_REPLACED).
 */
data class AppInstallFinishEvent(val packageName: String?, val action: String?)
