/*
 * Holds the signed-in account as a process-wide singleton and persists it in MMKV under two keys,
 * one with the parcelled account and one with a mid string. getInstance lazily loads from storage
 * with double-checked locking. createFromLogin and createFromScheme build a new account, make it
 * the instance and save it, and clearSession drops the instance and both keys. MMKV stores and
 * restores the object through its Parcelable code, so the field order there defines the stored
 * format.
 */
package com.welbenia.common.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.cloud.router.mobile.SchemeGameBean;
import com.welbenia.common.mmkv.PMMKV;
import com.tencent.mmkv.MMKV;

public final class MilinkAccount implements Parcelable {

    /**
     * Volatile so the unlocked null check in getInstance sees an account published by another
     * thread; the create methods and clearSession write it without taking the lock.
     */
    public static volatile MilinkAccount instance;

    public long   uuid;
    public String serviceToken;
    public String securityKey;
    public String passToken;

    public String mid       = "";
    /** Base64(uuid) */
    public String base64Uuid;

    public MilinkAccount() {}

    // ── 单例 ──────────────────────────────────────────────────────────

    public static MilinkAccount getInstance() {
        if (instance == null) {
            synchronized (MilinkAccount.class) {
                // If loadFromStorage throws, instance stays null and getInstance returns null;
                // otherwise it holds a stored account or an empty one.
                if (instance == null) loadFromStorage();
            }
        }
        return instance;
    }

    // ── 创建账号 ──────────────────────────────────────────────────────

    public static MilinkAccount createFromLogin(String uuid, String serviceToken, String mid) {
        try {
            MilinkAccount account = new MilinkAccount();
            account.serviceToken = serviceToken;
            // A uuid that is not a decimal long throws NumberFormatException, which is caught
            // below, so the method returns null before instance or storage are touched.
            account.uuid         = Long.parseLong(uuid);
            account.mid          = TextUtils.isEmpty(mid) ? "" : mid;
            if (account.uuid > 0) {
                // Only positive uuids get an encoding, built from the uuid's decimal digits: 12345
                // becomes the bytes of "12345", encoded as MTIzNDU with no padding or line break.
                // Otherwise base64Uuid stays null and getBase64Uuid returns "".
                account.base64Uuid = Base64.encodeToString(
                        String.valueOf(account.uuid).getBytes(),
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            }
            instance = account;
            // The mid key falls back to the uuid as text when mid is empty, so loadFromStorage,
            // which needs that key to be non-null, can restore the account.
            saveToStorage(account, TextUtils.isEmpty(mid) ? String.valueOf(account.uuid) : mid);
            AccountManger.Companion.getInstance().saveAccount(account);
            return account;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从 SchemeGameBean 创建账号，同时填入 mid / base64Uuid
     */
    public static MilinkAccount createFromScheme(SchemeGameBean bean) {
        // Unlike createFromLogin, the uuid arrives already numeric from the bean, and the account
        // is not passed to AccountManger.
        if (bean == null) return null;
        String id = bean.getMid();
        try {
            MilinkAccount account = new MilinkAccount();
            account.serviceToken = bean.getServiceToken();
            account.uuid         = bean.getFUid();
            account.mid          = TextUtils.isEmpty(id) ? "" : id;
            if (account.uuid > 0) {
                account.base64Uuid = Base64.encodeToString(
                        String.valueOf(account.uuid).getBytes(),
                        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            }
            instance = account;
            saveToStorage(account, TextUtils.isEmpty(id) ? String.valueOf(account.uuid) : id);
            return account;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clearSession() {
        try {
            instance = null;
            // instance is cleared first, so the next getInstance reloads; when MMKV is unavailable
            // the keys are left, but loadFromStorage then yields an empty account anyway.
            AccountManger.Companion.getInstance().clearLoginCache();
            MMKV kv = PMMKV.getInstance().getMmkv();
            if (kv == null) return;
            kv.removeValueForKey("account_byte_message");
            kv.removeValueForKey("account_mid");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ── Getters ──────────────────────────────────────────────────────

    public long   getUuid()        { return uuid; }
    /**
     * A null or empty token is replaced in the field itself by "", so callers never receive null.
     */
    public String getServiceToken(){ if (TextUtils.isEmpty(serviceToken)) serviceToken = ""; return serviceToken; }
    public String getMid()         { return mid; }
    public String getBase64Uuid()  { if (TextUtils.isEmpty(base64Uuid))  base64Uuid  = ""; return base64Uuid; }

    // The older screens read the account id and token under these names.
    public long   getUserId()      { return uuid; }
    public long   getFuid()        { return uuid; }
    public long   getUid()         { return uuid; }
    public String getToken()       { return getServiceToken(); }
    /** The older payment screen's order request carries the account id under this name. */
    public long   getDeviceId()    { return uuid; }

    /**
     * Signs out: the stored session is cleared (see clearSession).
     */
    public static void logout() { clearSession(); }

    public void reloadFromStorage() {
        // Replaces the shared instance, not this object; a caller holding this reference keeps the
        // old values.
        synchronized (MilinkAccount.class) { loadFromStorage(); }
    }

    @Override
    public String toString() {
        return "MilinkAccount{uuid=" + uuid
                + ", serviceToken='" + serviceToken + "'"
                + ", securityKey='"  + securityKey  + "'"
                + ", passToken='"    + passToken    + "'"
                + ", mid='"          + mid          + "'"
                + ", base64Uuid='"   + base64Uuid   + "'}";
    }

    // ── Parcelable ───────────────────────────────────────────────────

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads; changing one without the other
        // breaks restoring stored accounts.
        dest.writeLong(uuid);
        dest.writeString(serviceToken);
        dest.writeString(securityKey);
        dest.writeString(passToken);
        dest.writeString(mid);
        dest.writeString(base64Uuid);
    }

    public static final Parcelable.Creator<MilinkAccount> CREATOR =
            new Parcelable.Creator<MilinkAccount>() {
                @Override
                public MilinkAccount createFromParcel(Parcel in) { return new MilinkAccount(in); }
                @Override
                public MilinkAccount[] newArray(int size) { return new MilinkAccount[size]; }
            };

    public MilinkAccount(Parcel in) {
        uuid         = in.readLong();
        serviceToken = in.readString();
        securityKey  = in.readString();
        passToken    = in.readString();
        mid          = in.readString();
        base64Uuid   = in.readString();
    }

    // ── 持久化 ────────────────────────────────────────────────────────

    public static void loadFromStorage() {
        try {
            MMKV kv = PMMKV.getInstance().getMmkv();
            if (kv == null) { instance = new MilinkAccount(); return; }
            MilinkAccount account = kv.decodeParcelable("account_byte_message", MilinkAccount.class);
            String storedMid      = kv.decodeString("account_mid");
            // Both keys must be present; an account without its mid entry is treated as signed out
            // and replaced by an empty account with uuid 0.
            instance = (account != null && storedMid != null) ? account : new MilinkAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveToStorage(MilinkAccount account, String mid) {
        try {
            MMKV kv = PMMKV.getInstance().getMmkv();
            if (kv == null) return;
            kv.encode("account_byte_message", account);
            kv.encode("account_mid", mid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
