package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library cannot load on the JVM.
 * Only the members the app calls. Each store (one per mmap ID) keeps its entries in memory and
 * writes them all to the file "<root>/<mmapID>" after every change, so values survive a restart
 * of the process. Parcelables are stored as the bytes of their parcel, as MMKV does.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static final byte T_BOOL = 1, T_INT = 2, T_LONG = 3, T_FLOAT = 4, T_DOUBLE = 5,
            T_STRING = 6, T_SET = 7, T_BYTES = 8;

    private static String rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final String mmapID;
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(String mmapID, File file) {
        this.mmapID = mmapID;
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        String root = context.getFilesDir().getAbsolutePath() + "/mmkv";
        synchronized (stores) {
            if (!root.equals(rootDir)) {
                stores.clear();
                rootDir = root;
            }
        }
        new File(root).mkdirs();
        return root;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (stores) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = stores.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID, new File(rootDir, mmapID));
                stores.put(mmapID, kv);
            }
            return kv;
        }
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return mmkvWithID(mmapID);
    }

    public String mmapID() {
        return mmapID;
    }

    // ---- encode ----

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return value == null ? removeKey(key) : put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return value == null ? removeKey(key) : put(key, new LinkedHashSet<>(value));
    }

    public boolean encode(String key, byte[] value) {
        return value == null ? removeKey(key) : put(key, value.clone());
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return removeKey(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode ----

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0d);
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new LinkedHashSet<>((Set<String>) v) : defaultValue;
    }

    public byte[] decodeBytes(String key) {
        Object v = get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : null;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null || tClass == null) {
            return defaultValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator =
                    (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator == null ? defaultValue : creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public boolean containsKey(String key) {
        synchronized (values) {
            return values.containsKey(key);
        }
    }

    public String[] allKeys() {
        synchronized (values) {
            return values.keySet().toArray(new String[0]);
        }
    }

    public void removeValueForKey(String key) {
        removeKey(key);
    }

    public void removeValuesForKeys(String[] keys) {
        synchronized (values) {
            for (String key : keys) {
                values.remove(key);
            }
            save();
        }
    }

    public void clearAll() {
        synchronized (values) {
            values.clear();
            save();
        }
    }

    public void sync() {
        synchronized (values) {
            save();
        }
    }

    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        if (all == null || all.isEmpty()) {
            return 0;
        }
        int count = 0;
        synchronized (values) {
            for (Map.Entry<String, ?> e : all.entrySet()) {
                Object v = e.getValue();
                if (e.getKey() == null || v == null) {
                    continue;
                }
                if (v instanceof Set) {
                    LinkedHashSet<String> set = new LinkedHashSet<>();
                    for (Object o : (Set<?>) v) {
                        set.add(String.valueOf(o));
                    }
                    v = set;
                }
                values.put(e.getKey(), v);
                count++;
            }
            save();
        }
        return count;
    }

    // ---- SharedPreferences ----

    @Override
    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException("Intentionally Not Supported. Use allKeys() instead, getAll() not implement because type-erasure inside mmkv");
    }

    @Override
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        return decodeStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return decodeFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return containsKey(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // ---- SharedPreferences.Editor ----

    @Override
    public Editor putString(String key, String value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        encode(key, values);
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor remove(String key) {
        removeKey(key);
        return this;
    }

    @Override
    public Editor clear() {
        clearAll();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }

    // ---- storage ----

    private Object get(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    private boolean put(String key, Object value) {
        synchronized (values) {
            values.put(key, value);
            return save();
        }
    }

    private boolean removeKey(String key) {
        synchronized (values) {
            values.remove(key);
            return save();
        }
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                Object v;
                switch (type) {
                    case T_BOOL: v = in.readBoolean(); break;
                    case T_INT: v = in.readInt(); break;
                    case T_LONG: v = in.readLong(); break;
                    case T_FLOAT: v = in.readFloat(); break;
                    case T_DOUBLE: v = in.readDouble(); break;
                    case T_STRING: v = readString(in); break;
                    case T_SET: {
                        int n = in.readInt();
                        Set<String> set = new LinkedHashSet<>();
                        for (int j = 0; j < n; j++) {
                            set.add(readString(in));
                        }
                        v = set;
                        break;
                    }
                    case T_BYTES: {
                        byte[] b = new byte[in.readInt()];
                        in.readFully(b);
                        v = b;
                        break;
                    }
                    default: throw new IOException("bad type " + type);
                }
                values.put(key, v);
            }
        } catch (IOException e) {
            // A damaged file is dropped, as MMKV drops data that fails its CRC check.
            values.clear();
        }
    }

    private boolean save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Boolean) {
                    out.writeByte(T_BOOL);
                    out.writeBoolean((Boolean) v);
                } else if (v instanceof Integer) {
                    out.writeByte(T_INT);
                    out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeByte(T_LONG);
                    out.writeLong((Long) v);
                } else if (v instanceof Float) {
                    out.writeByte(T_FLOAT);
                    out.writeFloat((Float) v);
                } else if (v instanceof Double) {
                    out.writeByte(T_DOUBLE);
                    out.writeDouble((Double) v);
                } else if (v instanceof String) {
                    out.writeByte(T_STRING);
                    writeString(out, (String) v);
                } else if (v instanceof Set) {
                    out.writeByte(T_SET);
                    Set<?> set = (Set<?>) v;
                    out.writeInt(set.size());
                    for (Object o : set) {
                        writeString(out, String.valueOf(o));
                    }
                } else {
                    byte[] b = (byte[]) v;
                    out.writeByte(T_BYTES);
                    out.writeInt(b.length);
                    out.write(b);
                }
            }
        } catch (IOException e) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(tmp)) {
            fos.write(bytes.toByteArray());
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    // writeUTF is limited to 64 KB, so strings are written as length + UTF-8 bytes.
    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, java.nio.charset.StandardCharsets.UTF_8);
    }
}
