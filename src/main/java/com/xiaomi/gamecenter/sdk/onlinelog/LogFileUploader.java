/*
 * Reads a log file line by line, decrypts each line and sends the collected text, with device and
 * game details, as one JSON log entry by HTTP POST to the online log endpoint. run decrypts
 * through decryptLine, picks up the uploadIndex and type header lines and a log type from
 * classifyLogType, then gathers identifiers from the LoggerInfoProvider and hands everything to
 * uploadLog. The file is deleted only when nothing was read or uploadLog returns true, so a failed
 * upload leaves it on disk. uploadLog is static and takes its Gson instance and endpoint from the
 * shared LogConfigHolder.
 */
package com.xiaomi.gamecenter.sdk.onlinelog;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.xiaomi.gamecenter.sdk.onlinelog.entity.UploadJsonListLogEntity;
import com.xiaomi.gamecenter.sdk.onlinelog.entity.UploadJsonLogEntity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;

public class LogFileUploader implements Runnable {
   public final String filePath;
   /**
    * Supplies the OAID, user agent, game id, version name, fuid and Context that run copies into
    * the upload.
    */
   public LoggerInfoProvider infoProvider;
   /**
    * Taken from the first decrypted line starting with "uploadIndex=" and only while still empty,
    * so a value already set is kept across later runs.
    */
   public String uploadIndex;
   /**
    * When set, run appends a source tag to the text and uploadLog labels the entry "file_log"
    * instead of "runtime".
    */
   public final boolean addFileSourceTag;

   public LogFileUploader(String filePath, boolean addFileSourceTag, LoggerInfoProvider infoProvider) {
      this.filePath = filePath;
      this.addFileSourceTag = addFileSourceTag;
      this.infoProvider = infoProvider;
   }

