package com.obrevo.media.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the decoder does when its surface is destroyed (tenant config "DestroyOperateCodecConfig"):
 * "all" set to "stop" or "release" applies to every device; otherwise the devices (model,
 * "brand/model" or "brand/**") listed under stop or release get that operation.
 */
public class SurfaceDestroyOperatCodec {
    private String all = "";
    private List<String> stop = new ArrayList<>();
    private List<String> release = new ArrayList<>();

    public String getAll() {
        return all == null ? "" : all;
    }

    public List<String> getStop() {
        return stop == null ? new ArrayList<>() : stop;
    }

    public List<String> getRelease() {
        return release == null ? new ArrayList<>() : release;
    }
}
