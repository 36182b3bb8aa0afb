/*
 * Relays game lifecycle callbacks to every IGameLife from
 * WLCGProtocolService.getIGameLifeProtocols, skipping itself so it does not recurse. Pause, resume
 * and start go out in list order; exit first sorts the list so that ReportToPaasImpl instances are
 * called after all other listeners.
 */
package com.obrevo.protocol.impl;

import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.IGameLife;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProxyGameLifeImpl implements IGameLife {
    @Override
    public void onGamePause() {
        List<IGameLife> list = WLCGProtocolService.getIGameLifeProtocols();
        for (IGameLife gameLife : list) {
            if (gameLife != this) {
                gameLife.onGamePause();
            }
        }
    }

    @Override
    public void onGameResume() {
        List<IGameLife> list = WLCGProtocolService.getIGameLifeProtocols();
        for (IGameLife gameLife : list) {
            if (gameLife != this) {
                gameLife.onGameResume();
            }
        }
    }

    @Override
    public void onGameStart(GameSchemeEnum schemeEnum) {
        List<IGameLife> list = WLCGProtocolService.getIGameLifeProtocols();
        for (IGameLife gameLife : list) {
            if (gameLife != this) {
                gameLife.onGameStart(schemeEnum);
            }
        }
    }

    @Override
    public void onGameExit(boolean isSchemeChange) {
        List<IGameLife> list = WLCGProtocolService.getIGameLifeProtocols();
        // The comparator returns -1 when the right-hand item is a ReportToPaasImpl and 1 when the
        // left-hand one is, so ReportToPaasImpl entries sort to the end. The sort happens in place
        // on the list returned by the service.
        Collections.sort(list, new Comparator<IGameLife>() {
            @Override
            public int compare(IGameLife iGameLife, IGameLife t1) {
                if (iGameLife == null || t1 == null) {
                    return -1;
                }
                if (t1 instanceof ReportToPaasImpl) {
                    return -1;
                }
                if (iGameLife instanceof ReportToPaasImpl) {
                    return 1;
                }
                return 0;
            }
        });
        for (IGameLife gameLife : list) {
            if (gameLife != this) {
                gameLife.onGameExit(isSchemeChange);
            }
        }
    }

}
