/*
 * Holds one process-wide set of session and connection values for the game client and mirrors each
 * one into a key-value store opened by init. Getters return the in-memory field and fall back to
 * the store when it is empty. Setters write to both, and skip the write when the value has not
 * changed. init must run before any setter, clearData or getHostUrl, because those use the store
 * without a null check.
 */
package com.obrevo.mobile.entity;

import android.content.Context;
import android.text.TextUtils;

import com.obrevo.game.utils.Constant;
import com.eldanex.storage.StorageProtol;
import com.eldanex.storage.WLStorageFactory;

import java.io.Serializable;

public class MyUser implements Constant, Serializable {
    public String gsId;
    public String userId;

    public String serverLocation;
    public String hostUrl;
    public String token;
    public String nodeId;

    public int connectType;
    public int codecType;
    public String instanceId;
    public String gameId;
    public String tenantKey;
    public String recordId;
    public String extInfo;
    public String secret;
    public String secretKey;
    public String uuId;

    /**
     * Null until init. check() tests this field so the guarded getters can run before a store
     * exists.
     */
    public StorageProtol mStorageProtol;

    /**
     * Private, so the only instance is the one InstanceHolder builds. 18 and 0 are also the
     * defaults the getters pass to the store when a key is missing.
     */
    private MyUser() {
        connectType = 0;
        codecType = 18;
    }


    public void clearCachedGameParams() {

    }

    private boolean check() {
        return mStorageProtol != null;
    }

    /**
     * Returns the one shared instance; the first call is what initialises InstanceHolder and so
     * creates it.
     */
    public static MyUser getInstances() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * Empties the store only. Fields already loaded keep their values, and the getters read the
     * store only for empty fields, so they go on returning those values after this call.
     */
    public void clearData() {
        mStorageProtol.clearAll();
    }


    public int getCodecType() {
        // With a store present this condition holds for every int, since no value equals both 18
        // and 21. So each call replaces the field with the stored value, or 18 if the key is
        // absent; without a store the field is returned as is.
        if (check()) if (this.codecType != 18 || this.codecType != 21) {
            this.codecType = mStorageProtol.getInt("codecType", 18);
        }
        return codecType;
    }

    public int getConnectType() {
        // Same pattern as getCodecType: with a store, each call reloads the stored value,
        // defaulting to 0.
        if (check()) if (this.connectType != 0 || this.connectType != 1) {
            this.connectType = mStorageProtol.getInt("connectType", 0);
        }
        return connectType;
    }

    public String getExtInfo() {
        // Same lazy load as the String getters below: a null or empty field is refilled from the
        // store under its key, here "ext_info", defaulting to "". A stored empty string is
        // therefore read again on every call.
        if (check()) if (TextUtils.isEmpty(this.extInfo)) {
            this.extInfo = mStorageProtol.getString("ext_info", "");
        }
        return extInfo;
    }

    public String getGameId() {
        if (check()) if (TextUtils.isEmpty(this.gameId)) {
            this.gameId = mStorageProtol.getString("gameId", "");
        }
        return gameId;
    }

    public String getGsId() {
        if (check()) if (TextUtils.isEmpty(this.gsId)) {
            this.gsId = mStorageProtol.getString("gsId", "");
        }
        return gsId;
    }

    public String getHostUrl() {
        // Unlike the other getters this has no check() guard, so init must have run whenever the
        // field is still empty.
        if (TextUtils.isEmpty(this.hostUrl)) {
            hostUrl = mStorageProtol.getString("hostUrl", "");
        }
        return this.hostUrl;
    }

    public String getInstanceId() {
        if (check()) if (TextUtils.isEmpty(this.instanceId)) {
            this.instanceId = mStorageProtol.getString("instanceId", "");
        }
        return instanceId;
    }

    public String getNodeId() {
        if (check()) if (TextUtils.isEmpty(this.nodeId)) {
            this.nodeId = mStorageProtol.getString("nodeId", "");
        }
        return nodeId;
    }

    public String getRecordId() {
        if (check()) if (TextUtils.isEmpty(this.recordId)) {
            // The key is lower-case "recordid", as in setRecordId; each getter and setter pair
            // must use the same key.
            this.recordId = mStorageProtol.getString("recordid", "");
        }
        return recordId;
    }

    public String getSecret() {
        if (check()) if (TextUtils.isEmpty(this.secret)) {
            this.secret = mStorageProtol.getString("secret", "");
        }
        return secret;
    }

    public String getSecretKey() {
        if (check()) if (TextUtils.isEmpty(this.secretKey)) {
            this.secretKey = mStorageProtol.getString("secretKey", "");
        }
        return secretKey;
    }

    public String getServerLocation() {
        if (check()) if (TextUtils.isEmpty(this.serverLocation)) {
            this.serverLocation = mStorageProtol.getString("server_location", "");
        }
        return serverLocation;
    }

    public String getTenantKey() {
        if (check()) if (TextUtils.isEmpty(this.tenantKey)) {
            this.tenantKey = mStorageProtol.getString("tenantKey", "");
        }
        return tenantKey;
    }

