/*
 * Parses command JSON strings pushed from the cloud side and dispatches on their "cmd" field. Most
 * commands become a small JSON message that is handed to a WLCGListener through startGameInfo
 * under a numeric code, and usually also recorded through WLCGStartService.logPoint. Other
 * commands change local state: input-method commands drive the ImeResender and UltraImeController
 * services fetched from WLCGProtocolService, game_info sets the adapter's fixed-resolution flag,
 * and the resolution, upload and notify commands are forwarded to their own handlers.
 * PlayerStateChanged first passes through notifyRequestInfo, which checks playerReasonCodes and
 * the current PlayerInfo before it reports code 6214.
 */
package unnamed;

import com.obrevo.mobile.protocol.GetSdkSdpProtocol;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.obrevo.entities.PlayerInfo;
import com.obrevo.entities.TransDataEntity;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGCommonUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.WLCGTextWatcher;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.GameSchemeEnum;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.view.WLCGUltraImeEditText;
import com.obrevo.wlcgsdk.R;
import com.eldanex.bridge.entity.NetworkDescEntity;
import com.eldanex.bridge.listener.WLCGListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Between calls an instance keeps only the congestion throttle timestamp. Listeners come in as
 * arguments and services are looked up again on every command, so registering a service later
 * takes effect on the next command.
 */
public final class CloudCmdHandler implements CommandHandler {
    /**
     * Static because notifyRequestInfo, a static method, logs with it as well. Inside the open_ime
     * case a local variable of the same name hides this one.
     */
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CloudCMDParams");
    /**
     * Epoch milliseconds of the last congestion notice. Starting at 0 means the first
     * DropFrameStatistics always passes the 2000 ms check. The field is public and is read and
     * written without synchronization.
     */
    public long lastCongestionNoticeTime = 0L;


