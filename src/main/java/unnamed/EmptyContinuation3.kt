/*
 * Declares no members of its own beyond extending ho<Any?>.
 */
package unnamed

class EmptyContinuation3 : ho<Any?> {

}
