/*
 * Maps the integer init-process codes 0, 1 and 2 to named modes, each with a short Chinese
 * description.
 */
package com.eldanex.storage.entity;

/**
 * Desc：sdk初始化进程Type
 **/
public enum InitProcessEnum {
    /**
     * APP接入方，可根据自己业务需求配置sdk初始化进程，默认情况使用 Only_Init_Main_Process 仅在主进程加载（主进程名称取自Manifest中 Application标签中配置的进程），
     * 支持指定后台进程初始化
     *   1. Only_Init_Designate_Process 仅在指定进程加载
     *   2. Init_Multi_Process 可在多进程加载
     */
    Only_Init_Main_Process(0, "只能运行在主进程"),
    Only_Init_Designate_Process(1, "只能运行在指定进程"),
    Init_Multi_Process(2, "可以运行在多进程");

    /**
     * The number that the manifest's metadata holds and that create matches against.
     */
    public int value;
    public String explain;

    InitProcessEnum(int value, String explain) {
        this.value = value;
        this.explain = explain;
    }

    /**
     * Searches values() in order. Any code other than 0, 1 or 2, such as -1, yields
     * Only_Init_Main_Process, so this never returns null.
     */
    public static InitProcessEnum create(int type) {
        for (InitProcessEnum item : InitProcessEnum.values()) {
            if (item.value == type) {
                return item;
            }
        }
        return InitProcessEnum.Only_Init_Main_Process;
    }

    @Override
    public String toString() {
        return "InitProcessEnum{" +
                "value='" + value + '\'' +
                ", explain='" + explain + '\'' +
                '}';
    }
}
