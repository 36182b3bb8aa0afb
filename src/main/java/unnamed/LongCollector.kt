/*
 * Declares a ValueSource of Long with no members of its own.
 */
package unnamed

class LongCollector : ValueSource<Long>
