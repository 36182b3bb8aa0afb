/*
 * BaseStateHolder for Task values, constructed with isMainThread set to false.
 */
package unnamed

internal class DefaultStateHolder : BaseStateHolder<Task>(isMainThread = false)
