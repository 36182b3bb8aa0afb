/*
 * Holds one plugin's description and converts it to and from a flat JSON object whose keys match
 * the field names. fromJson fills defaults for absent keys and returns null on empty or unparsable
 * input. toJson leaves out empty strings but always writes size and the five flags. After a round
 * trip, a null string field therefore comes back as "", and an empty version comes back as "0".
 */
package com.calbetra.agileplugin;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

public class PluginInfo {
    /**应用包名**/
    public String name;
    /**应用MD5**/
    public String md5;
    /**应用大小**/
    public long   size;
    /**应用下载地址**/
    public String url;
    /**插件apk的文件路径**/
    public String path;
    /**插件的具体文件**/
    public String file;
    /**插件application**/
    public String application;
    /**插件的版本**/
    public String version;
    /**是否是优先启动的插件**/
    public boolean optStartUp;
    /**是否是bundle插件**/
    public boolean bundle;
    /**是否是三方*/
    public boolean isThird;
    /**是否需要动态代理功能**/
    public boolean dynamicProxyEnable;
    /**是否合并资源**/
    public boolean mergeResource;

    //--------功能方法区域--------
    public static PluginInfo fromJson(String jsonString){
        // Null or empty text yields null without logging; malformed JSON is logged and also yields
        // null, so callers must check the result.
        if(jsonString == null || "".equals(jsonString)){
            return null;
        }
        try {
            JSONObject jobj = new JSONObject(jsonString);
            PluginInfo pi = new PluginInfo();
            pi.name = jobj.optString("name","");
            pi.md5 = jobj.optString("md5","");
            pi.size = jobj.optLong("size",0);
            pi.url = jobj.optString("url","");
            pi.path = jobj.optString("path","");
            pi.file = jobj.optString("file","");
            pi.application = jobj.optString("application","");
            // A missing version becomes "0" rather than an empty string, unlike the other text
            // fields.
            pi.version = jobj.optString("version","0");
            pi.optStartUp = jobj.optBoolean("optStartUp",false);
            pi.bundle = jobj.optBoolean("bundle",false);
            pi.isThird = jobj.optBoolean("isThird",false);
            pi.dynamicProxyEnable = jobj.optBoolean("dynamicProxyEnable",false);
            pi.mergeResource = jobj.optBoolean("mergeResource",false);
            return pi;
        }catch (Exception e){
            Log.e("APlugin","init plugin info error: ", e);
        }
        return null;
    }

    public String toJson(){
        JSONObject jobj = new JSONObject();
        try {
            // Null or empty strings are skipped, so fromJson later reads them back through its
            // defaults.
            if(!TextUtils.isEmpty(name))
            jobj.put("name",name);

            if(!TextUtils.isEmpty(md5))
            jobj.put("md5",md5);

            // Numbers and booleans are written unconditionally, so a size of 0 still appears in
            // the output.
            jobj.put("size",size);

            if(!TextUtils.isEmpty(url))
                jobj.put("url",url);

            if(!TextUtils.isEmpty(path))
                jobj.put("path",path);

            if(!TextUtils.isEmpty(file))
                jobj.put("file",file);

            if(!TextUtils.isEmpty(application))
                jobj.put("application",application);

            if(!TextUtils.isEmpty(version))
                jobj.put("version",version);

            jobj.put("optStartUp",optStartUp);
            jobj.put("bundle",bundle);
            jobj.put("isThird",isThird);
            jobj.put("dynamicProxyEnable",dynamicProxyEnable);
            jobj.put("mergeResource",mergeResource);

        }catch (Exception e){
            Log.e("APlugin","to json string error: ", e);
        }
        return jobj.toString();
    }

}
