/*
 * Forwards a few start-game-info codes to ReportFactory under WLCGStartService.reportSource and
 * drops all others. Code 6319 gets a text prefix before it is sent; the other accepted codes pass
 * their JSON unchanged.
 */
package com.obrevo.protocol.impl;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import unnamed.StartGameInfoReporter;
import unnamed.ReportFactory;

public class ReportSdkInfoFromStartGameInfoImpl implements StartGameInfoReporter {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ReportFromGameInfo");

    @Override
    public void report(int code, String json) {
        // Only these five codes are passed to ReportFactory; every other code is dropped.
        if (code == 6077
                || code == 6079
                || code == 6319
                || code == 6105
                || code == 6067
        ) {
            String paramsJson = json;
            WLLog.d(TAG, "code=" + code);
            // Only 6319 is prefixed: a json of "{}" is sent as "reStartGame {}".
            if (code == 6319) {
                paramsJson = "reStartGame " + json;
            }
            ReportFactory.reportMessage(WLCGStartService.reportSource, code, paramsJson);
        }

    }
}
