/*
 * Combines fv0 for result type R with SlotCleanupListener into one interface and adds no members.
 */
package unnamed

interface ResultDispatcher<R : Any?>: fv0<R>, SlotCleanupListener {
}
