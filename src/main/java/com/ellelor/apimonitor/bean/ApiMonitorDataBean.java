/*
 * Carries one monitored API request, with app and user identity, the request target (scheme, host,
 * port, path, resolved IPs, net code), phase timings, success or error text and byte sizes, and
 * moves it across an Android Parcel. The nested Builder collects these values, summing repeated
 * timing additions, and build() hands everything to the full constructor. writeToParcel and the
 * Parcel constructor keep one shared field order, so a record written by one reads back correctly
 * only through the other. Nullable boxed numbers are written behind a presence byte, 0 for null
 * and 1 followed by the value, so null survives the round trip.
 */
package com.ellelor.apimonitor.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ApiMonitorDataBean implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances, and createFromParcel hands
     * the Parcel to the Parcel constructor, which reads the fields in the order writeToParcel
     * wrote them.
     */
    public static final Creator<ApiMonitorDataBean> CREATOR = new Parcelable.Creator<ApiMonitorDataBean>() {
        @Override
        public ApiMonitorDataBean createFromParcel(Parcel source) {
            return new ApiMonitorDataBean(source);
        }

        @Override
        public ApiMonitorDataBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as the
            // Parcelable.Creator contract expects.
            return new ApiMonitorDataBean[size];
        }
    };

    private String appId;
    /**
     * 用户id
     */
    private String userId;
    /**
     * app版本号
     */
    private int appVersionCode;
    /**
     * sdk 版本号
     */
    private int sdkVersionCode;
    /**
     * app渠道包
     */
    private String channel;
    /**
     * 请求开始时间戳
     */
    private long dateTime;
    private String scheme;
    private String host;

    /**
     * Boxed so that a missing port can be null and cross a Parcel as null, but a bean made through
     * Builder always gets a non-null value, because Builder keeps port as an int that defaults to
     * 0.
     */
    private Integer port;
    private String path;
    /**
     * Null when no IP was ever recorded, since Builder.addIp creates the list only on its first
     * non-empty IP.
     */
    private List<String> ips;
    /**
     * Boxed so that "no code" stays distinct from 0, and a null netCode is kept through the
     * presence byte in writeToParcel.
     */
    private Integer netCode;
    /**
     * dns解析时长
     */
    private Long dns;

    /**
     * 握手时长
     */
    private Long handShake;

    /**
     * 连接时长
     */
    private Long connect;

    /**
     * 请求发送时长
     */
    private Long requestDataSend;

    /**
     * 响应头时长
     */
    private Long responseFirstByte;

    /**
     * 响应全部时长
     */
    private Long responseAllByte;

    /**
     * 全部时长
     */
    private Long allDuration;

    /**
     * 是否成功
     */
    private boolean isSuccess;

    /**
     * 错误码
     */
    private String errorMsg;

    /**
     * 错误码描述
     */
    private String errorMsgDesc;

    /**
     * 请求头大小
     */
    private Long lastRequestHeadLength;
    /**
     * 请求体大小
     */
    private Long lastRequestBodyLength;
    /**
     * 响应大小
     */
    private Long lastResponseByteLength;

    public Long getAllDuration() {
        return allDuration;
    }

    public String getAppId() {
        return appId;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getChannel() {
        return channel;
    }

    public Long getConnect() {
        return connect;
    }

    public long getDateTime() {
        return dateTime;
    }

    public Long getDns() {
        return dns;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorMsgDesc() {
        return errorMsgDesc;
    }

    public Long getHandShake() {
        return handShake;
    }

    public String getHost() {
        return host;
    }

    /**
     * Returns the bean's own list rather than a copy, so changes made by the caller show up in
     * this bean.
     */
    public List<String> getIps() {
        return ips;
    }

    public Long getLastRequestBodyLength() {
        return lastRequestBodyLength;
    }

    public Long getLastRequestHeadLength() {
        return lastRequestHeadLength;
    }

    public Long getLastResponseByteLength() {
        return lastResponseByteLength;
    }

    public Integer getNetCode() {
        return netCode;
    }

    public String getPath() {
        return path;
    }

    public Integer getPort() {
        return port;
    }

    public Long getRequestDataSend() {
        return requestDataSend;
    }

    public Long getResponseAllByte() {
        return responseAllByte;
    }

    public Long getResponseFirstByte() {
        return responseFirstByte;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    @Override
    public int describeContents() {
        // 0 means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here must match, in order and type, a read in the Parcel constructor,
        // because Parcel keeps no field names; adding a field needs the same position on both
        // sides.
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeInt(this.appVersionCode);
        dest.writeInt(this.sdkVersionCode);
        dest.writeString(this.channel);
        dest.writeLong(this.dateTime);
        dest.writeString(this.scheme);
        dest.writeString(this.host);
        // Presence byte scheme, for example port 443 writes byte 1 then int 443, and a null port
        // writes a single byte 0 with no int, which the reader checks before deciding whether to
        // read an int.
        if (this.port == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.port);
        }
        dest.writeString(this.path);
        // A null list is written as a null marker, which createStringArrayList turns back into
        // null rather than an empty list.
        dest.writeStringList(this.ips);
        if (this.netCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.netCode);
        }
        if (this.dns == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.dns);
        }
        if (this.handShake == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.handShake);
        }
        if (this.connect == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.connect);
        }
        if (this.requestDataSend == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.requestDataSend);
        }
        if (this.responseFirstByte == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.responseFirstByte);
        }
        if (this.responseAllByte == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.responseAllByte);
        }
        if (this.allDuration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.allDuration);
        }
        // The boolean goes out as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorMsg);
        dest.writeString(this.errorMsgDesc);
        if (this.lastRequestHeadLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.lastRequestHeadLength);
        }
        if (this.lastRequestBodyLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.lastRequestBodyLength);
        }
        if (this.lastResponseByteLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.lastResponseByteLength);
        }
    }

    /**
     * Collects one request's data step by step, often across several callbacks, and then produces
     * the bean with build(); each setter and adder returns this so that calls can be chained.
     */
    public static class Builder {
        private String appId;
        private String userId;
        private String channel;
        private String host;
        private String path;
        private String errorMsg;
        private String errorMsgDesc;
        private String scheme;
        private Integer netCode;
        private List<String> ips;
        private boolean isSuccess;
        /**
         * A primitive, so a never-set port reaches the bean as 0 and not as null.
         */
        private int port;
        private int sdkVersionCode;
        private int appVersionCode;
        /**
         * Stays 0 unless setDateTime is called, and build() passes it on unchanged.
         */
        private long dateTime;
        private Long handShake;
        private Long dns;
        private Long connect;
        private Long requestDataSend;
        private Long responseFirstByte;
        private Long responseAllByte;
        private Long allDuration;
        private Long lastRequestHeadLength;
        private Long lastRequestBodyLength;
        private Long lastResponseByteLength;

        /**
         * Adds to the running connect time instead of replacing it, and the first call starts from
         * null, so addConnect(30) then addConnect(20) leaves 50, while never calling it leaves
         * null.
         */
        public Builder addConnect(long c) {
            if (connect == null) {
                connect = c;
            } else {
                connect = connect + c;
            }
            return this;
        }

        /**
         * Adds DNS time the same way as addConnect, so the first call sets it and later calls add
         * to it, and it stays null when never called.
         */
        public Builder addDns(long c) {
            if (dns == null) {
                dns = c;
            } else {
                dns = dns + c;
            }
            return this;
        }

        /**
         * Adds handshake time to a running total, the same way as addConnect.
         */
        public Builder addHandShake(long c) {
            if (handShake == null) {
                handShake = c;
            } else {
                handShake = handShake + c;
            }
            return this;
        }


        public Builder addIp(String ip) {
            if (!TextUtils.isEmpty(ip)) {
                if (ips == null) {
                    ips = new ArrayList<>();
                }
                ips.add(ip);
            }
            return this;
        }


        /**
         * Adds to the running request-send time, starting from null on the first call.
         */
        public Builder addRequestDataSend(long c) {
            if (requestDataSend == null) {
                requestDataSend = c;
            } else {
                requestDataSend = requestDataSend + c;
            }
            return this;
        }

        /**
         * Adds to the running time for the full response, the same way as the other add methods.
         */
        public Builder addResponseAllByte(long c) {
            if (responseAllByte == null) {
                responseAllByte = c;
            } else {
                responseAllByte = responseAllByte + c;
            }
            return this;
        }

        /**
         * Adds to the running time until the first response byte, the same way as the other add
         * methods.
         */
        public Builder addResponseFirstByte(long c) {
            if (responseFirstByte == null) {
                responseFirstByte = c;
            } else {
                responseFirstByte = responseFirstByte + c;
            }
            return this;
        }

        /**
         * The bean gets the same ips list object as the builder, so addIp calls made after build()
         * also show up in beans already built.
         */
        public ApiMonitorDataBean build() {
            // The arguments are passed by position, so their order must match the constructor's
            // parameter list exactly; the int port is boxed into the Integer parameter here.
            return new ApiMonitorDataBean(appId, userId, appVersionCode, sdkVersionCode, channel, dateTime, scheme, host, port, path, ips, netCode, dns, handShake, connect, requestDataSend,
                    responseFirstByte, responseAllByte, allDuration, isSuccess, errorMsg, errorMsgDesc, lastRequestHeadLength, lastRequestBodyLength, lastResponseByteLength);
        }

        public Long getAllDuration() {
            return allDuration;
        }

        public String getAppId() {
            return appId;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getChannel() {
            return channel;
        }

        public Long getConnect() {
            return connect;
        }

        public long getDateTime() {
            return dateTime;
        }

        public Long getDns() {
            return dns;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getErrorMsgDesc() {
            return errorMsgDesc;
        }

        public Long getHandShake() {
            return handShake;
        }

        public String getHost() {
            return host;
        }

        public List<String> getIps() {
            return ips;
        }

        public Long getLastRequestBodyLength() {
            return lastRequestBodyLength;
        }

        public Long getLastRequestHeadLength() {
            return lastRequestHeadLength;
        }

        public Long getLastResponseByteLength() {
            return lastResponseByteLength;
        }

        public Integer getNetCode() {
            return netCode;
        }

        public String getPath() {
            return path;
        }

        /**
         * Returns the builder's primitive port, 0 when unset, while the bean's getPort may return
         * null.
         */
        public int getPort() {
            return port;
        }

        public Long getRequestDataSend() {
            return requestDataSend;
        }

        public Long getResponseAllByte() {
            return responseAllByte;
        }

        public Long getResponseFirstByte() {
            return responseFirstByte;
        }

        public String getScheme() {
            return scheme;
        }

        public int getSdkVersionCode() {
            return sdkVersionCode;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        /**
         * Replaces any earlier total instead of adding to it, and its primitive parameter means
         * this setter cannot clear allDuration back to null.
         */
        public Builder setAllDuration(long allDuration) {
            this.allDuration = allDuration;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDateTime(long dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        public Builder setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        public Builder setErrorMsgDesc(String errorMsgDesc) {
            this.errorMsgDesc = errorMsgDesc;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        /**
         * Takes a boxed Long, so passing null clears a length set earlier.
         */
        public Builder setLastRequestBodyLength(Long lastRequestBodyLength) {
            this.lastRequestBodyLength = lastRequestBodyLength;
            return this;
        }

        public Builder setLastRequestHeadLength(Long lastRequestHeadLength) {
            this.lastRequestHeadLength = lastRequestHeadLength;
            return this;
        }

        public Builder setLastResponseByteLength(Long lastResponseByteLength) {
            this.lastResponseByteLength = lastResponseByteLength;
            return this;
        }

        /**
         * Takes a boxed Integer, so null means "no code" and is kept through the Parcel.
         */
        public Builder setNetCode(Integer netCode) {
            this.netCode = netCode;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder setSdkVersionCode(int sdkVersionCode) {
            this.sdkVersionCode = sdkVersionCode;
            return this;
        }

        /**
         * The only way to set the success flag, which defaults to false.
         */
        public Builder setSuccess(boolean success) {
            isSuccess = success;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

    }


    /**
     * Leaves every reference field null and every primitive field 0 or false.
     */
    public ApiMonitorDataBean() {
    }

    /**
     * Stores each argument as given, including the ips list reference, and the order of its
     * parameters is the order build() depends on.
     */
    public ApiMonitorDataBean( String appId, String userId, int appVersionCode, int sdkVersionCode, String channel, long dateTime, String scheme, String host, Integer port, String path,
                              List<String> ips, Integer netCode, Long dns, Long handShake, Long connect,
                               Long requestDataSend, Long responseFirstByte, Long responseAllByte, Long allDuration, boolean isSuccess, String errorMsg, String errorMsgDesc,
                               Long lastRequestHeadLength, Long lastRequestBodyLength, Long lastResponseByteLength) {
        this.appId = appId;
        this.userId = userId;
        this.appVersionCode = appVersionCode;
        this.sdkVersionCode = sdkVersionCode;
        this.channel = channel;
        this.dateTime = dateTime;
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;
        this.ips = ips;
        this.netCode = netCode;
        this.dns = dns;
        this.handShake = handShake;
        this.connect = connect;
        this.requestDataSend = requestDataSend;
        this.responseFirstByte = responseFirstByte;
        this.responseAllByte = responseAllByte;
        this.allDuration = allDuration;
        this.isSuccess = isSuccess;
        this.errorMsg = errorMsg;
        this.errorMsgDesc = errorMsgDesc;
        this.lastRequestHeadLength = lastRequestHeadLength;
        this.lastRequestBodyLength = lastRequestBodyLength;
        this.lastResponseByteLength = lastResponseByteLength;
    }

    /**
     * Reads in exactly the order writeToParcel wrote, and each presence byte decides whether a
     * value follows or the field stays null.
     */
    public ApiMonitorDataBean(Parcel in) {
        this.appId = in.readString();
        this.userId = in.readString();
        this.appVersionCode = in.readInt();
        this.sdkVersionCode = in.readInt();
        this.channel = in.readString();
        this.dateTime = in.readLong();
        this.scheme = in.readString();
        this.host = in.readString();
        if (in.readByte() == 0) {
            this.port = null;
        } else {
            this.port = in.readInt();
        }
        this.path = in.readString();
        // Creates a new list from the Parcel, or null if a null list was written.
        this.ips = in.createStringArrayList();
        if (in.readByte() == 0) {
            this.netCode = null;
        } else {
            this.netCode = in.readInt();
        }
        if (in.readByte() == 0) {
            this.dns = null;
        } else {
            this.dns = in.readLong();
        }
        if (in.readByte() == 0) {
            this.handShake = null;
        } else {
            this.handShake = in.readLong();
        }
        if (in.readByte() == 0) {
            this.connect = null;
        } else {
            this.connect = in.readLong();
        }
        if (in.readByte() == 0) {
            this.requestDataSend = null;
        } else {
            this.requestDataSend = in.readLong();
        }
        if (in.readByte() == 0) {
            this.responseFirstByte = null;
        } else {
            this.responseFirstByte = in.readLong();
        }
        if (in.readByte() == 0) {
            this.responseAllByte = null;
        } else {
            this.responseAllByte = in.readLong();
        }
        if (in.readByte() == 0) {
            this.allDuration = null;
        } else {
            this.allDuration = in.readLong();
        }
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel wrote.
        this.isSuccess = in.readByte() != 0;
        this.errorMsg = in.readString();
        this.errorMsgDesc = in.readString();
        if (in.readByte() == 0) {
            this.lastRequestHeadLength = null;
        } else {
            this.lastRequestHeadLength = in.readLong();
        }
        if (in.readByte() == 0) {
            this.lastRequestBodyLength = null;
        } else {
            this.lastRequestBodyLength = in.readLong();
        }
        // This last presence byte and value close the record, and a field added after it must also
        // be written last in writeToParcel.
        if (in.readByte() == 0) {
            this.lastResponseByteLength = null;
        } else {
            this.lastResponseByteLength = in.readLong();
        }
    }

}
