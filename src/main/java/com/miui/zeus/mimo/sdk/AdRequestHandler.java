/*
 * Single-method contract for starting the loading of one AdRequest.
 */
package com.miui.zeus.mimo.sdk;

import com.miui.zeus.mimo.sdk.server.api.AdRequest;

public interface AdRequestHandler {
    void startRequest(AdRequest adRequest);
}
