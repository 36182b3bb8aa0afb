/*
 * Adapts a Kotlin one-argument function to a game server connection: invoke casts its argument to
 * ConnectInfoEntity, passes it with the adapter and int stored at construction to
 * WLCGGameAdapter.connectGameServer, and returns null.
 */
package unnamed;

import com.obrevo.entities.ConnectInfoEntity;

import kotlin.jvm.functions.Function1;

public final class ConnectInfoCallback implements Function1 {
    public final WLCGGameAdapter adapter;
    public final int value;

    public ConnectInfoCallback(WLCGGameAdapter adapter, int value) {
        this.adapter = adapter;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        ConnectInfoEntity entity = (ConnectInfoEntity) obj;
        WLCGGameAdapter.connectGameServer(this.adapter, entity, this.value);
        return null;
    }
}
