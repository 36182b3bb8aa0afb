/*
 * Subclass of l30 whose W override returns false for every cause.
 */
package unnamed

class NonCancelingChildJob(parent: j30) : l30(parent) {

    override fun W(cause: Throwable): Boolean = false
}
