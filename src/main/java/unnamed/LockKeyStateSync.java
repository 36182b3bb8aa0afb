/*
 * Keeps the remote session's caps, num and scroll lock states matching the local ones from the
 * mouse live data, ahead of each forwarded key. The three fields remember the last state sent, so
 * only changes are resent. Each send first refreshes the session's operate time.
 */
package unnamed;

import com.obrevo.solid.livedata.WellLinkMouseLiveData;

public final class LockKeyStateSync {
    /**
     * Last sent state per lock key; all three start as false.
     */
    public boolean scrollLockOn;
    public boolean numLockOn;
    public boolean capsLockOn;

    public LockKeyStateSync() {
        this.capsLockOn = false;
        this.numLockOn = false;
        this.scrollLockOn = false;
    }

    // 锁定按键下发
    public static void sendLockKeyState(GameSession session, int keyCode, boolean lockState) {
        // Sends message type 5 when the lock is on and 4 when it is off, with the scan code mapped
        // from keyCode.
        session.updateOperateTime();
        session.onSizeChanged(lockState ? 5 : 4, GamePadKeyMapper.keyCodeToScanCode.get(keyCode));
    }

    // 同步下发锁定按键
    public final void syncLockKeys(GameSession session, int action, int keyCode, int flags) {
        boolean capsLockState;
        session.updateOperateTime();

        // 获取锁定按键状态
        capsLockState = Boolean.TRUE.equals(WellLinkMouseLiveData.sIsCapsLockOnLiveData.getValue());
        boolean numLockState = Boolean.TRUE.equals(WellLinkMouseLiveData.sIsNumLockOnLiveData.getValue());
        boolean scrollLockState = Boolean.TRUE.equals(WellLinkMouseLiveData.sIsScrollLockOnLiveData.getValue());

        // A lock key sends its own current state and records it. Any other key sends only the lock
        // states that changed since the last send, so the remote side matches before the key
        // arrives.
        switch (keyCode) {
            case 115:
                sendLockKeyState(session, keyCode, capsLockState);
                this.capsLockOn = capsLockState;
                break;
            case 143:
                sendLockKeyState(session, keyCode, numLockState);
                this.numLockOn = numLockState;
                break;
            case 116:
                sendLockKeyState(session, keyCode, scrollLockState);
                scrollLockOn = scrollLockState;
                break;
            default:
                if (capsLockState != this.capsLockOn) {
                    sendLockKeyState(session, 115, capsLockState);
                    this.capsLockOn = capsLockState;
                }
                if (numLockState != this.numLockOn) {
                    sendLockKeyState(session, 143, numLockState);
                    this.numLockOn = numLockState;
                }
                if (scrollLockState != scrollLockOn) {
                    sendLockKeyState(session, 116, scrollLockState);
                    scrollLockOn = scrollLockState;
                }
        }
        int type;
        // The key itself is then sent as type 2 when flags is 8210 or 0, and as type 3 otherwise.
        if (flags == 8210 || flags == 0) {
            type = 2;
        } else {
            type = 3;
        }
        session.onSizeChanged(type, GamePadKeyMapper.keyCodeToScanCode.get(keyCode));
    }
}
