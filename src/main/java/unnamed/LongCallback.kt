/*
 * Specializes ho with Long as its type argument and adds no members.
 */
package unnamed

class LongCallback : ho<Long>
