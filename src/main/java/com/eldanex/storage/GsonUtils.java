/*
 * Wraps one shared Gson instance, configured once at class load, to turn JSON text into objects,
 * lists or plain Java values, and to turn objects back into JSON text. Most methods return null if
 * the public gson field has been set to null. parseArray and parse use the field directly.
 */
package com.eldanex.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    public final static String TAG = "GsonUtils";
    public static Gson gson;

    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    static {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().setDateFormat(DEFAULT_DATE_FORMAT).create();
        }
    }

    public static <T> T fromJson(String str, Type type) {
        if (gson != null) {
            return gson.fromJson(str, type);
        } else {
            return null;
        }
    }

    /**
     * 解析json为Array对象
     */
    public static <T> List<T> parseArray(String str, Class<T> clazz) {
        // Passing an ArrayList-of-clazz type makes Gson build elements of the given class instead
        // of generic maps. A null result, as Gson gives for null input, becomes an empty list.
        List<T> obj = gson.fromJson(str, new ArrayListParameterizedType(clazz));
        if (obj == null) {
            obj = new ArrayList<T>();
        }
        return obj;
    }

    /**
     * 解析json为对象
     */
    public static <T> T parseObject(String str, Type type) {
        if (gson != null) {
            return gson.fromJson(str, type);
        } else {
            return null;
        }
    }

    /**
     * 解析json为对象
     */
    public static <T> T parseObject(String str, Class<T> cls) {
        if (gson != null) {
            return gson.fromJson(str, cls);
        } else {
            return null;
        }
    }

    /**
     * Json转Java Object
     */
    public static Object parse(String toConvertJson) {
        // With Object as the target, Gson yields maps, lists, strings and booleans, and a Double
        // for every number.
        return gson.fromJson(toConvertJson, Object.class);
    }

    public static <T> T fromJson(String str, Class<T> cls) {
        if (gson != null) {
            return gson.fromJson(str, cls);
        } else {
            return null;
        }
    }

    /**
     * 是否为json数组
     */
    public static boolean isJsonArray(String str) {
        if (str == null) {
            return false;
        }
        try {
            // Any parse error, including malformed text, yields false instead of an exception.
            return JsonParser.parseString(str).isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 生成json文本
     */
    public static String toJSONString(Object obj) {
        if (gson != null) {
            return gson.toJson(obj);
        } else {
            return null;
        }
    }

    public static class ArrayListParameterizedType implements ParameterizedType {

        public Type elementType;

        public ArrayListParameterizedType(Type elementType) {
            this.elementType = elementType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }

        @Override
        public Type getOwnerType() {
            // ArrayList is a top-level class, so it has no owner type.
            return null;
        }
    }
}