    public String getToken() {
        if (check()) if (TextUtils.isEmpty(this.token)) {
            this.token = mStorageProtol.getString("token", "");
        }
        return token;
    }

    public String getUserId() {
        if (check()) if (TextUtils.isEmpty(this.userId)) {
            this.userId = mStorageProtol.getString("userId", "");
        }
        return userId;
    }

    public String getUuId() {
        if (check()) if (TextUtils.isEmpty(this.uuId)) {
            this.uuId = mStorageProtol.getString("uuid", "");
        }
        return uuId;
    }

    public void init(Context context) {
        // Opens the store named "gamemsdk_set_xml" only once; later calls keep the first store,
        // whatever Context they pass.
        if (mStorageProtol == null) {
            mStorageProtol = WLStorageFactory.getInstance().getStorageProtocol(context, "gamemsdk_set_xml");
        }

    }

    public void setCodecType(int codecType) {
        // Compares with the in-memory value, not the stored one. For example, setCodecType(18) on
        // a fresh instance saves nothing, because the constructor already set 18.
        if (this.codecType == codecType) {
            return;
        }
        this.codecType = codecType;
        mStorageProtol.save("codecType", codecType);
    }

    public void setConnectType(int connectType) {
        if (this.connectType == connectType) {
            return;
        }
        this.connectType = connectType;
        mStorageProtol.save("connectType", connectType);
    }

    public void setExtInfo(String extInfo) {
        // TextUtils.equals treats two nulls as equal, so setting null on a field that is still
        // null writes nothing. Any change updates the field first, then saves it under the same
        // key the getter reads.
        if (TextUtils.equals(this.extInfo, extInfo)) {
            return;
        }
        this.extInfo = extInfo;
        mStorageProtol.save("ext_info", extInfo);
    }

    public void setGameId(String gameId) {
        if (TextUtils.equals(this.gameId, gameId)) {
            return;
        }
        this.gameId = gameId;
        mStorageProtol.save("gameId", gameId);
    }

    public void setGsId(String gsId) {
        if (TextUtils.equals(this.gsId, gsId)) {
            return;
        }
        this.gsId = gsId;
        mStorageProtol.save("gsId", gsId);
    }

    public void setHostUrl(String hostUrl) {
        if (TextUtils.equals(this.hostUrl, hostUrl)) {
            return;
        }
        this.hostUrl = hostUrl;
        mStorageProtol.save("hostUrl", hostUrl);
    }

    public void setInstanceId(String instanceId) {
        if (TextUtils.equals(this.instanceId, instanceId)) {
            return;
        }
        this.instanceId = instanceId;
        mStorageProtol.save("instanceId", instanceId);
    }

    public void setNodeId(String nodeId) {
        if (TextUtils.equals(this.nodeId, nodeId)) {
            return;
        }
        this.nodeId = nodeId;
        mStorageProtol.save("nodeId", nodeId);
    }

    public void setRecordId(String recordId) {
        if (TextUtils.equals(this.recordId, recordId)) {
            return;
        }
        this.recordId = recordId;
        mStorageProtol.save("recordid", recordId);
    }

    public void setSecret(String secret) {
        if (TextUtils.equals(this.secret, secret)) {
            return;
        }
        this.secret = secret;
        mStorageProtol.save("secret", secret);
    }

    public void setSecretKey(String secretKey) {
        if (TextUtils.equals(this.secretKey, secretKey)) {
            return;
        }
        this.secretKey = secretKey;
        mStorageProtol.save("secretKey", secretKey);
    }

    public void setServerLocation(String serverLocation) {
        if (TextUtils.equals(this.serverLocation, serverLocation)) {
            return;
        }
        this.serverLocation = serverLocation;
        mStorageProtol.save("server_location", serverLocation);
    }

    public void setTenantKey(String tenantKey) {
        if (TextUtils.equals(this.tenantKey, tenantKey)) {
            return;
        }
        this.tenantKey = tenantKey;
        mStorageProtol.save("tenantKey", tenantKey);
    }

    public void setToken(String token) {
        if (TextUtils.equals(this.token, token)) {
            return;
        }
        this.token = token;
        mStorageProtol.save("token", token);
    }

    public void setUserId(String userId) {
        if (TextUtils.equals(this.userId, userId)) {
            return;
        }
        this.userId = userId;
        mStorageProtol.save("userId", userId);
    }

    public void setUuId(String uuId) {
        if (TextUtils.equals(this.uuId, uuId)) {
            return;
        }
        this.uuId = uuId;
        mStorageProtol.save("uuid", uuId);
    }
    // 内部类，用于创建单例对象
    public static final class InstanceHolder {
        /**
         * Created when the JVM first initialises InstanceHolder, which happens on the first
         * getInstances call; class initialisation runs once, so there is one instance per class
         * loader.
         */
        public static final MyUser INSTANCE = new MyUser();
    }
}
