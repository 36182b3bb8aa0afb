/*
 * Holds a game's gamepad-to-keyboard and keyboard-to-gamepad key remappings as JSON strings, along
 * with settings for the left and right joysticks. Each getter turns its string into an
 * Integer-to-Integer map the first time it is called. The string must be an object whose keys and
 * values are integer key codes. Later calls return the cached map. Both getters follow the same
 * steps, each on its own pair of fields.
 */
package com.obrevo.gamepad.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConvertConvertEntity {
    /**
     * Raw JSON mapping text, for example {"96":"62"}; the getters read these strings and cache the
     * parsed result.
     */
    public String gamePadToKeyBoard,
            keyBoardToGamePad;
    /**
     * Parsed caches; once a cache holds entries it is returned as is, so a later change to the
     * matching string field does not show up in it.
     */
    private HashMap<Integer, Integer> gamePadToKeyBoardConvertMap,
            keyBoardToGamePadConvertMap;
    public JoyEntity leftJoy;
    public JoyEntity rightJoy;

    public HashMap<Integer, Integer> getGamePadToKeyBoardConvertMap() {
        // An empty or null source string gives null rather than an empty map.
        if (TextUtils.isEmpty(gamePadToKeyBoard)) {
            return null;
        }
        if (gamePadToKeyBoardConvertMap == null) {
            gamePadToKeyBoardConvertMap = new HashMap<>();
        }
        // Parsing runs only while the cache is empty, so a string with no usable pairs is parsed
        // again on every call.
        if (gamePadToKeyBoardConvertMap.isEmpty()) {
            try {
                JSONObject object = new JSONObject(gamePadToKeyBoard);
                Iterator<String> iterator = object.keys();
                String key, value = "";
                while (iterator.hasNext()) {
                    key = iterator.next();
                    // optString turns any JSON value into text, so a number value 62 reads as "62"
                    // and still parses below.
                    value = object.optString(key);
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        WLLog.w(WLCGTAGUtils.INSTANCE.buildLogTAG("ConvertEntity"), "key or value is empty");
                        continue;
                    }
                    try {
                        // Tracing {"96":"62","x":"5"}: 96 maps to 62, while "x" throws
                        // NumberFormatException and only that pair is skipped.
                        gamePadToKeyBoardConvertMap.put(Integer.parseInt(key), Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Text that is not a JSON object gives null to the caller.
                return null;
            }
        }
        return gamePadToKeyBoardConvertMap;
    }

    /**
     * Same steps as getGamePadToKeyBoardConvertMap, reading keyBoardToGamePad into its own cache.
     */
    public HashMap<Integer, Integer> getKeyBoardToGamePadConvertMap() {
        if (TextUtils.isEmpty(keyBoardToGamePad)) {
            return null;
        }
        if (keyBoardToGamePadConvertMap == null) {
            keyBoardToGamePadConvertMap = new HashMap<>();
        }
        if (keyBoardToGamePadConvertMap.isEmpty()) {
            try {
                JSONObject object = new JSONObject(keyBoardToGamePad);
                Iterator<String> iterator = object.keys();
                String key, value = "";
                while (iterator.hasNext()) {
                    key = iterator.next();
                    value = object.optString(key);
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        WLLog.w(WLCGTAGUtils.INSTANCE.buildLogTAG("ConvertEntity"), "key or value is empty");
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

    @NonNull
    @Override
    public String toString() {
        return "GameConvertConvertEntity{" +
                "gamePadToKeyBoard='" + gamePadToKeyBoard + '\'' +
                ", keyBoardToGamePad='" + keyBoardToGamePad + '\'' +
                ", leftJoy=" + leftJoy +
                ", rightJoy=" + rightJoy +
                '}';
    }
}
