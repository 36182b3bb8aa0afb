/*
 * Computes list differences for a BaseQuickAdapter on a worker executor and applies them on the
 * main looper. submitList increments a generation counter and handles a same-instance, null or
 * empty-current-list submission at once; otherwise it runs DiffUtil.calculateDiff on
 * config.executor against the adapter's current data and posts the result back through a Handler
 * on the main looper. dispatchIfLatest commits only if no later submitList has run meanwhile, so
 * the newest submission wins. A commit passes the list to adapter.e0, sends the updates to an
 * AdapterUpdateCallback, tells each listener, then runs the commit callback.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncDiffer<T>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val config: AsyncDifferConfig<T>
) {
    private val mainThreadExecutor: Executor = MainThreadExecutor()

    /**
     * Diff results are handed back through this executor, which posts them to the main looper.
     */
    private var backgroundExecutor = mainThreadExecutor

    private val listUpdateCallback: ListUpdateCallback = AdapterUpdateCallback(adapter)

    /**
     * A copy-on-write list lets notifyListeners iterate while listeners are added or removed,
     * without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<ListChangeListener<T>>()

    /**
     * Holds the number of the latest submitList call; for example, if submissions 3 and 4 both
     * start diffing, only the diff tagged 4 is committed.
     */
    private var generation = 0

    class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    private fun commitNewList(
        newList: List<T>?,
        diffResult: DiffUtil.DiffResult,
        commitCallback: Runnable?
    ) {
        // Captured before e0 runs so that listeners receive the list that was shown before this
        // commit.
        val previousList = adapter.data
        adapter.e0(newList)
        // Runs after the new list is handed to the adapter, so the reported positions are applied
        // to the data the adapter now holds.
        diffResult.dispatchUpdatesTo(listUpdateCallback)
        notifyListeners(previousList, commitCallback)
    }

    private fun notifyListeners(previousList: List<T>?, commitCallback: Runnable?) {
        for (listener in listeners) {
            listener.onCurrentListChanged(previousList, adapter.data)
        }
        // The caller's callback runs only after every listener has been told.
        commitCallback?.run()
    }

    private fun dispatchIfLatest(
        runGeneration: Int,
        newList: List<T>?,
        diffResult: DiffUtil.DiffResult,
        commitCallback: Runnable?
    ) {
        if (generation == runGeneration) {
            commitNewList(newList, diffResult, commitCallback)
        }
    }


    @JvmOverloads
    fun submitList(newList: List<T>?, commitCallback: Runnable? = null) {
        // incrementing generation means any currently-running diffs are discarded when they finish
        val runGeneration = ++generation
        // Resubmitting the very same instance skips diffing and only runs the callback, but the
        // generation has still been bumped, so any diff still running is dropped.
        if (newList === adapter.data) {
            commitCallback?.run()
            return
        }

        val previousList = adapter.data
        // Null clears the list: with 7 items shown, the adapter gets an empty ArrayList and
        // onRemoved(0, 7) is reported.
        if (newList == null) {
            val countRemoved = adapter.data.size
            adapter.e0(ArrayList())
            listUpdateCallback.onRemoved(0, countRemoved)
            notifyListeners(previousList, commitCallback)
            return
        }
        // With nothing shown there is nothing to diff, so all new items are reported as one insert
        // at position 0.
        if (adapter.data.isEmpty()) {
            // fast simple first insert
            adapter.e0(newList)
            listUpdateCallback.onInserted(0, newList.size)
            notifyListeners(previousList, commitCallback)
            return
        }
        // Snapshot taken on the calling thread; the diff compares this reference with newList.
        val oldList: List<T> = adapter.data

        config.executor.execute {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                override fun getOldListSize(): Int {
                    return oldList.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem: T = oldList[oldItemPosition]
                    val newItem: T = newList[newItemPosition]
                    // Two nulls count as the same item, while one null and one non-null never do,
                    // so the diff callback never sees null.
                    return if (oldItem != null && newItem != null) {
                        config.diffCallback.areItemsTheSame(oldItem, newItem)
                    } else {
                        oldItem == null && newItem == null
                    }
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem: T = oldList[oldItemPosition]
                    val newItem: T = newList[newItemPosition]
                    return if (oldItem != null && newItem != null) {
                        config.diffCallback.areContentsTheSame(oldItem, newItem)
                    } else if (oldItem == null && newItem == null) {
                        true
                    } else {
                        // DiffUtil asks about contents only for pairs judged the same item, and a
                        // mixed null pair never is, so this branch is not expected to be reached.
                        throw AssertionError()
                    }
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val oldItem: T = oldList[oldItemPosition]
                    val newItem: T = newList[newItemPosition]
                    return if (oldItem != null && newItem != null) {
                        config.diffCallback.getChangePayload(oldItem, newItem)
                    } else {
                        throw AssertionError()
                    }
                }
            })

            // The finished result is posted to the main looper, where the generation check decides
            // whether it is still wanted.
            backgroundExecutor.execute {
                dispatchIfLatest(runGeneration, newList, result, commitCallback)
            }
        }
    }
}
