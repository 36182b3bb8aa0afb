/*
 * Fans each game lifecycle event out to every IGameLife that WLCGProtocolService returns, skipping
 * this dispatcher itself so it does not recurse into its own handlers if it is registered. Only
 * exit notifications are sorted first by LifeCycleComparator. Pause, resume and start go out in
 * whatever order the service returns them.
 */
package unnamed;

import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.IGameLife;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.Collections;
import java.util.List;

public final class GameLifeDispatcher implements IGameLife {
    @Override // com.obrevo.utils.prototol.IGameLife
    public final void onGameExit(boolean flag) {
        List<IGameLife> protocols = WLCGProtocolService.getIGameLifeProtocols();
        // Collections.sort sorts the returned list in place before dispatch; an unmodifiable list
        // here would make this call throw UnsupportedOperationException.
        Collections.sort(protocols, new LifeCycleComparator());
        for (IGameLife iGameLife : protocols) {
            // Uses identity rather than equals, so only this exact instance is skipped.
            if (iGameLife != this) {
                iGameLife.onGameExit(flag);
            }
        }
    }

    @Override // com.obrevo.utils.prototol.IGameLife
    public final void onGamePause() {
        for (IGameLife iGameLife : WLCGProtocolService.getIGameLifeProtocols()) {
            if (iGameLife != this) {
                iGameLife.onGamePause();
            }
        }
    }

    @Override // com.obrevo.utils.prototol.IGameLife
    public final void onGameResume() {
        for (IGameLife iGameLife : WLCGProtocolService.getIGameLifeProtocols()) {
            if (iGameLife != this) {
                iGameLife.onGameResume();
            }
        }
    }

    @Override // com.obrevo.utils.prototol.IGameLife
    public final void onGameStart(GameSchemeEnum gameSchemeEnum) {
        for (IGameLife iGameLife : WLCGProtocolService.getIGameLifeProtocols()) {
            if (iGameLife != this) {
                iGameLife.onGameStart(gameSchemeEnum);
            }
        }
    }
}
