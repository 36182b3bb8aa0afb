package unnamed

/**
 * Adds no members to Job. It only gives implementations this type.
 */
internal interface CoroutineJob : Job
