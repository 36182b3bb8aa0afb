/*
 * Accepts any name ending in ".so", case-sensitively, whatever the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 只接受.so文件的FilenameFilter实现类
 */
public final class SoFileFilter2 implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".so");
    }
}
