package unnamed

/**
 * The SDK's init result: statusCode 0 is success, message tells what happened.
 */
fun interface InitCallback {
    fun onResult(statusCode: Int, message: String)
}
