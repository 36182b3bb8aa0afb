/*
 * Value type holding two integer error codes and a message, with value-based equality, hashing and
 * a readable string form.
 */
package unnamed

/**
 * Omitted arguments default to -1 for both codes and an empty message.
 */
class LaunchResult constructor(errCode: Int = -1, resErrCode: Int = -1, errMsg: String = "") {
    val errCode: Int
        get() = field

    val resErrCode: Int
        get() = field

    val errMsg: String
        get() = field

    init {
        this.errCode = errCode
        this.resErrCode = resErrCode
        this.errMsg = errMsg
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchResult) return false

        if (this.errCode != other.errCode) {
            return false
        }
        if (this.resErrCode != other.resErrCode) {
            return false
        }
        if (this.errMsg != other.errMsg) {
            return false
        }

        return true
    }

    /**
     * Combines all three fields with the usual 31 multiplier, so equal results hash alike; for
     * example codes 1 and 2 with an empty message give 31*(31*1+2)+0 = 1023.
     */
    override fun hashCode(): Int {
        var result = this.errCode
        result = 31 * result + this.resErrCode
        result = 31 * result + this.errMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchResult(errCode=" + this.errCode + ", resErrCode=" + this.resErrCode + ", errMsg=" + this.errMsg + ")"
    }
}
