/*
 * Requires implementers to expose an integer item type for multi-type adapters.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

interface ItemTypeProvider : MultiItemEntity {

    override val itemType: Int
}
