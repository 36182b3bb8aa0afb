/*
 * Maps an incoming key code to a mouse key and a scroll amount, then sends them to
 * GameSession.applyVideoParams together with position and canvas size. The action argument is 2
 * when keyAction is 8210 or 0, and 3 otherwise. Wheel codes return early with their own amount;
 * every other code reaches the final call with amount 0.
 */
package unnamed;

import com.obrevo.utils.WLCGTAGUtils;

public final class MouseEventHelper implements MouseEventDispatcher {
    static {
        WLCGTAGUtils.INSTANCE.buildGameSdkLogTAG("MouseEventImpl");
    }

    /**
     * Codes not listed still reach applyVideoParams, with mouseKey 0 and amount 0. Example:
     * keyCode 0 with keyAction 0 sends (x, y, canvasW, canvasH, 2, 3, 0).
     */
    public static void sendMouseEvent(GameSession gameSession, int keyCode, int keyAction, int x, int y, int canvasW, int canvasH) {
        gameSession.logInputVersion();
        int mouseKey = 0;
        int amount = 0;
        switch (keyCode) {
            case 1:
                mouseKey = 1;
                break;
            case 0:
                mouseKey = 3;
                break;
            case -1:
                mouseKey = 2;
                break;
            case 8192:
                mouseKey = 8;
                break;
            case 6553:
                mouseKey = 7;
                break;
            case 8194:
                mouseKey = 1;
                break;
            case 8195:
                mouseKey = 3;
                break;
            case 8196:
                mouseKey = 2;
                break;
            // wheel events carry a scroll amount
            case 8197:
                gameSession.applyVideoParams(x, y, canvasW, canvasH, keyAction == 8210 || keyAction == 0 ? 2 : 3, 4, 120);
                return;
            case 8198:
                gameSession.applyVideoParams(x, y, canvasW, canvasH, keyAction == 8210 || keyAction == 0 ? 2 : 3, 4, -120);
                return;
            // Here the code value itself is the scroll amount, sent with wheel key 4.
            case 120:
                amount = 120;
                mouseKey = 4;
                gameSession.applyVideoParams(x, y, canvasW, canvasH, keyAction == 8210 || keyAction == 0 ? 2 : 3, mouseKey, amount);
                return;
            case -120:
                amount = -120;
                mouseKey = 4;
                gameSession.applyVideoParams(x, y, canvasW, canvasH, keyAction == 8210 || keyAction == 0 ? 2 : 3, mouseKey, amount);
                return;
        }
        gameSession.applyVideoParams(x, y, canvasW, canvasH, keyAction == 8210 || keyAction == 0 ? 2 : 3, mouseKey, amount);
    }
}
