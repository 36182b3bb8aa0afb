/*
 * A class annotation carrying an integer priority, default 0, kept for runtime reflection.
 */
package unnamed

@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PriorityTarget(val priority: Int = 0)
