/*
 * Creates one NetworkFactory, with a null argument, at class initialization and shares it
 * statically.
 */
package unnamed;

import com.obrevo.utils.network.NetworkFactory;

public abstract class NetworkHolder {

    public static final NetworkFactory networkFactory;

    static {
        networkFactory = new NetworkFactory(null);
    }

}
