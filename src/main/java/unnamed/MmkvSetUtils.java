/*
 * The LinkedHashSet keeps the first occurrence of each String in iteration order. When no String
 * remains, nothing is written, so any value already stored under that key stays as it was.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 将传入的 Set<Object> 过滤为仅包含 String，非空时再写入 MMKV 的字符串集合。
 */
public abstract class MmkvSetUtils {
    public static final void putStringSet(MMKV mmkv, String s, Set<? extends Object> set) {
        Object object;
        LinkedHashSet<String> stringSet = new LinkedHashSet<>();
        Iterator<? extends Object> iterator = set.iterator();
        while (iterator.hasNext()) {
            object = iterator.next();
            if (object instanceof String) {
                stringSet.add((String) object);
            }
        }
        if (!stringSet.isEmpty()) {
            mmkv.encode(s, stringSet);
        }
    }

    public static final void putFilteredStringSet(MMKV mmkv, String s, Set<? extends Object> set) {
        // Direct alias of putStringSet with identical behaviour.
        putStringSet(mmkv, s, set);
    }
}
