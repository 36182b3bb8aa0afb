package com.obrevo.utils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * 将下载的 so 目录插入 ClassLoader 的 native 库搜索路径（最前），使 System.loadLibrary 能找到
 */
public class WLCGInstallNativeLibraryUtils {

    /**
     * 找到 classLoader 的 pathList.nativeLibraryDirectories，把 folder 放到首位；
     * 已存在时先移除再插入。找不到这些字段时抛出异常，由调用方上报
     */
    @SuppressWarnings("unchecked")
    public static synchronized void install(ClassLoader classLoader, File folder) throws Throwable {
        if (classLoader == null || folder == null || !folder.exists()) {
            throw new IllegalArgumentException("classLoader or folder is invalid: " + folder);
        }
        Object pathList = findField(classLoader, "pathList").get(classLoader);
        Field dirsField = findField(pathList, "nativeLibraryDirectories");
        Object dirs = dirsField.get(pathList);
        if (dirs instanceof List) {
            List<File> list = (List<File>) dirs;
            list.remove(folder);
            list.add(0, folder);
        } else if (dirs instanceof File[]) {
            File[] old = (File[]) dirs;
            File[] updated = new File[old.length + 1];
            updated[0] = folder;
            int index = 1;
            for (File dir : old) {
                if (!folder.equals(dir)) {
                    updated[index++] = dir;
                }
            }
            File[] result = new File[index];
            System.arraycopy(updated, 0, result, 0, index);
            dirsField.set(pathList, result);
        } else {
            throw new NoSuchFieldException("nativeLibraryDirectories has unexpected type");
        }
    }

    private static Field findField(Object instance, String name) throws NoSuchFieldException {
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the super class
            }
        }
        throw new NoSuchFieldException("Field " + name + " not found in " + instance.getClass());
    }
}
