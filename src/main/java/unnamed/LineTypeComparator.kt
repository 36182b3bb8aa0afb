/*
 * Sorts LineEntity items whose type matches the type for result's lineId ahead of the rest, since
 * compareValues orders false before true. result must be non-null.
 */
package unnamed

import com.obrevo.entities.LineEntity
import com.obrevo.measurenetwork.entity.ServerLineResult
import com.obrevo.utils.WLCGConfigUtils

class LineTypeComparator(val result: ServerLineResult?) : Comparator<Any> {
    override fun compare(o: Any, t1: Any): Int {
        return compareValues(
            (o as LineEntity).type != WLCGConfigUtils.getTypeForLineId(result!!.lineId),
            (t1 as LineEntity).type != WLCGConfigUtils.getTypeForLineId(result!!.lineId)
        )
    }
}
