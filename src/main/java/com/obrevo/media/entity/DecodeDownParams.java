package com.obrevo.media.entity;

/**
 * 降解码判断所用的一次统计：收到、解码、渲染的帧率与丢包率
 */
public class DecodeDownParams {
    public int receiveFps;
    public int decodeFps;
    public int renderFps;
    public double plr;
}
