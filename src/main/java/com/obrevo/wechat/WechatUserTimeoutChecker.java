/*
 * Periodic sweep, run on the factor's handler, that drops users whose last activity is 5000 ms old
 * or more, then reposts itself 5000 ms later.
 */
package com.obrevo.wechat;

import com.obrevo.solid.entity.WechatUserInfoEntity;
import com.obrevo.utils.log.WLLog;

import java.util.Iterator;
import java.util.Map;

public final class WechatUserTimeoutChecker implements Runnable {
    public final ObreVoWechatFactor factor;

    public WechatUserTimeoutChecker(ObreVoWechatFactor obreVoWechatFactor) {
        this.factor = obreVoWechatFactor;
    }

    @Override
    public void run() {
        Iterator<Map.Entry<String, WechatUserInfoEntity>> it = this.factor.mWechatInfo.entrySet().iterator();
        while (it.hasNext()) {
            WechatUserInfoEntity value = it.next().getValue();
            // The limit is inclusive: a lastTime of 100000 checked at 105000 is removed. Each
            // removal frees the user index with reason 4, notifies the callback and reports code
            // -3822.
            if (System.currentTimeMillis() - value.getLastTime() >= 5000) {
                this.factor.delUsedUserIndex(value.getUserIndex(), 4);
                WLLog.i(ObreVoWechatFactor.TAG, value.getNick() + " 断开了" + value.getUserIndex() + "--" + this.factor.mUsedUserIndexValue);
                if (this.factor.mIWechatMsgCallback != null) {
                    this.factor.mIWechatMsgCallback.onWechatVirtualDisConnect(value.getUserIndex(), value.getAvatar(), value.getNick());
                }
                // Removing through the iterator keeps the loop valid while the map shrinks.
                it.remove();
                this.factor.clientDot(-3822, value + " disconnect by time currentTime[" + System.currentTimeMillis() + "] lastTime[" + value.getLastTime() + ']');
            }
        }
        this.factor.mHandler.postDelayed(this, 5000);
    }
}
