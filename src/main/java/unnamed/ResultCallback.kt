package unnamed

public interface ResultCallback {

    /**
     * 请求结果回调
     * @param status 结果状态
     */
    public fun onStatus(status: Boolean)


    /**
     * Reports a failed request by code and message.
     */
    public fun onError(errorCode: Int, message: String)
}
