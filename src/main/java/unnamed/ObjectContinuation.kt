/*
 * Declares a class that implements ho for Any and adds no members of its own.
 */
package unnamed

class ObjectContinuation : ho<Any> {
}
