/*
 * Kotlin callback that takes a ConnectInfoEntity and asks its owning WLCGGameAdapter to connect to
 * the game server, passing 5000 as the last argument; it always returns null.
 */
package unnamed;

import com.obrevo.entities.ConnectInfoEntity;

import kotlin.jvm.functions.Function1;

public final class ConnectInfoConsumer implements Function1 {
    public final WLCGGameAdapter owner;

    public ConnectInfoConsumer(final WLCGGameAdapter instance) {
        owner = instance;
    }

    @Override
    public final Object invoke(final Object value) {
        ConnectInfoEntity entity = (ConnectInfoEntity) value;
        WLCGGameAdapter.connectGameServer(owner, entity, 5000);
        return null;
    }
}
