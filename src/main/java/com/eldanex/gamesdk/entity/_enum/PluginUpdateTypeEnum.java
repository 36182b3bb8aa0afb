/*
 * Enumerates the plugin update modes, each with a numeric code and a Chinese description that
 * toString prints.
 */
package com.eldanex.gamesdk.entity._enum;

public enum PluginUpdateTypeEnum{

	//添加枚举
	NONE(0, "无"),
	PATCH_UPDATE(1, "补丁模式更新插件"),
	WHOLE_UPDATE(2, "整包模式更新插件"),
    RESET2BASEVERSION(3, "回滚到最初版本"),
	WHOLE_UPDATE2(4, "补丁模式更新插件失败后尝试整包更新模式");

	/**
	 * 自定义属性
	 */
	public int value;

	public String explain;


	/**
	 * The codes run 0 to 4 in declaration order, so each value equals that constant's ordinal().
	 */
	private PluginUpdateTypeEnum(int value, String explain) {
		this.value = value;
		this.explain = explain;
	}

	@Override
	public String toString() {
		return "PluginUpdateTypeEnum{" +
				"value=" + value +
				", explain='" + explain + '\'' +
				'}';
	}
}
