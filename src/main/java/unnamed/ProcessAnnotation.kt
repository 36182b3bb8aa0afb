/*
 * Runtime-visible class annotation carrying a process string array.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ProcessAnnotation(val process: Array<String>)
