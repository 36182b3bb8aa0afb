/*
 * Flow of nullable Any values that declares no members of its own.
 */
package unnamed

class ObjectConsumer : Flow<Any?>
