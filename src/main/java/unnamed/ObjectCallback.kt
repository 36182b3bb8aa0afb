/*
 * Specializes ho with Any as its type argument and adds no members.
 */
package unnamed

class ObjectCallback : ho<Any>
