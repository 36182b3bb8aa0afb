/*
 * Carries a fixed task mode for mode(); finishTask does nothing.
 */
package unnamed

class SimpleTaskContext(val taskMode: Int) : TaskContext {
    override fun finishTask() {
        // nothing to do
    }

    override fun mode(): Int {
        return taskMode
    }
}