    /**
     * 处理云端下发的 CMD 命令，根据不同的命令类型进行相应的处理。
     *
     * @param captureCloudListener 游戏适配器，用于记录是否为固定分辨率游戏，可为空
     * @param wlcgListener         接收游戏信息的回调接口
     * @param cmdjson              从云端下发的命令的 JSON 字符串
     */
    public void handleCommand(ConnectStateListener captureCloudListener, WLCGListener wlcgListener, String cmdjson) throws JSONException {
        // The raw command is logged before parsing, so input that fails to parse still shows up in
        // the debug log.
        WLLog.debug_d(TAG, cmdjson);
        JSONObject jsonObject = null;
        // A parse error is logged and swallowed here instead of thrown, and the null check below
        // then ends the call without sending anything.
        try {
            jsonObject = new JSONObject(cmdjson);
        } catch (JSONException e) {
            WLLog.e(TAG, "handle has error", e);
        }
        if (jsonObject == null) {
            return;
        }
        // optString yields an empty string when "cmd" is absent, so the switch never receives null
        // and such input falls through to the default branch.
        String cmd = jsonObject.optString("cmd");
        switch (cmd) {
            case "DropFrameStatistics":
                long now = System.currentTimeMillis();
                // Throttles the notice to at most one per 2000 ms, measured from the last notice
                // actually sent. Example: after a notice at time T, a report at T+1500 is skipped
                // and one at T+2100 is announced and becomes the new T.
                if (now - lastCongestionNoticeTime > 2000) {
                    wlcgListener.startGameInfo(6087, GsonUtils.toJSONString(new NetworkDescEntity(0, WLCGResUtils.INSTANCE.getString(R.string.welin_game_networkstate_congestion))));
                    lastCongestionNoticeTime = now;
                }

                // The statistics message is sent on every report, whether or not the throttle
                // allowed a notice. It copies arg, arg1 and arg2 as strings under new keys and
                // shares code 6087 with the notice, but goes out through GameMessageSender.
                JSONObject msgJson = new JSONObject();
                try {
                    msgJson.put("times", jsonObject.optString("arg"));
                    msgJson.put("dropFrames", jsonObject.optString("arg1"));
                    msgJson.put("dropIFrames", jsonObject.optString("arg2"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GameMessageSender.sendJsonMessage(msgJson, WLCGStartService.getInstance(), 6087);
                break;
            // The four Set…Result cases and the four Request…Result cases share one shape. Type is
            // 1 for capability, 2 for switch capability, 3 for joystick and 4 for switch joystick;
            // "request" is copied from arg and "result" is taken from arg1. Set…Result cases
            // report 6215 and Request…Result cases report 6212.
            case "SetSwitchCapabilityResult":
                try {
                    JSONObject json6215 = new JSONObject();
                    json6215.put("type", 2);// 固定值
                    json6215.put("request", jsonObject.optString("arg"));
                    // When arg1 is missing or is not a JSON object, this constructor throws, and
                    // the catch drops the whole message, so nothing is sent to the listener or to
                    // logPoint.
                    JSONObject arg1Json = new JSONObject(jsonObject.optString("arg1"));
                    json6215.put("result", arg1Json.optString("result"));
                    String message = json6215.toString();
                    // The listener and logPoint receive the same string, with the listener
                    // notified first.
                    wlcgListener.startGameInfo(6215, message);
                    WLCGStartService.getInstance().logPoint(6215, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "SetCapabilityResult":
                try {
                    JSONObject json6215 = new JSONObject();
                    json6215.put("type", 1);// 固定值
                    json6215.put("request", jsonObject.optString("arg"));
                    JSONObject arg1Json = new JSONObject(jsonObject.optString("arg1"));
                    json6215.put("result", arg1Json.optString("result"));
                    String message = json6215.toString();
                    wlcgListener.startGameInfo(6215, message);
                    WLCGStartService.getInstance().logPoint(6215, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "SetSwitchJoystickResult":
                try {
                    JSONObject json6215 = new JSONObject();
                    json6215.put("type", 4);// 固定值
                    json6215.put("request", jsonObject.optString("arg"));
                    JSONObject arg1Json = new JSONObject(jsonObject.optString("arg1"));
                    json6215.put("result", arg1Json.optString("result"));
                    String message = json6215.toString();
                    wlcgListener.startGameInfo(6215, message);
                    WLCGStartService.getInstance().logPoint(6215, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "SetJoystickResult":
                try {
                    JSONObject json6215 = new JSONObject();
                    json6215.put("type", 3);// 固定值
                    json6215.put("request", jsonObject.optString("arg"));
                    JSONObject arg1Json = new JSONObject(jsonObject.optString("arg1"));
                    json6215.put("result", arg1Json.optString("result"));
                    String message = json6215.toString();
                    wlcgListener.startGameInfo(6215, message);
                    WLCGStartService.getInstance().logPoint(6215, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Same mapping and failure behaviour as the Set…Result cases, but reported under code
            // 6212.
            case "RequestCapabilityResult":
                try {
                    JSONObject json6212 = new JSONObject();
                    json6212.put("type", 1);// 固定值
                    json6212.put("request", jsonObject.optString("arg"));
                    JSONObject arg1Json = new JSONObject(jsonObject.optString("arg1"));
                    json6212.put("result", arg1Json.optString("result"));
                    String message = json6212.toString();
                    wlcgListener.startGameInfo(6212, message);
                    WLCGStartService.getInstance().logPoint(6212, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "RequestSwitchCapabilityResult":
                try {
                    JSONObject json6212 = new JSONObject();
                    json6212.put("type", 2);// 固定值
                    json6212.put("request", jsonObject.optString("arg"));
                    JSONObject arg1Json = new JSONObject(jsonObject.optString("arg1"));
                    json6212.put("result", arg1Json.optString("result"));
                    String message = json6212.toString();
                    wlcgListener.startGameInfo(6212, message);
                    WLCGStartService.getInstance().logPoint(6212, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "RequestSwitchJoystickResult":
                try {
                    JSONObject json6212 = new JSONObject();
                    json6212.put("type", 4);// 固定值
                    json6212.put("request", jsonObject.optString("arg"));
                    JSONObject arg1Json = new JSONObject(jsonObject.optString("arg1"));
                    json6212.put("result", arg1Json.optString("result"));
                    String message = json6212.toString();
                    wlcgListener.startGameInfo(6212, message);
                    WLCGStartService.getInstance().logPoint(6212, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "RequestJoystickResult":
                try {
                    JSONObject json6212 = new JSONObject();
                    json6212.put("type", 3);// 固定值
                    json6212.put("request", jsonObject.optString("arg"));
                    JSONObject arg1Json = new JSONObject(jsonObject.optString("arg1"));
                    json6212.put("result", arg1Json.optString("result"));
                    String message = json6212.toString();
                    wlcgListener.startGameInfo(6212, message);
                    WLCGStartService.getInstance().logPoint(6212, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "TransferFileResult":
                // Only a positive arg counts as a failure. A missing or non-numeric arg gives -1,
                // and 0 also sends nothing. Example: arg=3 with arg1="/a.txt" gives errorMsg
                // "trans[/a.txt]failed". Here logPoint runs before the listener, the reverse of
                // most other cases.
                int errCode = jsonObject.optInt("arg", -1);
                if (errCode > 0) {
                    String filePath = jsonObject.optString("arg1");
                    TransDataEntity transDataEntity = new TransDataEntity();
                    transDataEntity.errorCode = errCode;
                    transDataEntity.errorMsg = "trans[" + filePath + "]" + "failed";
                    transDataEntity.filePath = filePath;
                    String transDataJson = GsonUtils.toJSONString(transDataEntity);
                    WLCGStartService.getInstance().logPoint(6078, transDataJson);
                    wlcgListener.startGameInfo(6078, transDataJson);
                }
                break;
            case "PlayerStateChanged":
                //当玩家状态发生变化时通知
                try {
                    // arg has to parse as a JSON object; if it does not, the whole case is
                    // skipped, including the 6210 message.
                    JSONObject json6210 = new JSONObject(jsonObject.optString("arg"));
                    int reason = json6210.optInt("reason");
                    // playerReasonCodes is a raw list of Integer, so contains boxes reason and
                    // compares by equals. Reasons 6, 7, 8, 10, 11 and 12 call notifyRequestInfo
                    // before 6210 is built.
                    if (playerReasonCodes.contains(reason)) {
                        final JSONObject descJson = json6210.optJSONObject("desc");
                        notifyRequestInfo(reason, descJson, wlcgListener);
                    }
                    JSONObject arg1Json = new JSONObject(jsonObject.optString("arg1"));
                    // playerStatus is added to the object parsed from arg, so the 6210 message is
                    // the original arg payload plus that one key. If arg1 fails to parse, 6210 is
                    // never sent even though notifyRequestInfo has already run. This case sends no
                    // logPoint.
                    json6210.put("playerStatus", arg1Json.optString("player-status"));
                    String message = json6210.toString();
                    wlcgListener.startGameInfo(6210, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The four Request… cases use the same type numbering as the result cases but carry no
            // "result" and do not parse arg1. They report code 6211.
            case "RequestCapability":
                try {
                    JSONObject json6211 = new JSONObject();
                    json6211.put("type", 1);// 固定值
                    json6211.put("request", jsonObject.optString("arg"));
                    String json = json6211.toString();
                    wlcgListener.startGameInfo(6211, json);
                    WLCGStartService.getInstance().logPoint(6211, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "RequestSwitchCapability":
                try {
                    JSONObject json6211 = new JSONObject();
                    json6211.put("type", 2);// 固定值
                    json6211.put("request", jsonObject.optString("arg"));
                    String json = json6211.toString();
                    wlcgListener.startGameInfo(6211, json);
                    WLCGStartService.getInstance().logPoint(6211, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "RequestSwitchJoystick":
                try {
                    JSONObject json6211 = new JSONObject();
                    json6211.put("type", 4);// 固定值
                    json6211.put("request", jsonObject.optString("arg"));
                    String json = json6211.toString();
                    wlcgListener.startGameInfo(6211, json);
                    WLCGStartService.getInstance().logPoint(6211, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "RequestJoystick":
                try {
                    JSONObject json6211 = new JSONObject();
                    json6211.put("type", 3);// 固定值
                    json6211.put("request", jsonObject.optString("arg"));
                    String json = json6211.toString();
                    wlcgListener.startGameInfo(6211, json);
                    WLCGStartService.getInstance().logPoint(6211, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "PipeState":
                // optInt falls back to 0 when arg is missing or not numeric, and the value is
                // forwarded as an integer.
                int pipestate = jsonObject.optInt("arg", 0);
                JSONObject pipeStateJson = new JSONObject();
                try {
                    pipeStateJson.put("pipeState", pipestate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String pipeStateMessage = pipeStateJson.toString();
                wlcgListener.startGameInfo(6252, pipeStateMessage);
                WLCGStartService.getInstance().logPoint(6252, pipeStateMessage);
                break;
            case "GameState":
                JSONObject gameStateJson = new JSONObject();
                try {
                    // arg is wrapped as a plain string under "info", next to the fixed type
                    // "gameState", and reported as 6254.
                    gameStateJson.put("type", "gameState");// 固定值
                    gameStateJson.put("info", jsonObject.optString("arg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String gameStateMessage = gameStateJson.toString();
                wlcgListener.startGameInfo(6254, gameStateMessage);
                WLCGStartService.getInstance().logPoint(6254, gameStateMessage);
                break;
            case "open_ime":
                // Without a registered ImeResendProtocol the command is ignored entirely. The
                // service is cast to ImeResender, so the registered implementation has to be that
                // class.
                ImeResendProtocol imeResendProtocol = WLCGProtocolService.getService(ImeResendProtocol.class);
                if (imeResendProtocol == null) break;
                ImeResender imeResender = (ImeResender) imeResendProtocol;
                String content = jsonObject.optString("arg");
                final String TAG = ImeResender.TAG;
                WLLog.debug_d(TAG, "dev handle" + jsonObject.toString());
                // Outside the ARM scheme only a plain open notice (6077, carrying content) is
                // sent. The break comes before arg1 is read, so resendMode and serverPort are left
                // unchanged on this path.
                if (WLCGStartService.getInstance().scheme != GameSchemeEnum.ARM_GAME) {
                    JSONObject params6077 = new JSONObject();
                    try {
                        params6077.put("imeOpen", true);
                        params6077.put("content", content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String jsonImeParams6077 = params6077.toString();
                    WLCGStartService.getInstance().logPoint(6077, jsonImeParams6077);
                    wlcgListener.startGameInfo(6077, jsonImeParams6077);
                    break;
                }
                JSONObject imeParams;
                try {
                    // On the ARM path arg1 has to parse as JSON. On failure the case ends with no
                    // notice and no update to resendMode.
                    String arg1 = jsonObject.optString("arg1");
                    imeParams = new JSONObject(arg1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WLLog.e(ImeResender.TAG, "parse ime error ", e);
                    break;
                }

                // A missing "imes" or any value other than 2 sends the plain 6077 open notice. The
                // value 2 takes the cloud-driven editor path. In both branches serverPort records
                // the code that was used, so a later ime_close can answer on the same code.
                int ime = imeParams.optInt("imes");
                if (ime != 2) {
                    JSONObject params6077 = new JSONObject();
                    try {
                        params6077.put("imeOpen", true);
                        params6077.put("content", content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String jsonImeParams6077 = params6077.toString();
                    WLCGStartService.getInstance().logPoint(6077, jsonImeParams6077);
                    wlcgListener.startGameInfo(6077, jsonImeParams6077);
                    imeResender.serverPort = 6077;
                } else {
                    //云服务器端回传输入法选区信息
                    boolean isCloudImeUpdate = imeParams.optBoolean("cloud_ime_update_selection", false);
                    // Selection and inputType are read before the removals below; -1 marks an
                    // absent value. The three removed keys are left out of the 6073 payload, while
                    // inputType stays in it.
                    int start = imeParams.optInt("selectionStart", -1);
                    int end = imeParams.optInt("selectionEnd", -1);
                    int inputType = imeParams.optInt("inputType", -1);
                    imeParams.remove("imes");
                    imeParams.remove("selectionStart");
                    imeParams.remove("selectionEnd");
                    try {
                        imeParams.put("content", content);
                    } catch (JSONException e) {
                        // Unlike the other put failures in this method, this one is rethrown as an
                        // unchecked exception rather than printed.
                        throw new RuntimeException(e);
                    }
                    UltraImeProtocol wlUltraImeImpl = WLCGProtocolService.getService(UltraImeProtocol.class);
                    // Only a full open, as opposed to a selection-only update, resets the editor
                    // and reports 6073. A selection update goes straight to the sync block further
                    // down.
                    if (!isCloudImeUpdate) {
                        WLCGStartService.getInstance().setHeightScale(-2);
                        if (wlUltraImeImpl != null) {
                            UltraImeController ultraIme = (UltraImeController) wlUltraImeImpl;
                            if (ultraIme.enabled) {
                                String imeImplTag = UltraImeController.LOG_TAG;
                                WLLog.d(imeImplTag, "cloudImeOpen");
                                // Puts the keyboard-height trackers back to their starting values,
                                // so measurements from an earlier keyboard session do not carry
                                // into this one.
                                ultraIme.lastKeyboardUtilsImeHeight = -9999;
                                ultraIme.lastInsetsCallbackImeHeight = 0;
                                ultraIme.imeInsetsPending = false;
                                // openTime stays 0 unless the edit text is fully set up, which
                                // happens only when both editText and activity exist.
                                ultraIme.imeOpenTime = 0L;
                                // When the view or the activity is missing, only an error is
                                // logged. imeShowing keeps its previous value, and the 6073 notice
                                // below is still sent.
                                if (ultraIme.imeView == null) {
                                    WLLog.e(imeImplTag, "\u9700\u8981\u4f7f\u7528WLUltraImeEditText\u6765\u5b9e\u73b0\u8f93\u5165\u6cd5\u7684\u529f\u80fd!");
                                } else if (ultraIme.activity == null) {
                                    WLLog.e(imeImplTag, "\u8fd8\u6ca1\u6709\u542f\u52a8\u6e38\u620f!");
                                } else {
                                    ultraIme.imeShowing = true;
                                    int imeOptions = imeParams.optInt("imeOptions");
                                    // This read defaults to 0, while the earlier read of the same
                                    // key defaulted to -1. The value used for the view differs
                                    // from the one used in the sync block when the key is absent.
                                    int editInputType = imeParams.optInt("inputType");
                                    String editContent = imeParams.optString("content");
                                    // A missing, zero or negative imeOptions becomes 1, which is
                                    // then ORed with IME_FLAG_NO_EXTRACT_UI. Example: a missing
                                    // value yields 0x10000000 | 1.
                                    if (imeOptions <= 0) {
                                        imeOptions = 1;
                                    }
                                    ultraIme.imeView.setVisibility(View.VISIBLE);
                                    ultraIme.imeView.setFocusable(true);
                                    ultraIme.imeView.setFocusableInTouchMode(true);
                                    ultraIme.imeView.requestFocus();
                                    // The content is shown before the options and the input type
                                    // are applied to the view.
                                    ultraIme.imeView.showIme(editContent);
                                    ultraIme.imeView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | imeOptions);
                                    boolean anyPasswordInputType = WLCGCommonUtils.isAnyPasswordInputType(editInputType);
                                    WLLog.d(imeImplTag, "imeOptions:" + imeOptions + " PasswordInputType-->" + anyPasswordInputType);
                                    // 密码类输入框使用默认输入类型
                                    if (!anyPasswordInputType) {
                                        ultraIme.imeView.setInputType(editInputType);
                                    } else {
                                        // For password fields the controller's own inputType is
                                        // used instead of the one the cloud sent.
                                        ultraIme.imeView.setInputType(ultraIme.inputType);
                                    }
                                    // Set only after the view has been fully prepared, so
                                    // imeOpenTime stays 0 on every failed open.
                                    ultraIme.imeOpenTime = System.currentTimeMillis();
                                }
                            }
                        }
                        String jsonImeParams6073 = imeParams.toString();
                        WLCGStartService.getInstance().logPoint(6073, jsonImeParams6073);
                        wlcgListener.startGameInfo(6073, jsonImeParams6073);
                        // Remembers 6073 so that ime_close in the ARM scheme replies on this code.
                        imeResender.serverPort = 6073;
                    } else {
                        WLLog.d(TAG, "is cloud ime update selection");
                    }

                    // This sync block runs for full opens as well as selection updates, although
                    // content is pushed only on updates.
                    if (wlUltraImeImpl != null) {
                        UltraImeController ultraIme = (UltraImeController) wlUltraImeImpl;
                        if (isCloudImeUpdate) {
                            // Content is pushed only for fields that are not passwords and when
                            // its length is at least start. A start of -1 always passes. Example:
                            // content "abc" with start 5 is skipped.
                            if (!WLCGCommonUtils.isAnyPasswordInputType(inputType)) {
                                if (content.length() >= start) {
                                    if (ultraIme.enabled) {
                                        WLLog.d(UltraImeController.LOG_TAG, "dev setText".concat(content));
                                        WLCGUltraImeEditText editText = ultraIme.imeView;
                                        if (editText != null) {
                                            if (!editText.isImeActive()) {
                                                WLLog.d(UltraImeController.LOG_TAG, "\u672c\u5730\u8f93\u5165\u6cd5\u5df2\u7ecf\u5173\u95ed");
                                            } else {
                                                Editable text = editText.getText();
                                                // The cloud text is written only when it differs
                                                // from the local text, so an echo of identical text
                                                // does not rewrite the field.
                                                if (text != null && !text.toString().equals(content)) {
                                                    ultraIme.imeView.setCloudContent(content);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Both ends have to be present. The selection is applied only while the
                        // controller is enabled and imeShowing is true; otherwise only a warning
                        // is logged.
                        if (start != -1 && end != -1) {
                            if (ultraIme.enabled) {
                                if (!ultraIme.imeShowing) {
                                    WLLog.w(UltraImeController.LOG_TAG, "cloud ime is not open!!!!");
                                } else {
                                    WLCGUltraImeEditText editText = ultraIme.imeView;
                                    if (editText != null) {
                                        WLLog.d(WLCGUltraImeEditText.LOG_TAG, "dev updateSelection:--start:" + start + "--end:" + end);
                                        WLCGTextWatcher textWatcher = editText.textWatcher;
                                        // The selection is left alone while the text watcher is
                                        // inside a text change, so that text being changed is not
                                        // disturbed.
                                        if (textWatcher == null || !textWatcher.isTextChanging()) {
                                            try {
                                                // selectionRange holds start in x and end in y.
                                                // Android's setSelection throws for indices outside
                                                // the text, and that exception is caught and printed
                                                // here.
                                                editText.selectionRange.set(start, end);
                                                Point selection = editText.selectionRange;
                                                editText.setSelection(selection.x, selection.y);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only on the ARM path after arg1 has parsed. The earlier breaks leave
                // resendMode unchanged.
                imeResender.resendMode = ime;
                break;
            case "ime_close":
                ImeResendProtocol imeResendService = WLCGProtocolService.getService(ImeResendProtocol.class);
                if (imeResendService == null) break;
                // The reply code defaults to 6077. In the ARM scheme it is the serverPort recorded
                // by the last open_ime, so the close answers on the same code (6073 or 6077) that
                // was used to open.
                int serverPort = 6077;
                if (WLCGStartService.getInstance().scheme == GameSchemeEnum.ARM_GAME) {
                    serverPort = ((ImeResender) imeResendService).serverPort;
                }
                JSONObject imeParams6077 = new JSONObject();
                try {
                    imeParams6077.put("imeOpen", false);
                    imeParams6077.put("content", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String jsonImeParams = imeParams6077.toString();
                WLCGStartService.getInstance().logPoint(serverPort, jsonImeParams);
                // The close notice goes to the service's startGameListener, not to the
                // wlcgListener argument, and is skipped when that listener is null. logPoint has
                // already run regardless.
                WLCGListenerForwarder startGameListener = WLCGStartService.getInstance().startGameListener;
                if (startGameListener != null) {
                    startGameListener.startGameInfo(serverPort, jsonImeParams);
                }
                UltraImeProtocol wlUltraImeImpl = WLCGProtocolService.getService(UltraImeProtocol.class);
                if (wlUltraImeImpl == null) {
                    break;
                }
                UltraImeController ultraImeImpl = (UltraImeController) wlUltraImeImpl;
                // Local editor cleanup happens only when the controller is enabled. If the editor
                // is already inactive, only a log line is written and the view's visibility is
                // left unchanged.
                if (!ultraImeImpl.enabled) {
                    break;
                }
                WLLog.d(UltraImeController.LOG_TAG, "cloudImeClose");
                WLCGUltraImeEditText editText = ultraImeImpl.imeView;
                if (editText != null) {
                    if (!editText.isImeActive()) {
                        WLLog.d(UltraImeController.LOG_TAG, "\u672c\u5730\u8f93\u5165\u6cd5\u5df2\u7ecf\u5173\u95ed");
                        break;
                    }
                    editText.closeIme();
                    ultraImeImpl.imeView.setVisibility(View.GONE);
                }
                break;
            case "ime_switch":
                ImeSwithcProtocol wlCGIMESwitchListener = WLCGProtocolService.getService(ImeSwithcProtocol.class);
                if (wlCGIMESwitchListener == null) break;
                // The raw, unparsed command string is passed on as it was received.
                wlCGIMESwitchListener.onImeSwitch(cmdjson);
                break;
            case "game_info":
                String msg = jsonObject.optString("arg");
                // 检测是否固分
                if (captureCloudListener != null) {
                    // The adapter is cast to WLCGGameAdapter. fixed_resolution defaults to true
                    // when absent, and an arg that is not JSON leaves the flag unchanged.
                    WLCGGameAdapter capture = (WLCGGameAdapter) captureCloudListener;
                    try {
                        final JSONObject msgObj = new JSONObject(msg);
                        capture.isFixedResolutionGame = msgObj.optBoolean("fixed_resolution", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The info message is sent even when the adapter is null or arg does not parse. It
                // carries arg as a raw string under code 6998.
                JSONObject informationJson = new JSONObject();
                try {
                    informationJson.put("type", "gsGameInfo");
                    informationJson.put("class", CloudCmdHandler.class.getName());
                    informationJson.put("methodName", "game_info");
                    informationJson.put("msg", msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GameMessageSender.sendJsonMessage(informationJson, WLCGStartService.getInstance(), 6998);
                break;
            case "ResetGameResolutionWithDecoder":
                String extra = jsonObject.optString("arg");
                // "1920x1080" gives width 1920 and height 1080. If the first number fails to
                // parse, both values stay 0. With "1920xabc" the width is 1920 and the height is
                // 0. setGameResolution is called in all of these cases.
                if (!TextUtils.isEmpty(extra) && extra.contains("x")) {
                    String[] sizeParts = extra.split("x");
                    int width = 0;
                    int height = 0;
                    try {
                        width = Integer.parseInt(sizeParts[0]);
                        height = Integer.parseInt(sizeParts[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    GameBridge.setGameResolution(width, height);
                }
                break;
            case "UploadFileResult":
            // Both commands go to the same upload handler, which receives the whole parsed command
            // object.
            case "DOWNLOAD_FILE":
                UploadFileProtocol uploadFileProtocol = WLCGProtocolService.getService(UploadFileProtocol.class);
                if (uploadFileProtocol != null) {
                    ((UploadFileManager) uploadFileProtocol).handleUploadCallback(jsonObject);
                }
                break;
            case "NotifyEvent":
                // The handler receives the raw command string rather than the parsed object.
                GameEventListener eventNotify = WLCGProtocolService.getService(GameEventListener.class);
                if (eventNotify != null) {
                    ((NotifyEventHandler) eventNotify).onNotifyEvent(cmdjson);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据请求信息和原因代码构建对应的回调信息，并通过WLCGListener通知外部应用程序。
     *
     * @param reasonCode  表示请求或操作的原因代码。
     * @param descJson    包含请求的详细信息的 JSON 对象。
     * @param wlcgListener 用于处理请求的 WLCGListener 接口实现。通过该接口，构建的回调信息将被传递给外部应用程序。
     */
    public static void notifyRequestInfo(int reasonCode, JSONObject descJson, WLCGListener wlcgListener) {
        // Without a desc object or a current PlayerInfo, nothing is reported.
        if (descJson == null) {
            WLLog.d(TAG, "notifySetOrRequestInfo descJSONObject is null");
            return;
        }
        PlayerInfo playerInfo = WLCGStartService.getInstance().playerInfo;
        if (playerInfo == null) {
            WLLog.d(TAG, "notifySetOrRequestInfo currentPlayerInfo is null");
            return;
        }
        // Suppression applies only when the provider is registered, playerRole is 0, and
        // request-user matches both the local account id and player id. Even then only reasons 6,
        // 8, 10 and 12 are dropped; 7 and 11 still go through.
        GetSdkSdpProtocol activityInfoProvider = WLCGProtocolService.getService(GetSdkSdpProtocol.class);
        boolean isOwnerControl = false;
        if (activityInfoProvider != null) {
            final int playerRole = activityInfoProvider.getSdpBridgeInfo().playerRole;
            if (playerRole == 0 && descJson.optJSONObject("request-user") != null) {
                final JSONObject requestUser = descJson.optJSONObject("request-user");
                final String accountId = requestUser.optString("account-id");
                final String playerId = requestUser.optString("player-id");
                if (TextUtils.equals(accountId, playerInfo.getAccountId())
                        && TextUtils.equals(playerId, playerInfo.getPlayerId())) {
                    if (reasonCode == 6
                            || reasonCode == 8
                            || reasonCode == 10
                            || reasonCode == 12
                    ) {
                        isOwnerControl = true;
                    }
                }
            }
        }
        if (isOwnerControl) {
            WLLog.d(TAG, "is owner control!!!");
            return;
        }
        int result_e;
        // Maps reason codes to the same type values used in the 6211, 6212 and 6215 messages: 6→1,
        // 7 and 8→2, 10→3, 11 and 12→4. Any other code gives -1 and nothing is sent.
        switch (reasonCode) {
            case 6:
                result_e = 1;
                break;
            case 7:
            case 8:
                result_e = 2;
                break;
            case 10:
                result_e = 3;
                break;
            case 11:
            case 12:
                result_e = 4;
                break;
            default:
                // 不用处理
                result_e = -1;
        }
        if (result_e != -1) {
            // Keys are visited in the order keys() yields them. The first of the four listed keys
            // whose value is a JSON object decides the outcome: if it names the local player, 6214
            // is sent; otherwise the method returns without sending. Keys listed later are never
            // examined.
            final Iterator<String> iterator = descJson.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                if (TextUtils.equals(key, "request-capability") || TextUtils.equals(key, "request-joystick") || TextUtils.equals(key, "from") || TextUtils.equals(key, "to")) {
                    JSONObject jsonObject = descJson.optJSONObject(key);
                    if (jsonObject != null) {
                        if (TextUtils.equals(playerInfo.getAccountId(), jsonObject.optString("account-id")) && TextUtils.equals(playerInfo.getPlayerId(),jsonObject.optString("player-id"))) {
                            JSONObject resultjson = new JSONObject();
                            try {
                                resultjson.put("type", result_e);
                                resultjson.put("request", descJson);
                                // "request" carries the whole desc object, while "result" is a
                                // fixed success JSON string stored as a string value, not as a
                                // nested object.
                                resultjson.put("result", "{\"code\":0,\"reason\":\"success\"}");
                                // A null listener suppresses the message, but the method still
                                // returns at this point.
                                if (wlcgListener != null) {
                                    String message = resultjson.toString();
                                    wlcgListener.startGameInfo(6214, message);
                                    WLCGStartService.getInstance().logPoint(6214, message);
                                }
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                }
            }
        }
    }


    /**
     * The reason codes that make PlayerStateChanged call notifyRequestInfo. As an instance field,
     * the list is built when the handler is constructed, even though it is declared after the
     * methods.
     */
    public final List playerReasonCodes = Arrays.asList(new Integer[]{6, 7, 8, 10, 11, 12});
}
