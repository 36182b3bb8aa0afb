/*
 * A weak reference that keeps its referent's hash, so the hash still works after the reference is
 * cleared.
 */
package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField

class HashedWeakReference<T>(ref:T?,queue:ReferenceQueue<T>):WeakReference<T>(ref,queue){
    @JvmField
    val hash:Int = ref.hashCode()
}
