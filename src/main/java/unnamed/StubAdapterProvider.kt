package unnamed

/**
 * Adds nothing to BaseViewModel2; all behaviour is inherited.
 */
class StubAdapterProvider: BaseViewModel2()
