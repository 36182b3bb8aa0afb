/*
 * Declares a Flow of nullable values with no body of its own.
 */
package unnamed

class ContinuationStub2 : Flow<Any?>
