/*
 * Keeps one user's session and connection settings in a SharedPreferences file through SpUtil,
 * with a public field mirroring each key. Every getter except getChannel first makes sure the
 * SpUtil exists, then reads its key, caches the result in the field and returns it. Each field is
 * therefore only as fresh as the last getter or setter call on it. Setters lazily create the
 * SpUtil, update the field, put the value into the editor and call save each time. getInstances
 * hands out one shared instance, and setActivationCodeKey derives and stores a secret key from the
 * cached tenant key.
 */
package com.eldanex.gamesdk.utils;

import android.content.Context;

import com.eldanex.storage.WLStorageFactory;

import ia.CodeUtils;
import ia.SpUtil;
import ia.JsonUtils;
import ia.UserInfo;

import java.io.Serializable;
import java.util.Map;

@Deprecated
public class MyUser implements UserInfo, Serializable {

    public String userid;
    public SpUtil mMyUserSPUtil;
    public Context mContext;
    /**
     * Set once by getInstances; objects built with the public constructor are separate from it.
     */
    public static MyUser instance;

    public String uuid;
    public int delay;
    public String selectServerID;
    public String gsm;//主网络服务
    public String gsm_bak;//备网络服务
    public int gsm_port;//端口号
    public String vbufPermission;
    public int versionCode;
    public String Token;
    public int device_id;
    public String res;
    public String ns_id;
    public boolean binding_code;
    public String games;
    public String instanceId;
    public String resgion;
    public int saveNumNoUpload;
    public String refreshToken;
    /**
     * Kept only in memory: getChannel and setChannel never touch the preferences file, so the
     * value is lost with the object.
     */
    public String channel;
    public String servierRegionId;   //服务器区域ID
    public String recordid;
    /**
     * Filled only by getTenantKey; setActivationCodeKey reads this field rather than the stored
     * value.
     */
    public String tenantKey;
    public String secret;
    public String secretKey;

