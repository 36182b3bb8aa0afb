/*
 * When the game screen starts, this tells the cloud side to use protobuf transport for file and
 * JSON data but not for text. It picks the channel from the current game scheme. For ARM games it
 * wraps the UTF-8 bytes of a fixed JSON flag string with GameErrorJsonUtils and passes them to the
 * adapter's sendData as an internal SDK call. For X86 games it sends the same JSON as a command. A
 * missing adapter or any other scheme sends nothing, and the connection callbacks do nothing.
 */
package com.obrevo.protocol.impl;

import com.obrevo.entities.SdkSendDataEnum;
import com.obrevo.game.utils.GameErrorJsonUtils;
import com.obrevo.mobile.entity.CMDEnum;
import com.obrevo.service.WLCGStartService;
import com.obrevo.solid.entity._enum.SdkMethodCallType;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.UnsupportedEncodingException;

import unnamed.WLCGGameAdapter;
import unnamed.GameStateListener;

/**
 * 游戏交互协议：向云端发送数据
 */
public class SendMsg2CloudImpl implements GameStateListener {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("SendMsg2CloudImpl");

    /**
     * Both paths send this exact flag set: files and JSON go over protobuf, text does not.
     */
    private static final String transUseProtobufJson = "{\"transFile\":true,\"transJson\":true,\"transTxt\":false}";

    /**
     * 设置使用protobuf传输
     */
    private void transUseProtobuf(){
        WLLog.d(TAG, "transUseProtobuf---->");
        WLCGGameAdapter gameAdapter = WLCGStartService.getInstance().getGameAdapter();
        if (gameAdapter == null){
            WLLog.e(TAG, "WLCGGameAdapter is null");
            return;
        }
        switch (WLCGStartService.getInstance().getGameScheme()){
            case ARM_GAME:
                //云-SDK
                WLLog.d(TAG, "transUseProtobuf to arm");
                    byte[] data = null;
                try {
                    data = transUseProtobufJson.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Tags the bytes with the TRANS_USE_PROTOBUF type and their length; if the wrapper
                // returns null, the error is logged and nothing is sent.
                byte[] sendData = GameErrorJsonUtils.buildSendData(SdkSendDataEnum.TRANS_USE_PROTOBUF,data,data.length);
                if (sendData != null) {
                    gameAdapter.sendData(sendData, sendData.length, SdkMethodCallType.SDK_INNER_CALL);
                }else {
                    WLLog.e(TAG, "send to arm，data is null!!!");
                }
                break;
            case X86_GAME:
                WLLog.d(TAG, "transUseProtobuf to x86");
                // The X86 path sends the JSON string itself as the command payload, with the two
                // remaining arguments left empty.
                gameAdapter.sendCmd(CMDEnum.TRANS_USE_PROTOBUF.callCmd, transUseProtobufJson, "", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartGameScreen() {
        // The flags go out again each time this callback fires, not once per connection.
        transUseProtobuf();
    }

    @Override
    public void connectSuccess(boolean data) {

    }

    @Override
    public void disConnect() {

    }
}
