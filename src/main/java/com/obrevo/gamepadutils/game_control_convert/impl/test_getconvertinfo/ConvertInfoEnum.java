/*
 * Pairs each conversion option with a display name and the GameControl.ConvertInfoProtocol object
 * that handles its conversion info. Each constant's name string matches the constant itself.
 */
package com.obrevo.gamepadutils.game_control_convert.impl.test_getconvertinfo;

import com.obrevo.gamepadutils.game_control_convert.GameControl;

import unnamed.LeftJoyToDirectionConvertInfo;
import unnamed.LeftJoyToMouseCursorConvertInfo;
import unnamed.RightJoyToDirectionConvertInfo;
import unnamed.RightJoyToMousePositionConvertInfo;
import unnamed.DeadCellsConvertInfo;
import unnamed.LeftJoyToMousePositionConvertInfo;
import unnamed.NoConvertInfo;
import unnamed.RightJoyToMouseCursorConvertInfo;
import unnamed.MetalSlugConvertInfo;

/**
 * 类描述：各转换方式与其转换信息处理协议的对应
 */
public enum ConvertInfoEnum {


    /**
     * Each handler is built once, when the enum class is initialised, so every lookup of a
     * constant shares one protocol instance.
     */
    不做转换("不做转换", new NoConvertInfo()),
    死亡细胞("死亡细胞", new DeadCellsConvertInfo()),
    合金弹头("合金弹头", new MetalSlugConvertInfo()),
    左摇杆转方向键("左摇杆转方向键", new LeftJoyToDirectionConvertInfo()),
    右摇杆转方向键("右摇杆转方向键", new RightJoyToDirectionConvertInfo()),
    左摇杆转鼠标光标("左摇杆转鼠标光标", new LeftJoyToMouseCursorConvertInfo()),
    右摇杆转鼠标光标("右摇杆转鼠标光标", new RightJoyToMouseCursorConvertInfo()),
    左摇杆转鼠标位置("左摇杆转鼠标位置", new LeftJoyToMousePositionConvertInfo()),
    右摇杆转鼠标位置("右摇杆转鼠标位置", new RightJoyToMousePositionConvertInfo());

    ConvertInfoEnum(String name, GameControl.ConvertInfoProtocol convertInfoProtocol) {
        this.name = name;
        mConvertInfoProtocol = convertInfoProtocol;
    }

    public String name;

    public GameControl.ConvertInfoProtocol mConvertInfoProtocol;


}
