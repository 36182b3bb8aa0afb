package unnamed

/** A [TypedFlow2] that is also a [MutableFlowChannel] and whose [value] can be read and replaced. */
interface ValueHolder3<T> : TypedFlow2<T>, MutableFlowChannel<T> {
    /** The current value. */
    override var value: T
}
