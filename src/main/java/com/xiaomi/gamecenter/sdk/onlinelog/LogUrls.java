/*
 * Chooses staging or production endpoints for SDK log reporting once, at construction, from the
 * provider's test-environment flag; staging uses plain HTTP and production HTTPS, and
 * LogFileUploader posts to onlineLogUrl.
 */
package com.xiaomi.gamecenter.sdk.onlinelog;

public class LogUrls {
   public String onlineLogUrl;
   public String uploadUrl;

   public LogUrls(LoggerInfoProvider provider) {
      String url;
      if (provider.isTestEnv()) {
         url = "http://staging.sdklog.example/sdkservice/api/log/reportsdklog";
      } else {
         url = "https://sdklog.example/sdkservice/api/log/reportsdklog";
      }

      this.uploadUrl = url;
      if (provider.isTestEnv()) {
         url = "http://staging.sdklog.example/sdkservice/api/log/reportsdkonlinelog";
      } else {
         url = "https://sdklog.example/sdkservice/api/log/reportsdkonlinelog";
      }

      this.onlineLogUrl = url;
      provider.isTestEnv();
      provider.isTestEnv();
      provider.isTestEnv();
   }
}