   // Lines are stored DES-encrypted and Base64-encoded; a line that cannot be decrypted is returned as it is.
   public final String decryptLine(String line) {
      try {
         // DESKeySpec reads only the first 8 bytes of the given key material.
         DESKeySpec keySpec = new DESKeySpec("RuntimeLogWriter".getBytes(StandardCharsets.UTF_8));
         SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
         byte[] encrypted = Base64.decode(line, Base64.NO_WRAP);
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, key);
         byte[] decrypted = cipher.doFinal(encrypted);
         // Decoded with the platform default charset.
         return new String(decrypted);
      } catch (Exception e) {
         return line;
      }
   }

   @Override
   public void run() {
      String logType = "";
      File file = new File(this.filePath);
      // A missing or zero-length file is left alone: nothing is uploaded and nothing is deleted.
      if (file.exists() && file.length() != 0L) {
         StringBuffer buffer = new StringBuffer();
         LineNumberReader reader = null;
         FileInputStream stream = null;
         String type = "";
         boolean tooLong = false;
         try {
            stream = new FileInputStream(this.filePath);
            reader = new LineNumberReader(new InputStreamReader(stream));
            String line;
            // Once tooLong is set, the next line is still read before the loop ends, and that line
            // is dropped.
            while ((line = reader.readLine()) != null && !tooLong) {
               String decrypted = this.decryptLine(line);
               // The header lines stay in the buffer too, so they are uploaded along with the rest
               // of the text.
               if (TextUtils.isEmpty(this.uploadIndex) && decrypted.startsWith("uploadIndex=")) {
                  this.uploadIndex = decrypted.replace("uploadIndex=", "");
               }

               if (TextUtils.isEmpty(type) && decrypted.startsWith("type=")) {
                  type = decrypted.replace("type=", "");
               }

               // Collect at most 4 MB of content; reading stops after the first line that does not fit
               if (decrypted.length() + buffer.length() < 4194304L) {
                  buffer.append(decrypted);
                  buffer.append(System.lineSeparator());
               } else {
                  tooLong = true;
               }

               // Reassigned on every line, so the result reflects only the last line processed,
               // including a line that did not fit; a "binderDied:" marker on an earlier line is
               // lost if a later line has none.
               logType = classifyLogType(decrypted, true);
            }
         } catch (IOException ignored) {
            // upload whatever has been read so far
         } finally {
            try {
               if (reader != null) {
                  reader.close();
               }

               if (stream != null) {
                  stream.close();
               }
            } catch (IOException ignored) {
            }
         }

         // An empty buffer, for example when the first read fails, skips the upload but still
         // reaches the delete below.
         if (!TextUtils.isEmpty(buffer)) {
            if (this.addFileSourceTag) {
               // No line separator is added before the tag, so it follows directly after the last
               // line's separator.
               buffer.append("this log come form file");
            }

            String content = buffer.toString();
            String oaid = this.infoProvider.getOAID();
            String userAgent = this.infoProvider.getUserAgent();
            String gameId = this.infoProvider.getGameId();
            String versionName = this.infoProvider.getVersionName();
            String fuid = this.infoProvider.getFuid();
            int[] processInfo;
            int pid;
            // findProcessIdAndUid returns {pid, uid} for the process named after the package; if
            // there is no Context or no match, pid is sent as 0.
            if (this.infoProvider.getContext() != null && (processInfo = LogUtils.findProcessIdAndUid(this.infoProvider.getContext(), this.infoProvider.getContext().getPackageName())) != null) {
               pid = processInfo[0];
            } else {
               pid = 0;
            }

            if (!uploadLog(content, this.uploadIndex, "", type, logType, this.addFileSourceTag, tooLong, oaid, userAgent, gameId, versionName, fuid, pid)) {
               // A failed upload returns before the delete, so the same file is read again on the
               // next run.
               return;
            }
         }

         file.delete();
      }
   }

   public static boolean uploadLog(String content, String uploadIndex, String subEvent, String type, String logType, boolean fromFile, boolean tooLong, String oaid, String userAgent, String gameId, String versionName, String fuid, int pid) {
      // The separator is used as a regex; with "\n" as the separator, "a\nb\n" becomes "a&&b&&".
      String msg = content.replaceAll(System.lineSeparator(), "&&");
      String extra;
      if (fromFile) {
         extra = "file_log";
      } else {
         extra = "runtime";
      }

      // For example, fromFile true, logType "killGame" and tooLong true give
      // "file_log_killGame_strTooLong".
      if (!TextUtils.isEmpty(logType)) {
         if (TextUtils.isEmpty(extra)) {
            extra = logType;
         } else {
            extra = extra + "_" + logType;
         }
      }

      if (tooLong) {
         extra = extra + "_strTooLong";
      }

      String event;
      // A file with no "type=" line is reported under the default event name.
      if (TextUtils.isEmpty(type)) {
         event = "MiGameSDK_Other";
      } else {
         event = type;
      }

      long time = System.currentTimeMillis();
      String encodedOaid;
      if (!TextUtils.isEmpty(oaid)) {
         try {
            // URL-safe Base64 without line wraps, with '=' padding turned into '.'; if encryption
            // or encoding throws, the plain OAID is sent.
            encodedOaid = Base64.encodeToString(LogUtils.aesEncrypt(oaid, "".getBytes("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP).replaceAll("=", ".");
         } catch (Exception e) {
            encodedOaid = oaid;
         }
      } else {
         encodedOaid = oaid;
      }

      if (!TextUtils.isEmpty(msg)) {
         try {
            // If this throws, msg keeps the plain "&&"-joined text.
            msg = Base64.encodeToString(LogUtils.aesEncrypt(msg, "".getBytes("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP).replaceAll("=", ".");
         } catch (Exception ignored) {
         }
      }

      // tid is the id of the thread running the upload, which is the worker thread when called
      // from run.
      UploadJsonLogEntity entity = (new UploadJsonLogEntity.Builder()).uid(fuid).oaid(encodedOaid).pid(pid).tid(Thread.currentThread().getId()).level("").event(event).subEvent(subEvent).msg(msg).extra(extra).time(time).ua(userAgent).uploadIndex(uploadIndex).version(versionName).network((String)null).game(gameId).build();
      UploadJsonListLogEntity logList = new UploadJsonListLogEntity();
      // Each call sends a list holding exactly one entry.
      logList.getLogList().add(entity);
      LogConfigHolder config = LogConfigHolder.getInstance();
      // The Gson instance is created on first use and kept on the shared config for later calls.
      if (config.gson == null) {
         config.gson = new Gson();
      }

      HttpRequest2 request = new HttpRequest2(config.logUrls.onlineLogUrl);
      // With this flag cleared, the request takes the POST branch below.
      request.mAppendParams = false;
      String body = config.gson.toJson(logList);
      RequestResult result;
      if (request.mAppendParams) {
         result = new RequestResult();
         request.appendParamsToUrl();
         HttpURLConnection connection = null;
         InputStream inputStream = null;
         BufferedInputStream bufferedStream = null;
         ByteArrayOutputStream outputStream = null;
         try {
            request.mURL = new URL(request.urlString);
            System.currentTimeMillis();
            connection = (HttpURLConnection) request.mURL.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(8000);
            connection.setRequestMethod("GET");
            connection.addRequestProperty("Authorization", HttpRequest2.basicAuthHeader());
            connection.addRequestProperty("Connection", "close");
            int responseCode = connection.getResponseCode();
            System.currentTimeMillis();
            if (responseCode != 200) {
               Map<String, List<String>> headerFields = connection.getHeaderFields();
               for (String key : headerFields.keySet()) {
                  List<String> values = headerFields.get(key);
               }

               result.status = RequestStatus.IO_ERROR;
               try {
                  connection.disconnect();
               } catch (Throwable ignored) {
               }
            } else {
               inputStream = connection.getInputStream();
               bufferedStream = new BufferedInputStream(inputStream);
               outputStream = new ByteArrayOutputStream();
               byte[] chunk = new byte[1024];
               int read;
               while ((read = bufferedStream.read(chunk)) != -1) {
                  outputStream.write(chunk, 0, read);
               }

               result.status = RequestStatus.OK;
               result.content = outputStream.toString();
               try {
                  connection.disconnect();
                  bufferedStream.close();
                  outputStream.close();
                  if (inputStream != null) {
                     inputStream.close();
                  }
               } catch (Throwable ignored) {
               }
            }
         } catch (Throwable e) {
            try {
               if (connection != null) {
                  connection.disconnect();
               }

               if (bufferedStream != null) {
                  bufferedStream.close();
               }

               if (outputStream != null) {
                  outputStream.close();
               }

               if (inputStream != null) {
                  inputStream.close();
               }
            } catch (Throwable ignored) {
            }

            result.status = RequestStatus.IO_ERROR;
         }
      } else {
         result = new RequestResult();
         request.appendParamsToUrl();
         BufferedInputStream inputStream = null;
         ByteArrayOutputStream outputStream = null;
         PrintWriter writer = null;
         try {
            long startTime = System.currentTimeMillis();
            HttpURLConnection connection = (HttpURLConnection) new URL(request.urlString).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Authorization", HttpRequest2.basicAuthHeader());
            connection.addRequestProperty("Connection", "close");
            // The JSON body is written before getResponseCode, which sends the request and waits
            // for the reply.
            writer = new PrintWriter(connection.getOutputStream());
            writer.write(body);
            writer.flush();
            int responseCode = connection.getResponseCode();
            long duration = System.currentTimeMillis() - startTime;
            // Any non-200 code stores a JSON description of the request in result.content and
            // marks IO_ERROR, so the method returns false.
            if (connection.getResponseCode() != 200) {
               // describe the failed request in the result
               JSONObject error = new JSONObject();
               error.put("url", request.urlString);
               error.put("response_code", responseCode);
               error.put("post", body);
               error.put("method", "post");
               error.put("duration", duration);
               result.content = error.toString();
               result.status = RequestStatus.IO_ERROR;
            } else {
               // The reply is read fully in 1 KB chunks and decoded as UTF-8.
               inputStream = new BufferedInputStream(connection.getInputStream());
               outputStream = new ByteArrayOutputStream();
               byte[] chunk = new byte[1024];
               int read;
               while ((read = inputStream.read(chunk)) != -1) {
                  outputStream.write(chunk, 0, read);
                  outputStream.flush();
               }

               String response = outputStream.toString("utf-8");
               result.status = RequestStatus.OK;
               result.content = response;
               try {
                  outputStream.close();
                  inputStream.close();
               } catch (IOException e) {
                  // Failure to close the streams still reports the upload as successful, since the
                  // status is already OK.
                  return result.status == RequestStatus.OK;
               }
            }

            writer.close();
         } catch (Throwable e) {
            try {
               if (outputStream != null) {
                  outputStream.close();
               }

               if (inputStream != null) {
                  inputStream.close();
               }

               if (writer != null) {
                  writer.close();
               }
            } catch (IOException ignored) {
            }

            result = null;
         }
      }

      // True only for an HTTP 200 reply read without error.
      return result != null && result.status == RequestStatus.OK;
   }

   /**
    * "binderDied:" takes precedence: a line holding both markers gives "killGame";
    * "UIInterruptReport:" counts only when detectInterrupt is true, and any other line gives "".
    */
   public static String classifyLogType(String line, boolean detectInterrupt) {
      if (line.contains("binderDied:")) {
         return "killGame";
      } else {
         return detectInterrupt && line.contains("UIInterruptReport:") ? "mayKillGame" : "";
      }
   }
}
