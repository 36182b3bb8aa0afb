/*
 * Groups shared string keys and int codes in one interface, so any class can read them as
 * compile-time constants. Interface fields are implicitly public, static and final, so these
 * values are inlined into the classes that read them at build time, and changing one needs those
 * classes rebuilt too.
 */
package com.obrevo.game.utils;

public interface Constant {

    String SDK_VERSION = "V4.10.0_20240111-23.0.0-bate-best(touch)";

    String SET_XML_NAME = "gamemsdk_set_xml";

    String VIDEO_BITRATE_POSTION = "VideoBitrate";

    String RECORDID = "recordid";

    String MODEL = "model";
    String OS = "os";


    String HOST_URL = "hostUrl";
    String TENANTKEY = "tenantKey";
    String SECRETKEY = "secretKey";
    String USERID = "userId";
    String TOKEN = "token";
    String SECRET = "secret";
    String NODEID = "nodeId";
    String GSID = "gsId";
    String INSTANCEID = "instanceId";
    String CODEC_TYPE = "codecType";
    String CONNECT_TYPE = "connectType";
    String GAMEID = "gameId";

    String CODECSTARTTIMEVIEW = "CODECSTARTTIME";
    String CODECENDTIMEVIEW = "CODECENDTIME";
    String ONKEYDOWNTIMEVIEW = "ONKEYDOWNTIME";
    String ONKEYSENDTIMEVIEW = "SENDCODETIME";

    String WL_OAID = "obrevo_oaid";

    /**
     * Both int constants here are plain literals with no range checks, and callers compare against
     * the inlined value.
     */
    int CODECERROR = 10000;

    String SERVER_LOCATION = "server_location";
    String EXTINFO = "ext_info";
    String UUID = "uuid";

    /**
     * 返回码
     */
    int RESULT_CODE_SUCCUSS = 200;

    String GS2CLIENT_TIMEOUT_KEY = "gs2client_timeout";
}
