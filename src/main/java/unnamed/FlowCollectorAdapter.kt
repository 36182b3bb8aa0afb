/*
 * Generic ValueCollector with an empty constructor and no members of its own.
 */
package unnamed

class FlowCollectorAdapter<T>() : ValueCollector<T> {

}
