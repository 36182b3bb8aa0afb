/*
 * Pairs an integer code with its error message text.
 */
package unnamed

class ErrorResult(@JvmField val code: Int, @JvmField val errorMsg: String)
