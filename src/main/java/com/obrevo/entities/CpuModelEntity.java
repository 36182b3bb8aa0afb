package com.obrevo.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One known SoC: the directories and alias tags that identify it, the /proc/cpuinfo text that
 * names it, its marketing name, and the priority that orders the checks (higher first).
 */
public class CpuModelEntity implements Comparable<CpuModelEntity> {
    public List<String> analysisDir = new ArrayList<>();
    public List<String> cpuAliasTag = new ArrayList<>();
    public String cpuInfoTag;
    public String cpuName;
    public int priority;

    @Override
    public int compareTo(CpuModelEntity other) {
        return Integer.compare(other.priority, priority);
    }
}