    public MyUser(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Checks, then checks again under the class lock. The first caller's context is stored, and
     * later calls return that same instance whatever context they pass.
     */
    public static MyUser getInstances(Context context) {
        if (instance == null) {
            synchronized (MyUser.class) {
                if (instance == null) {
                    instance = new MyUser(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getUuid() {
        // Every getter calls initSharedPreferences first because mMyUserSPUtil starts null and the
        // preferences access would otherwise throw. A uuid that was never saved comes back as "0".
        initSharedPreferences(mContext);
        uuid = mMyUserSPUtil.preferences.getString("uuid", "0");
        return uuid;
    }


    @Override
    public String getUserid() {
        initSharedPreferences(mContext);
        // An unsaved user id comes back as the empty string, as do most string keys here.
        userid = mMyUserSPUtil.preferences.getString("userId", "");
        return userid;
    }

    @Override
    public String getSelectServerID() {
        initSharedPreferences(mContext);
        selectServerID = mMyUserSPUtil.preferences.getString("select_server", "");
        return selectServerID;
    }


    @Override
    public String getGsm() {
        initSharedPreferences(mContext);
        gsm = mMyUserSPUtil.preferences.getString("gsm", "");
        return gsm;

    }

    @Override
    public int getGsm_port() {
        initSharedPreferences(mContext);
        // Falls back to port 8001 when no port has been stored.
        gsm_port = mMyUserSPUtil.preferences.getInt("gsm_port", 8001);
        return gsm_port;

    }

    @Override
    public String getRes() {
        initSharedPreferences(mContext);
        res = mMyUserSPUtil.preferences.getString("res", "");
        return res;
    }


    @Override
    public String getGsm_bak() {
        initSharedPreferences(mContext);
        gsm_bak = mMyUserSPUtil.preferences.getString("gsm_bak", "");
        return gsm_bak;
    }

    @Override
    public String getNs_id() {
        initSharedPreferences(mContext);
        // The stored key is "sn_id", not "ns_id"; setNs_id writes the same key, so the pair stays
        // consistent.
        ns_id = mMyUserSPUtil.preferences.getString("sn_id", "0");
        return ns_id;
    }

    @Override
    public String getToken() {
        initSharedPreferences(mContext);
        Token = mMyUserSPUtil.preferences.getString("token", "");
        return Token;
    }

    @Override
    public int getDevice_id() {
        initSharedPreferences(mContext);
        device_id = mMyUserSPUtil.preferences.getInt("deviceId", 0);
        return device_id;
    }

    @Override
    public String getGames() {
        initSharedPreferences(mContext);
        // Game ids live under "game_ids", which differs from the field name; setGames uses the
        // same key.
        games = mMyUserSPUtil.preferences.getString("game_ids", "");
        return games;
    }

    @Override
    public String getResgion() {
        initSharedPreferences(mContext);
        // Stored under "resgion_ids", matching setResgion.
        resgion = mMyUserSPUtil.preferences.getString("resgion_ids", "");
        return resgion;
    }


    @Override
    public int getSaveNumNoUpload() {
        initSharedPreferences(mContext);
        saveNumNoUpload = mMyUserSPUtil.preferences.getInt("saveNumNoUpload", 0);
        return saveNumNoUpload;
    }

    @Override
    public String getRefreshToken() {
        initSharedPreferences(mContext);
        // The default is the current field value, so before anything is saved this returns
        // whatever is held in memory, which is null on a fresh object.
        refreshToken = mMyUserSPUtil.preferences.getString("refreshToken", refreshToken);
        return refreshToken;
    }


    @Override
    public String getChannel() {
        // Returns only the in-memory value; no preference read happens here.
        return this.channel;
    }

    @Override
    public int getDelay() {
        initSharedPreferences(mContext);
        // Returns 999 when no ping delay has been saved.
        delay = mMyUserSPUtil.preferences.getInt("ping_delay", 999);
        return this.delay;
    }

    @Override
    public String getVbufPermission() {
        initSharedPreferences(mContext);
        vbufPermission = mMyUserSPUtil.preferences.getString("vbuf", "");
        return this.vbufPermission;
    }

    @Override
    public int getVersionCode() {
        initSharedPreferences(mContext);
        versionCode = mMyUserSPUtil.preferences.getInt("version_code", 0);
        return this.versionCode;
    }

    @Override
    public String getInstanceId() {
        initSharedPreferences(mContext);
        instanceId = mMyUserSPUtil.preferences.getString("instanceId", "");
        return instanceId;
    }

    @Override
    public boolean isBinding_code() {
        initSharedPreferences(mContext);
        // Stays false until setBinding_code stores a value.
        binding_code = mMyUserSPUtil.preferences.getBoolean("binding_code", false);
        return binding_code;
    }

    @Override
    public String getServierRegionId() {
        initSharedPreferences(mContext);
        // Defaults to "0" rather than the empty string that most other keys use.
        servierRegionId = mMyUserSPUtil.preferences.getString("server_regionid", "0");
        return servierRegionId;
    }


    @Override
    public String getRecordid() {
        initSharedPreferences(mContext);
        recordid = mMyUserSPUtil.preferences.getString("recordid", "");
        return recordid;
    }

    @Override
    public String getSecretKey() {
        initSharedPreferences(mContext);
        secretKey = this.mMyUserSPUtil.preferences.getString("secretKey", "");
        return secretKey;
    }

    @Override
    public String getTenantKey() {
        initSharedPreferences(mContext);
        // Refreshes the tenantKey field that setActivationCodeKey passes to CodeUtils, so this
        // must run first or that field is still null there.
        tenantKey = this.mMyUserSPUtil.preferences.getString("tenantKey", "");
        return tenantKey;
    }

    public void setUserid(String userid) {

        // Setters follow one pattern: make sure the SpUtil exists, update the field, put the value
        // into its editor and call save after each single put.
        initSharedPreferences(mContext);
        this.userid = userid;
        mMyUserSPUtil.editor.putString("userId", userid);
        mMyUserSPUtil.save();
    }


    public void setUuid(String uuid) {

        initSharedPreferences(mContext);
        this.uuid = uuid;
        mMyUserSPUtil.editor.putString("uuid", uuid);
        mMyUserSPUtil.save();
    }


    public void setSelectServerID(String selectServerID) {
        initSharedPreferences(mContext);
        this.selectServerID = selectServerID;
        mMyUserSPUtil.editor.putString("select_server", selectServerID);
        mMyUserSPUtil.save();
    }

    public void setRes(String res) {
        this.res = res;
        initSharedPreferences(mContext);
        mMyUserSPUtil.editor.putString("res", res);
        mMyUserSPUtil.save();
    }


    public void setGsm(String gsm) {
        initSharedPreferences(mContext);
        this.gsm = gsm;
        mMyUserSPUtil.editor.putString("gsm", gsm);
        mMyUserSPUtil.save();

    }

    public void setGsm_port(int gsm_port) {
        initSharedPreferences(mContext);
        this.gsm_port = gsm_port;
        mMyUserSPUtil.editor.putInt("gsm_port", gsm_port);
        mMyUserSPUtil.save();

    }

    public void setNs_id(String ns_id) {
        initSharedPreferences(mContext);
        this.ns_id = ns_id;
        mMyUserSPUtil.editor.putString("sn_id", ns_id);
        mMyUserSPUtil.save();
    }

    public void setGsm_bak(String gsm_bak) {
        initSharedPreferences(mContext);
        this.gsm_bak = gsm_bak;
        mMyUserSPUtil.editor.putString("gsm_bak", gsm_bak);
        mMyUserSPUtil.save();

    }

    public void setToken(String token) {
        // A null token is ignored, so both the field and the stored value stay untouched.
        if (token == null) {
            return;
        }
        initSharedPreferences(mContext);
        this.Token = token;
        mMyUserSPUtil.editor.putString("token", token);
        mMyUserSPUtil.save();
    }

    public void setDevice_id(int device_id) {
        initSharedPreferences(mContext);
        this.device_id = device_id;
        mMyUserSPUtil.editor.putInt("deviceId", device_id);
        mMyUserSPUtil.save();
    }

    public void setBinding_code(boolean binding_code) {
        this.binding_code = binding_code;
        initSharedPreferences(mContext);
        mMyUserSPUtil.editor.putBoolean("binding_code", binding_code);
        mMyUserSPUtil.save();
    }

    public void setGames(String games) {
        this.games = games;
        initSharedPreferences(mContext);
        mMyUserSPUtil.editor.putString("game_ids", games);
        mMyUserSPUtil.save();
    }


    public void setResgion(String resgion) {
        this.resgion = resgion;
        initSharedPreferences(mContext);
        mMyUserSPUtil.editor.putString("resgion_ids", resgion);
        mMyUserSPUtil.save();
    }


    public void setSaveNumNoUpload(int saveNumNoUpload) {
        this.saveNumNoUpload = saveNumNoUpload;
        initSharedPreferences(mContext);
        mMyUserSPUtil.editor.putInt("saveNumNoUpload", saveNumNoUpload);
        mMyUserSPUtil.save();
    }


    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
        initSharedPreferences(mContext);
        mMyUserSPUtil.editor.putString("instanceId", instanceId);
        mMyUserSPUtil.save();
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        initSharedPreferences(mContext);
        mMyUserSPUtil.editor.putString("refreshToken", refreshToken);
        mMyUserSPUtil.save();
    }


    public void setDelay(int delay) {
        initSharedPreferences(mContext);
        this.delay = delay;
        mMyUserSPUtil.editor.putInt("ping_delay", delay);
        mMyUserSPUtil.save();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        initSharedPreferences(mContext);
        mMyUserSPUtil.editor.putInt("version_code", getVersionCode(mContext));
        mMyUserSPUtil.save();
    }

    public void setVbufPermission(String vbufPermission) {
        initSharedPreferences(mContext);
        this.vbufPermission = vbufPermission;
        mMyUserSPUtil.editor.putString("vbuf", vbufPermission);
        mMyUserSPUtil.save();
    }

    /**
     * Writes the preference before the field, unlike most setters; the end state is the same.
     */
    public void setServierRegionId(String servierRegionId) {
        initSharedPreferences(mContext);
        mMyUserSPUtil.editor.putString("server_regionid", servierRegionId);
        mMyUserSPUtil.save();
        this.servierRegionId = servierRegionId;
    }


    public void setRecordid(String recordid) {

        initSharedPreferences(mContext);
        this.recordid = recordid;
        mMyUserSPUtil.editor.putString("recordid", recordid);
        mMyUserSPUtil.save();
    }

    //    设置secretKey
    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        initSharedPreferences(mContext);
        this.mMyUserSPUtil.editor.putString("secretKey", secretKey);
        this.mMyUserSPUtil.save();
    }
    //    设置活码为真密钥
    public void setActivationCodeKey(String activationCode){
        // Builds a key from the cached tenantKey and the activation code, parses the JSON result
        // into a map and persists its "secretKey" entry through setSecretKey. If building or
        // parsing throws, the exception is printed and swallowed, and secretKey keeps its previous
        // value.
        try {
            Map<String, String> map = JsonUtils.toMap(CodeUtils.buildKey(tenantKey, activationCode));
            String secret = map.get("secret");
            secretKey = map.get("secretKey");
            setSecretKey(secretKey);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates the SpUtil for the fixed file name only on first use. The context argument matters
     * only on that call; later calls keep the existing SpUtil.
     */
    public void initSharedPreferences(Context context) {
        if (mMyUserSPUtil == null) {
            mMyUserSPUtil = new SpUtil(context, "gamemsdk_set_xml2");
        }
    }


    @Override
    public String toString() {
        // Prints the cached fields, not the stored values, so any field no getter or setter has
        // touched shows its default or null.
        return "MyUser{" +
                "userid='" + userid + '\'' +
                ", mSharedPrefUtil=" + mMyUserSPUtil +
                ", mContext=" + mContext +
                ", uuid='" + uuid + '\'' +
                ", delay=" + delay +
                ", selectServerID=" + selectServerID +
                ", gsm='" + gsm + '\'' +
                ", gsm_bak='" + gsm_bak + '\'' +
                ", gsm_port=" + gsm_port +
                ", vbufPermission='" + vbufPermission + '\'' +
                ", versionCode=" + versionCode +
                ", Token='" + Token + '\'' +
                ", device_id=" + device_id +
                ", res='" + res + '\'' +
                ", ns_id='" + ns_id + '\'' +
                ", binding_code=" + binding_code +
                ", games='" + games + '\'' +
                ", resgion='" + resgion + '\'' +
                ", saveNumNoUpload=" + saveNumNoUpload +
                ", refreshToken='" + refreshToken + '\'' +
                ", servierRegionId=" + servierRegionId +
                '}';
    }

    /**
     * Reads the version code from the host app info supplied by the storage module.
     */
    private int getVersionCode(Context mContext) {
        return WLStorageFactory.getInstance().getStorageHostAppInfo(mContext).getVersionCode();
    }





}
