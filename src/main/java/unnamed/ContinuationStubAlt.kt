/*
 * Another Flow of nullable values declared with no members of its own.
 */
package unnamed

class ContinuationStubAlt : Flow<Any?>
