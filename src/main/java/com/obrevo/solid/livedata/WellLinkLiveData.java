package com.obrevo.solid.livedata;

import androidx.lifecycle.MutableLiveData;

import com.obrevo.solid.entity.UserVirtualConfigContentEntity;
import com.obrevo.solid.entity.UserVirtualConfigEntity;

import java.util.List;

/**
 * Values the SDK publishes while a game runs: the user's virtual key configs and the chosen one's
 * content, the game pad user index, the in-game mute-button setting and the WeChat proxy switch.
 */
public class WellLinkLiveData {
    public static final MutableLiveData<List<UserVirtualConfigEntity>> mUserVCListLiveData = new MutableLiveData<>();
    public static final MutableLiveData<List<UserVirtualConfigEntity>> mUserVCListNewLiveData = new MutableLiveData<>();
    public static final MutableLiveData<UserVirtualConfigContentEntity> mContentLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Integer> mUseUserIndexLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> mSetHandleMuteButtonData = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> forceWechatUseProxy = new MutableLiveData<>();
}
