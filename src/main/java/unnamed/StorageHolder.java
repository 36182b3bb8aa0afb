/*
 * Holds one shared WLStorageFactory, built with a null argument when the class initializes.
 */
package unnamed;

import com.obrevo.storage.WLStorageFactory;

public abstract class StorageHolder {
    public static final WLStorageFactory factory = new WLStorageFactory(null);
}
