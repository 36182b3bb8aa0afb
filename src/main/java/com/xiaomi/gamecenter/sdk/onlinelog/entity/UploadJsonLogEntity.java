package com.xiaomi.gamecenter.sdk.onlinelog.entity;

/**
 * One online-log line: who (uid, oaid, process, thread), what (level, event, sub event, message,
 * extra), when, and the client (user agent, upload index, version, network, game).
 */
public class UploadJsonLogEntity {
    public final String uid;
    public final String oaid;
    public final int pid;
    public final long tid;
    public final String level;
    public final String event;
    public final String subEvent;
    public final String msg;
    public final String extra;
    public final long time;
    public final String ua;
    public final String uploadIndex;
    public final String version;
    public final String network;
    public final String game;

    private UploadJsonLogEntity(Builder b) {
        uid = b.uid;
        oaid = b.oaid;
        pid = b.pid;
        tid = b.tid;
        level = b.level;
        event = b.event;
        subEvent = b.subEvent;
        msg = b.msg;
        extra = b.extra;
        time = b.time;
        ua = b.ua;
        uploadIndex = b.uploadIndex;
        version = b.version;
        network = b.network;
        game = b.game;
    }

    public static class Builder {
        private String uid;
        private String oaid;
        private int pid;
        private long tid;
        private String level;
        private String event;
        private String subEvent;
        private String msg;
        private String extra;
        private long time;
        private String ua;
        private String uploadIndex;
        private String version;
        private String network;
        private String game;

        public Builder uid(String v) { uid = v; return this; }
        public Builder oaid(String v) { oaid = v; return this; }
        public Builder pid(int v) { pid = v; return this; }
        public Builder tid(long v) { tid = v; return this; }
        public Builder level(String v) { level = v; return this; }
        public Builder event(String v) { event = v; return this; }
        public Builder subEvent(String v) { subEvent = v; return this; }
        public Builder msg(String v) { msg = v; return this; }
        public Builder extra(String v) { extra = v; return this; }
        public Builder time(long v) { time = v; return this; }
        public Builder ua(String v) { ua = v; return this; }
        public Builder uploadIndex(String v) { uploadIndex = v; return this; }
        public Builder version(String v) { version = v; return this; }
        public Builder network(String v) { network = v; return this; }
        public Builder game(String v) { game = v; return this; }

        public UploadJsonLogEntity build() {
            return new UploadJsonLogEntity(this);
        }
    }
}
