/*
 * ARouter autowire service that fills an object's injected fields. For the object's class, and for
 * each superclass up to the first whose name starts with "android", it loads a generated helper
 * named after that class with the suffix "$$ARouter$$Autowired" and calls its inject method.
 * Helpers are cached by class name in an LRU of 50 entries. Classes whose helper cannot be loaded
 * or built are blacklisted, so later lookups skip the reflection. init must run first, because it
 * creates the cache and the blacklist.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/arouter/service/autowired")
public class AutowiredServiceImpl implements AutowiredService {
    public LruCache<String, ISyringe> syringeCache;
    public List<String> blacklist;

    @Override
    public void autowire(Object instance) {
        injectRecursive(instance, null);
    }

    /**
     * cls is null on the first call, which means start from the instance's runtime class.
     */
    public final void injectRecursive(Object instance, Class<?> cls) {

        Class<?> targetClass = cls != null ? cls : instance.getClass();

        ISyringe syringe = findSyringe(targetClass);
        if (syringe != null) {
            syringe.inject(instance);
        }

        Class<?> superClass = targetClass.getSuperclass();

        // Stops at framework classes, which have no generated helpers.
        if (superClass != null && !superClass.getName().startsWith("android")) {
            injectRecursive(instance, superClass);
        }
    }

    public final ISyringe findSyringe(Class<?> targetClass) {
        String className = targetClass.getName();
        try {
            ISyringe syringe;
            if (blacklist.contains(className)) {
                return null;
            }

            syringe = syringeCache.get(className);
            if (syringe == null) {
                Class<?> clazz = Class.forName(targetClass.getName() + "$$ARouter$$Autowired");
                syringe = (ISyringe) clazz.getConstructor().newInstance();
            }

            // Runs on cache hits too, which refreshes the entry's LRU position.
            syringeCache.put(className, syringe);

            return syringe;
        } catch (Exception ex) {
            // Any failure, such as a missing generated class, blacklists the name, so a class that
            // fails is not probed again.
            blacklist.add(className);
        }
        return null;
    }

    @Override
    public void init(Context context) {
        syringeCache = new LruCache<>(50);
        blacklist = new ArrayList<>();
    }
}
