package com.obrevo.solid.livedata;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

/**
 * Mouse and lock-key state of the stream: cursor shown and its style, moving type, and the
 * Caps/Num/Scroll lock states.
 */
public class WellLinkMouseLiveData {
    public static final MutableLiveData<Boolean> sMouseShowLiveData = new MutableLiveData<>();
    public static final MutableLiveData<JSONObject> sMouseStyleLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Integer> mMouseMovingTypeLiveData = new MutableLiveData<>(0);
    public static final MutableLiveData<Boolean> sIsCapsLockOnLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> sIsNumLockOnLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> sIsScrollLockOnLiveData = new MutableLiveData<>();
}
