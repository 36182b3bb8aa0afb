/*
 * Callback that receives a result as a numeric code and a message.
 */
package unnamed

interface ResultCallback4 {
    fun onResult(code: Int, message: String)
}
