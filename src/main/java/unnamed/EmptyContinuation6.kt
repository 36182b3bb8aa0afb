/*
 * Declares a class implementing ValueReceiver for Any? values, with no members.
 */
package unnamed

class EmptyContinuation6 : ValueReceiver<Any?>
