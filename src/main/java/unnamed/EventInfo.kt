/*
 * Carries an event name, a link name and a tip, each with a default value.
 */
package unnamed

class EventInfo(
    val eventName: String = "EVENT_LOGIN",
    val linkName: String = "scheme_check",
    val tip: String = "712.0.0.0.22952"
)
