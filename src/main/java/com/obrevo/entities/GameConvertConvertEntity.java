/*
 * Turns two JSON strings, one mapping gamepad codes to keyboard codes and one the reverse, into
 * Integer to Integer maps when they are first asked for, and caches each map in a public field.
 * Both getters return null when their source string is null or empty, or when it is not a valid
 * JSON object. Entries with empty parts are skipped with a warning, and entries that are not
 * integers are skipped with a printed stack trace. The two joystick layouts are stored as they are
 * and take no part in the conversion.
 */
package com.obrevo.entities;

import android.text.TextUtils;

import com.obrevo.utils.log.WLLog;
import com.eldanex.storage.TAGUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConvertConvertEntity {
    //gamepad转keyboard 使用json描述
    public String gamePadToKeyBoard;

    //keyboard转gamepad 使用json描述
    public String keyBoardToGamePad;

    //左摇杆的按法
    public JoyEntity leftJoy;

    //摇杆右按法
    public JoyEntity rightJoy;

    public HashMap<Integer ,Integer> gamePadToKeyBoardConvertMap;

    public HashMap<Integer ,Integer> keyBoardToGamePadConvertMap;

    public HashMap<Integer, Integer> getGamePadToKeyBoardConvertMap() {
        if(TextUtils.isEmpty(gamePadToKeyBoard)) return null;

        // The map object is created before parsing, so a parse error leaves an empty map behind,
        // and the next call tries to parse again.
        if(gamePadToKeyBoardConvertMap == null) gamePadToKeyBoardConvertMap = new HashMap<>();

        // Parsing happens only while the map is empty; once it holds entries, the map is returned
        // as is, even if gamePadToKeyBoard changes later.
        if(gamePadToKeyBoardConvertMap.isEmpty()) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(gamePadToKeyBoard);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns a numeric JSON value into its text, so {"96":62} and
                    // {"96":"62"} both produce the entry 96 to 62.
                    String value = jsonObject.optString(key);
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        WLLog.w(TAGUtils.buildLogTAG("ConvertEntity"), "key or value is empty");
                        continue;
                    }
                    try {
                        // A single bad entry, such as "x":"5", throws here and is dropped, and the
                        // loop goes on with the remaining keys.
                        gamePadToKeyBoardConvertMap.put(Integer.parseInt(key), Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON returns null to the caller, even though an empty map has already
                // been stored in the field.
                return null;
            }

        }

        return gamePadToKeyBoardConvertMap;
    }

    public HashMap<Integer, Integer> getKeyBoardToGamePadConvertMap() {
        if(TextUtils.isEmpty(keyBoardToGamePad)) return null ;
        if(keyBoardToGamePadConvertMap == null) keyBoardToGamePadConvertMap = new HashMap<>();

        // The cache rule matches the gamepad getter: an empty result is parsed again on the next
        // call, and a filled one is never refreshed.
        if(keyBoardToGamePadConvertMap.isEmpty()) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(keyBoardToGamePad);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = jsonObject.optString(key);
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        WLLog.w(TAGUtils.buildLogTAG("ConvertEntity"), "key or value is empty");
                        continue;
                    }
                    try {
                        keyBoardToGamePadConvertMap.put(Integer.parseInt(key), Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return keyBoardToGamePadConvertMap;
    }

    @Override
    public String toString() {
        // The two cached maps are left out of the output; only the source strings and the joystick
        // entities are printed.
        return "GameConvertConvertEntity{" +
                "gamePadToKeyBoard='" + gamePadToKeyBoard + '\'' +
                ", keyBoardToGamePad='" + keyBoardToGamePad + '\'' +
                ", leftJoy=" + leftJoy +
                ", rightJoy=" + rightJoy +
                '}';
    }
}
