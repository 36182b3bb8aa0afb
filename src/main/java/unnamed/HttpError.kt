/*
 * Holds a mutable error code and message, and can also be built by copying both from an HttpExp.
 */
package unnamed

import com.cloud.common.net.entity.HttpExp

data class HttpError(
    var code: Int,
    var errorMsg: String
) {
    constructor(httpExp: HttpExp) : this(httpExp.code, httpExp.errorMsg)
}
