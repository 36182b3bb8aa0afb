/*
 * Receives string commands from plugins through invoke, checks the argument count, casts the
 * arguments and hands them to a private handler that calls AgilePluginManager. An empty command,
 * an unknown command or a wrong argument count all yield null, so callers must treat null as not
 * handled.
 */
package com.calbetra.agileplugin.bridge;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.calbetra.agileplugin.AgilePluginManager;

import model.UpdateResult;

import org.json.JSONObject;

/**
 * AgilePluginBridge 提供给插件调用宿主接口的桥梁
 *
 * @Note：一定要注意兼容性，避免插件和宿主版本不同，桥梁缺失方法，导致插件运行异常
 */
public class AgilePluginBridge {

  /**
   * 插件调用该方法，才能交给宿主ContentResolver处理
   * @param auth ContentResolver authority
   * @param uri ContentResolver uri
   * @return 宿主ContentResolver可识别uri
   */

  private Uri contentResolverUriConvert(String auth, Uri uri) {
    return AgilePluginManager.instance().contentResolverUriConvert(auth, uri);
  }

  /**
   * 主动触发插件升级
   * @param pluginName 插件名称
   */
  private String updatePlugin(String pluginName) {
    UpdateResult updateResult = AgilePluginManager.instance().getPlugin(pluginName).update();
    // The keys result, version and note are the ones AgilePluginRuntime.checkUpdate reads back
    // with optInt, optLong and optString.
    JSONObject jObj = new JSONObject();
    try{
      jObj.put("result", updateResult.code);
      jObj.put("version", updateResult.version);
      jObj.put("note", updateResult.note);
    } catch (Exception e) {
      Log.e("APlugin", "to json string error: ", e);
    }
    // If a put fails, the error is logged and the keys added so far are still returned.
    return jObj.toString();
  }

  public Object invoke(String cmd, Object... args) {
    if(TextUtils.isEmpty(cmd)) {
      return null;
    }
    switch (cmd) {
      case "content_resolver_uri_convert": {
        if(2 == args.length) {
          String auth = (String)args[0];
          Uri uri = (Uri)args[1];
          return contentResolverUriConvert(auth, uri);
        }
        break;
      }
      case "update_plugin": {
        if(1 == args.length) {
          String pluginName = (String)args[0];
          return updatePlugin(pluginName);
        }
        break;
      }
      case "": {

        break;
      }
    }
    return null;
  }
}
