/*
 * Trims nullable lists to fixed size windows and maps status codes to error codes. A null or
 * too-short list gives an empty list, and a too-long one gives a subList prefix, which is a view
 * backed by the receiver rather than a copy.
 */
package unnamed

fun <T> List<T>?.clipSizeMin6Max12(): List<T> {
    return if (this == null) {
        emptyList()
    } else {
        when {
            this.size < 6 -> emptyList<T>()
            this.size > 12 -> this.subList(0, 12)
            else -> this
        }
    }
}

//4-8个
fun <T> List<T>?.clipSizeMin4Max8(): List<T> {
    return if (this == null) {
        emptyList()
    } else {
        // Sizes 4 to 7 give the first 4 items, exactly 8 gives the whole list, and above 8 gives
        // the first 8. For example, a list of 6 yields 4 items and a list of 10 yields 8.
        when {
            this.size < 4 -> emptyList<T>()
            this.size in 4..7 -> this.subList(0, 4)
            this.size != 4 && this.size != 8 -> {
                if (this.size > 8) {
                    this.subList(0, 8)
                } else {
                    emptyList<T>()
                }
            }

            else -> this
        }
    }
}

fun <T> List<T>?.clipSizeMin3Max10(): List<T> {
    return if (this == null) {
        emptyList()
    } else {
        when {
            this.size < 3 -> emptyList()
            this.size > 10 -> this.subList(0, 10)
            else -> this
        }
    }
}

fun <T> List<T>?.clipSizeMin8Max12(): List<T> {
    return if (this == null) {
        emptyList()
    } else {
        when {
            this.size < 8 -> emptyList()
            this.size > 12 -> this.subList(0, 12)
            else -> this
        }
    }
}

// 仅 0 返回 -1，其余（含 200）返回 0
fun Int.toErrorCode(): Int {
    return if (this == 200 || this != 0) {
        0
    } else {
        -1
    }
}
