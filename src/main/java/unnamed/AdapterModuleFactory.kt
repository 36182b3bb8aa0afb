/*
 * Supplies a BaseDraggableModule built for a given BaseQuickAdapter of any item types.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule

interface AdapterModuleFactory {
    fun createModule(adapter: BaseQuickAdapter<*, *>): BaseDraggableModule
}
