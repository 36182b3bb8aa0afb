/*
 * Relays game-screen start, connect success and disconnect to every GameStateProtocol from
 * WLCGProtocolService.getGameStateProtocols, in list order. Each loop skips this proxy so it does
 * not call itself and recurse.
 */
package com.obrevo.protocol.impl;

import com.obrevo.utils.prototol.GameStateProtocol;
import com.obrevo.utils.prototol.WLCGProtocolService;

import java.util.List;

public class ProxyGameStateImpl implements GameStateProtocol {

    @Override
    public void onStartGameScreen() {
        List<GameStateProtocol> list = WLCGProtocolService.getGameStateProtocols();
        for (GameStateProtocol gameState : list) {
            if (gameState != this) {
                gameState.onStartGameScreen();
            }
        }
    }

    @Override
    public void connectSuccess(boolean isReconnect) {
        List<GameStateProtocol> list = WLCGProtocolService.getGameStateProtocols();
        for (GameStateProtocol gameState : list) {
            if (gameState != this) {
                // The reconnect flag passes through unchanged, so OpenAudioSyncImpl, for example,
                // can tell a reconnect from a first connect.
                gameState.connectSuccess(isReconnect);
            }
        }
    }

    @Override
    public void disConnect() {
        List<GameStateProtocol> list = WLCGProtocolService.getGameStateProtocols();
        for (GameStateProtocol gameState : list) {
            if (gameState != this) {
                gameState.disConnect();
            }
        }
    }
}
