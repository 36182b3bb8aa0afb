package com.eldanex.storage;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public interface StorageProtol {

    /**
     * init
     */
    void init(Context context);

    /**
     * save object
     */
    void save(String key, Object value);

    /**
     * save objects
     */
    void save(Map<String, Object> datas);

    /**
     * get object
     */
   String getString(String key);

    /**
     * get object
     */
   String getString(String key, String def);

    /**
     * get object
     */
   double getDouble(String key);

    /**
     * get object
     */
   double getDouble(String key, double def);

    /**
     * get object
     */
   float getFloat(String key);

    /**
     * get object
     */
   float getFloat(String key, float def);

    /**
     * get object
     */
   int getInt(String key);

    /**
     * get object
     */
   int getInt(String key, int def);

    /**
     * get object
     */
   long getLong(String key);
    /**
     * get object
     */
   long getLong(String key, long def);

    /**
     * get object
     */
   boolean getBoolean(String key);

    /**
     * get object
     */
   boolean getBoolean(String key, boolean def);


    /**
     * get object
     */
   Set<String> getSet(String key);

    /**
     * get object
     */
   Set<String> getSet(String key, Set<String> def);

    /**
     * remove object
     */
    void remove(String key);

    /**
     * clear
     */
    void clearAll();

}
