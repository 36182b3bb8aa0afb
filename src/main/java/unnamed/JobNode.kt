/*
 * Abstract base that adds nothing to CompletionHandlerBase; ChildHandle extends it.
 */
package unnamed

abstract class JobNode : CompletionHandlerBase()
