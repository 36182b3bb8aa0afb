/*
 * Puts a directory first in a class loader's native library search path by reflecting into its
 * pathList. The directory is moved or inserted at index 0 of nativeLibraryDirectories, and the
 * system directories are appended after it. makePathElements then rebuilds
 * nativeLibraryPathElements from the combined list. Any reflective failure is thrown to the
 * caller.
 */
package unnamed;

import com.obrevo.utils.WLCGShareReflectUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class NativeLibraryPathInjector {
    public static void injectNativeLibraryDir(ClassLoader classLoader, File nativeLibDir) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Field findField = WLCGShareReflectUtil.findField(classLoader, "pathList");
        Object obj = findField.get(classLoader);
        Field findField2 = WLCGShareReflectUtil.findField(obj, "nativeLibraryDirectories");
        List<File> list = (List<File>) findField2.get(obj);
        // A fresh list used here is never written back to the field; only the rebuilt path
        // elements are stored.
        if (list == null) {
            list = new ArrayList<>(2);
        }
        Iterator<File> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            File next = iterator.next();
            // Removing an existing entry keeps the directory from appearing twice; only the first
            // match is removed.
            if (nativeLibDir.equals(next)) {
                iterator.remove();
                break;
            }
        }
        list.add(0, nativeLibDir);
        Field findField3 = WLCGShareReflectUtil.findField(obj, "systemNativeLibraryDirectories");
        List<File> list3 = (List<File>) findField3.get(obj);
        List<File> arrayList = list3 == null ? new ArrayList<>(2) : list3;
        List<File> arrayList2 = new ArrayList<>(list.size() + arrayList.size() + 1);
        arrayList2.addAll(list);
        arrayList2.addAll(arrayList);
        Method findMethod = WLCGShareReflectUtil.findMethod(obj, "makePathElements", List.class, File.class, List.class);
        // Arguments are the combined list, a null optimized directory and an empty list to collect
        // suppressed IOExceptions, which is then dropped.
        Object[] objArr = (Object[]) findMethod.invoke(obj, arrayList2, null, new ArrayList());
        Field findField4 = WLCGShareReflectUtil.findField(obj, "nativeLibraryPathElements");
        // Writing this array back is what gives library lookup the new search order.
        findField4.set(obj, objArr);
    }
}
