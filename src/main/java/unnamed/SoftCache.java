/*
 * Caches one lazily built value behind a SoftReference, so the garbage collector may reclaim it
 * under memory pressure and the next getOrCreate rebuilds it through create.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;

public abstract class SoftCache<T> {
    public SoftReference<T> cachedValue = null;

    /**
     * 获取一个缓存对象，如果缓存对象不存在，则新建一个缓存对象
     *
     * @param params 当缓存对象不存在的时候，新建缓存对象的时候，传入来的参数
     * @return 返回一个缓存对象
     */
    public final T getOrCreate(Object params) {
        T result;
        // Locking on this makes check, create and store one step, so concurrent callers share one
        // instance; create and onReuse both run while the lock is held.
        synchronized (this) {
            // Reading get() once into result means a referent cleared after the check cannot turn
            // the return value into null.
            if (cachedValue == null || (result = cachedValue.get()) == null) {
                T t = create(params);
                result = t;
                this.cachedValue = new SoftReference<>(t);
            } else {
                onReuse(result, params);
            }
        }
        return result;
    }

    /**
     * 复用已存在的缓存对象时调用，默认不做任何处理
     *
     * @param cachedValue 当前存在的已经缓存对象
     * @param params      传入来的参数
     */
    public void onReuse(@NonNull T cachedValue, Object params) {

    }

    /**
     * 新建一个缓存对象
     *
     * @param params 新建缓存需要的参数
     * @return 返回新建出来的缓存对象
     */
    public abstract T create(Object params);
}
