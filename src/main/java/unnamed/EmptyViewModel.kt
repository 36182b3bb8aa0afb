package unnamed

/**
 * Adds nothing to BaseViewModel.
 */
class EmptyViewModel : BaseViewModel() {
}
