package com.obrevo.solid.callback;

/**
 * Told what the SDK's WebSocket client does: connected, closed, failed, a text message received.
 */
public interface IObrevoSocketCallback {
    void onObrevoSocketConnect();

    void onObrevoSocketClose();

    void onObrevoSocketFailure();

    void onObrevoSocketReceiver(String msg);
}
