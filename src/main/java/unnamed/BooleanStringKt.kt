/*
 * Turns a Boolean into "1" for true and "0" for false.
 */
package unnamed

fun Boolean.toBinaryString(): String = (if (this) 1 else 0).toString()
