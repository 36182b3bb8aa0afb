package com.calbetra.agileplugin.runtime;

import java.io.File;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the plugin's dex class loader (on a device a DexClassLoader over the plugin apk). The
 * JVM that runs the build's tests can't load dex, so the plugin's own classes are read from the JVM
 * class files (a/b/C.class) its apk carries. loadClass asks the parent (host) first; loadOwnClass
 * only looks in the plugin, so a plugin component is found even where the host declares a proxy of
 * the same name.
 */
public class PluginClassLoader extends ClassLoader {
    public final String mDexPath;
    public final String mOptimizedDirectory;
    public final String mLibrarySearchPath;

    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(parent);
        mDexPath = dexPath;
        mOptimizedDirectory = optimizedDirectory;
        mLibrarySearchPath = librarySearchPath;
    }

    public Class<?> loadOwnClass(String name) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : findClass(name);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try (ZipFile apk = new ZipFile(mDexPath)) {
            ZipEntry entry = apk.getEntry(name.replace('.', '/') + ".class");
            if (entry != null) {
                try (InputStream in = apk.getInputStream(entry)) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        bytes.write(buffer, 0, read);
                    }
                    return defineClass(name, bytes.toByteArray(), 0, bytes.size());
                }
            }
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
        throw new ClassNotFoundException(name + " not in " + mDexPath);
    }

    @Override
    protected String findLibrary(String libName) {
        if (mLibrarySearchPath == null) {
            return null;
        }
        for (String dir : mLibrarySearchPath.split(":")) {
            File lib = new File(dir, "lib" + libName + ".so");
            if (lib.isFile()) {
                return lib.getAbsolutePath();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "PluginClassLoader[" + mDexPath + "]";
    }
}
