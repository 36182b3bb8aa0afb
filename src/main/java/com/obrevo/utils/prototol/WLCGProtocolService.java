package com.obrevo.utils.prototol;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the SDK's protocol implementations, keyed by the interface they are registered under.
 * A lookup of an interface nothing registered returns null. The list getters collect every
 * registered implementation of one protocol, in registration order, whatever key it is under.
 */
public class WLCGProtocolService {
    private static final Map<Class<?>, Object> services = new LinkedHashMap<>();

    public static synchronized <T> void registerService(Class<T> clazz, T impl) {
        if (clazz == null || impl == null) {
            return;
        }
        services.put(clazz, impl);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }

    public static List<IGameLife> getIGameLifeProtocols() {
        return collect(IGameLife.class);
    }

    public static List<GameStateProtocol> getGameStateProtocols() {
        return collect(GameStateProtocol.class);
    }

    public static List<GameDataChannelProtocol> getProxyGamePlatformDataServices() {
        return collect(GameDataChannelProtocol.class);
    }

    public static List<GameActivityLifeCycleProtocol> getLifecycleProtocols() {
        return collect(GameActivityLifeCycleProtocol.class);
    }

    public static List<ChangeInitTenantProtocol> getChangeInitTenantProtocols() {
        return collect(ChangeInitTenantProtocol.class);
    }

    private static synchronized <T> List<T> collect(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object service : services.values()) {
            if (type.isInstance(service) && !list.contains(service)) {
                list.add(type.cast(service));
            }
        }
        return list;
    }
}
