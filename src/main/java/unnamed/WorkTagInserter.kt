/*
 * Writes one WorkTag row per tag for a work id through the DAO; insertAll only delegates.
 */
package unnamed

import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao

object WorkTagInserter {

    @JvmStatic
    fun insertTags(workTagDao: WorkTagDao, id: String, tags: Set<String>) {
        // An empty set inserts nothing.
        for (tag in tags) {
            workTagDao.insert(WorkTag(tag, id))
        }
    }

    @JvmStatic
    fun insertAll(workTagDao: WorkTagDao, id: String, tags: Set<String>) {
        insertTags(workTagDao, id, tags)
    }
}
