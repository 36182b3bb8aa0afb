/*
 * Adapts a Kotlin one-argument function: the argument is cast to a connection-info entity and
 * passed, with 5000, to the adapter's game-server connect call.
 */
package unnamed;

import com.obrevo.entities.ConnectInfoEntity;

import kotlin.jvm.functions.Function1;

public final class ConnectInfoCallback2 implements Function1 {

    public final WLCGGameAdapter owner;

    public ConnectInfoCallback2(WLCGGameAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object args) {
        ConnectInfoEntity entity = (ConnectInfoEntity) args;
        WLCGGameAdapter.connectGameServer(owner, entity, 5000);
        return null;
    }
}
