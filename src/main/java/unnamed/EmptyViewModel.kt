package unnamed

/**
 * Adds nothing to BaseViewModel2.
 */
class EmptyViewModel : BaseViewModel2() {
}
