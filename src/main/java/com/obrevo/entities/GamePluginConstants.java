/*
 * Process-wide mutable settings in static fields, starting in NORMAL_MODE with an empty plugin
 * name.
 */
package com.obrevo.entities;

import com.obrevo.entities.SDKEnvEnum;
public class GamePluginConstants {

    public static SDKEnvEnum sdkEnv = SDKEnvEnum.NORMAL_MODE;
    public static String pluginName = "";
}
