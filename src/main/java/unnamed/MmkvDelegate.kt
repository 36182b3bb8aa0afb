/*
 * Property delegate that reads and writes one stored value through the supplied decode and encode
 * functions, keyed by alias or, when alias is empty, by the property name. The first read decodes
 * and caches the result. Later reads return the cache, and writes update it only when encode
 * reports success.
 */
package unnamed

import android.text.TextUtils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MmkvDelegate<V>(private val decode: (String) -> V, private val encode: (Pair<String, V>) -> Boolean, private val alias: String) :
    ReadWriteProperty<MMKVOwner, V>{
    /**
     * A cached null counts as "not loaded", so a property whose decoded value is null is decoded
     * again on every read.
     */
    private var value:V?=null
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V {
        var key = if (!TextUtils.isEmpty(alias)) alias else property.name
        return value?:decode(key).also {
            value=it
        }
    }

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        var key = if (!TextUtils.isEmpty(alias)) alias else property.name
        // If encode returns false, the old cached value stays and the next read returns it.
        if(encode(Pair(key,value)))
            this.value=value
    }


}
