package unnamed

/**
 * Adds nothing to BaseViewModel; all behaviour is inherited.
 */
class StubAdapterProvider: BaseViewModel()
