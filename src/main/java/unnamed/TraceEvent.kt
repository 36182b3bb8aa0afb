/*
 * Value type pairing an event type with a link name; equality, hashing and the string form all use
 * both fields, so it can serve as a map or set key.
 */
package unnamed

import com.cloud.core.track.EventType
import java.util.Objects

class TraceEvent constructor(eventType: EventType, linkName: String) {
    val eventType: EventType
        get() = field

    val linkName: String
        get() = field


    init {
        this.eventType = eventType
        this.linkName = linkName
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TraceEvent) return false

        // True only when both fields are equal.
        return !(other.eventType != this.eventType || other.linkName != this.linkName)
    }

    override fun hashCode(): Int {
        return Objects.hash(eventType, linkName)
    }

    override fun toString(): String {
        return "TraceEvent(eventType=" + this.eventType + ", linkName=" + this.linkName + ")"
    }
}
