/*
 * Uses reflection on a class loader's internal pathList object to move a directory to the front of
 * its native library directories. It then joins those directories with the system native
 * directories, rebuilds path elements through the pathList's makePathElements method and writes
 * them back to nativeLibraryPathElements. A missing field or method surfaces as one of the
 * declared reflection exceptions.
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

public abstract class NativeLibPathHelper {
    
    // Puts libDir first in the class loader's native library search path
    public static void addNativeLibraryDir(ClassLoader loader, File libDir) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Field pathListField = WLCGShareReflectUtil.findField(loader, "pathList");
        Object pathListObj = pathListField.get(loader);
        Field nativeLibsField = WLCGShareReflectUtil.findField(pathListObj, "nativeLibraryDirectories");
        List<File> nativeLibraryDirs = (List)nativeLibsField.get(pathListObj);
        // A null list is replaced by a local empty one; an existing list is changed in place.
        if (nativeLibraryDirs == null) {
            nativeLibraryDirs = new ArrayList(2);
        }

        // Removes the first equal entry so the directory isn't listed twice, e.g. [a, lib, b]
        // becomes [lib, a, b] after the add below.
        Iterator iterator = nativeLibraryDirs.iterator();
        
        while(iterator.hasNext()) {
            File file = (File)iterator.next();
            if (libDir.equals(file)) {
                iterator.remove();
                break;
            }
        }

        nativeLibraryDirs.add(0, libDir);
        Field sysLibsField = WLCGShareReflectUtil.findField(pathListObj, "systemNativeLibraryDirectories");
        List<File> sysNativeLibraryDirs = (List)sysLibsField.get(pathListObj);
        if (sysNativeLibraryDirs == null) {
            sysNativeLibraryDirs = new ArrayList(2);
        }

        int index = nativeLibraryDirs.size();
        int size = index + sysNativeLibraryDirs.size() + 1;
        ArrayList allNativeLibraryDirs = new ArrayList(size);
        // App directories come before system ones, so libDir is the first place searched.
        allNativeLibraryDirs.addAll(nativeLibraryDirs);
        allNativeLibraryDirs.addAll(sysNativeLibraryDirs);
        Method method = WLCGShareReflectUtil.findMethod(pathListObj, "makePathElements", new Class[]{List.class});
        Object[] elements = (Object[])method.invoke(pathListObj, allNativeLibraryDirs);
        Field field = WLCGShareReflectUtil.findField(pathListObj, "nativeLibraryPathElements");
        field.set(pathListObj, elements);
    }
}
