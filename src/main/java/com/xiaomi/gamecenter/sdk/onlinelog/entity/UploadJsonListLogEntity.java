package com.xiaomi.gamecenter.sdk.onlinelog.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of one online-log upload: the log lines sent together.
 */
public class UploadJsonListLogEntity {
    private final List<UploadJsonLogEntity> logList = new ArrayList<>();

    public List<UploadJsonLogEntity> getLogList() {
        return logList;
    }
}
