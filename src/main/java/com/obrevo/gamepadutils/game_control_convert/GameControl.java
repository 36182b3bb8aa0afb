/*
 * Collects the contracts used by the gamepad control-conversion code: listener and handler
 * interfaces for pad input, the ConvertInfoProtocol callback, an eight-way direction enum and the
 * conversion-type enum. getDirectionAngle turns a raw stick x/y reading into a DirectionAngleEnum,
 * and JoyTypeEnum.getJoyTypeEnum turns a stored integer into a conversion type. Both helpers are
 * static and keep no state.
 */
package com.obrevo.gamepadutils.game_control_convert;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obrevo.entities.JoyEntity;
import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.utils.log.WLLog;
import com.eldanex.storage.TAGUtils;

/**
 * 类描述：手柄控制
 */
public class GameControl {


    /**
     * 类 描述：手柄输入监听器
     */
    public interface GameInputListener {

        void onMotionEvent(MotionEvent event);
        void onPadStateChanged(int newState);
        void onKeyDown(int code, KeyEvent event);
        void onKeyUp(int code, KeyEvent event);

        /**
         * 类 描述：文本输入
         */
        void onTextInput(String text);
    }


    public interface JoyInputHandler {
        public boolean isDirectionKey(int keycode);

        public boolean isActionKey(int keycode);

        public boolean isKeyCombo(int key1, int key2);

        public boolean onLeftJoyChanged(JoyEntity entity, WLCGGamePadBean sent_data);

        public boolean onRightJoyChanged(JoyEntity entity, WLCGGamePadBean sent_data);


    }

    /**
     * 类 描述：转换信息数据的处理协议
     */
    public interface ConvertInfoProtocol {

        void onConvertInfo(String appPkg, String json);

    }

    /**
     * 移动+方向
     */
    public enum DirectionAngleEnum {
        NO("不做处理"),
        RIGHT("右键"),
        RIGHT_DOWN("右下键"),
        DOWN("下键"),
        LEFT_DOWN("左下键"),
        LEFT("左键"),
        LEFT_UP("左上键"),
        UP("上键"),
        RIGHT_UP("右上键");

        DirectionAngleEnum(String name) {
            this.name = name;
        }

        public String name;
    }

    /**
     * 利用反正切三角函数计算角度
     * <p>
     * Tangent trigonometric function --->atan
     */
    public static DirectionAngleEnum getDirectionAngle(float x, float y) {


        // This starting value is always overwritten below, because each of the four switches has a
        // default branch.
        DirectionAngleEnum angle = DirectionAngleEnum.RIGHT;

        double x1 = x;
        double y1 = y;

        //计算，得出的角度范围+-0~180；接受从外面传过来没转换好的数值
        double circleRound = Math.sqrt(Math.pow(x1, 2) + Math.pow(y1, 2));

        WLLog.d(TAGUtils.buildLogTAG("ANGLE"), "x=" + x + " y=" + y + " circleRound=" + circleRound);

        // 半径太小，不做处理
        if (circleRound < 20000) {

            // Readings within 20000 of the origin count as centred. For example, x=10000 and
            // y=10000 give about 14142 and return NO.
            return DirectionAngleEnum.NO;
        }

        //反正切函数-1 -` 1 获取一坐标是对边，另一个邻边比值
        double r = Math.atan(x1 / y1);

        // atan计算返回的是PAI，最大3.14；x这里求360的等分，所以乘以360
        double angle0 = r * 360 / Math.PI;

        // 正负值：
        int index = (int) (angle0 / 45f);

        // atan(x/y) measures from the y axis and lies in -PI/2..PI/2, so angle0 runs from -180 to
        // 180, twice the real angle. index, truncated toward zero, runs from -4 to 4, so each
        // index step covers 22.5 real degrees. A y of 0 gives x/y = ±Infinity, atan ±PI/2, angle0
        // ±180 and index ±4.
        WLLog.d(TAGUtils.buildLogTAG("ANGLE"), " atan=" + r + " angle=" + angle0 + " index=" + index);

        // A positive angle0 means x and y have the same sign: x>0 is the upper-right quadrant and
        // x<0 the lower-left. For example, x=30000 and y=30000 give atan(1)=PI/4, angle0 90 and
        // index 2, which is RIGHT_UP.
        if (angle0 > 0) {
            //右边半轴正半部分角度设置
            if (x1 > 0) {
                //右上半区


                switch (index) {
                    case 0:
                        angle = DirectionAngleEnum.UP;
                        break;
                    case 1:
                    case 2:
                        angle = DirectionAngleEnum.RIGHT_UP;
                        break;
                    // Index 3 or 4. For example, x>0 with y=0 gives angle0 180 and index 4, which
                    // is RIGHT.
                    default:
                        angle = DirectionAngleEnum.RIGHT;
                        break;
                }

            } else {
                // 左下半区

                switch (index) {
                    case 0:
                        angle = DirectionAngleEnum.DOWN;
                        break;
                    case 1:
                    case 2:
                        angle = DirectionAngleEnum.LEFT_DOWN;
                        break;
                    default:
                        angle = DirectionAngleEnum.LEFT;
                        break;
                }

            }

        } else {
            // A zero or negative angle0 with x>0 means lower-right. x=0 with y<0 also lands here
            // because 0 divided by a negative number is -0.0, giving index 0 and DOWN. x=0 with
            // y>0 falls to the upper-left branch with index 0, which is UP.
            if (x1 > 0 || (x1 == 0 && y1 < 0)) {
                //右下半区

                switch (Math.abs(index)) {
                    case 0:
                        angle = DirectionAngleEnum.DOWN;
                        break;
                    case 1:
                    case 2:
                        angle = DirectionAngleEnum.RIGHT_DOWN;
                        break;
                    default:
                        angle = DirectionAngleEnum.RIGHT;
                        break;
                }


            } else {
                // 左上半区

                switch (Math.abs(index)) {
                    case 0:
                        angle = DirectionAngleEnum.UP;
                        break;
                    case 1:
                    case 2:
                        angle = DirectionAngleEnum.LEFT_UP;
                        break;
                    // For example, x<0 with y=0 gives angle0 -180 and index -4, whose absolute
                    // value 4 selects LEFT.
                    default:
                        angle = DirectionAngleEnum.LEFT;
                        break;
                }

            }

        }

        return angle;
    }

    /**
     * 类 描述：手柄转换的类型的枚举
     */
    public enum JoyTypeEnum {

        CONVERT_NOT(0, "不做转换"),

        CONVERT_TO_DIRECTION(1, "转换为方向键(八个方向)"),

        CONVERT_TO_MOUSE_CURSOR(2, "转为鼠标指针"),

        CONVERT_TO_MOUSE_POSITION(3, "转为鼠标位置");


        JoyTypeEnum(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int value;
        public String name;


        /**
         * Searches the constants in order for a matching value and falls back to CONVERT_NOT. For
         * example, 2 gives CONVERT_TO_MOUSE_CURSOR and 9 gives CONVERT_NOT. The values 0 to 3 are
         * distinct, so the first match is the only one.
         */
        public static JoyTypeEnum getJoyTypeEnum(int type) {

            JoyTypeEnum convert_not = CONVERT_NOT;

            JoyTypeEnum[] array = JoyTypeEnum.values();

            for (JoyTypeEnum jte : array) {

                // jte.value是类型值，type是变量。
                if (jte.value == type) {
                    convert_not = jte;
                    break;
                }
            }

            return convert_not;
        }

        @Override
        public String toString() {
            return "JoyTypeEnum{" +
                    "value=" + value +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

}
