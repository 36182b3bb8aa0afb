/*
 * Turns Android key events from gamepads, remotes and keyboards into corrected integer key codes,
 * and keeps a four-slot table of connected pads with per-pad traits. getCorrectKeyCode is the main
 * path. It first asks getGamePadUserIndex for the event's slot; the first time a gamepad is seen,
 * that call claims the lowest free slot through insertGamePad and classifies the pad in
 * insertGamePad2Cache. It then rewrites the code from the scan code, device name and stored pad
 * type in a fixed run of override blocks, where later blocks win. Four static SparseIntArray
 * tables hold fixed translations from KeyEvent codes to button masks, PS5 button values, keyboard
 * virtual-key codes and remote codes. All shared state is static: m_GamePads, the set of known
 * device descriptors, the PS fix flag from setPSFixMode, and system-property strings read once at
 * class load.
 */
package com.obrevo.gamepad;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.log.WLLog;

import java.util.HashSet;
import java.util.Locale;

import com.cloud.mobilecloud.util.InputDeviceUtils;

import unnamed.InputDeviceUtils2;

public class WLCGGamePadUtility {

    /**
     * Desktop virtual-key numbering for keyboard keys, which m_GameKeyMap maps KeyEvent codes
     * onto. KANA and HANGUL share 21, and HANJA and KANJI share 25, so each pair is an alias and
     * cannot be told apart by value.
     */
    public static final int KEY_VK_BACK = 8;
    public static final int KEY_VK_TAB = 9;
    public static final int KEY_VK_CLEAR = 12;
    public static final int KEY_VK_RETURN = 13;
    public static final int KEY_VK_SHIFT = 16;
    public static final int KEY_VK_CONTROL = 17;
    public static final int KEY_VK_MENU = 18;
    public static final int KEY_VK_PAUSE = 19;
    public static final int KEY_VK_CAPITAL = 20;
    public static final int KEY_VK_KANA = 21;
    public static final int KEY_VK_HANGUL = 21;
    public static final int KEY_VK_JUNJA = 23;
    public static final int KEY_VK_FINAL = 24;
    public static final int KEY_VK_HANJA = 25;
    public static final int KEY_VK_KANJI = 25;
    public static final int KEY_VK_ESCAPE = 27;
    public static final int KEY_VK_CONVERT = 28;
    public static final int KEY_VK_NONCONVERT = 29;
    public static final int KEY_VK_ACCEPT = 30;
    public static final int KEY_VK_MODECHANGE = 31;
    public static final int KEY_VK_SPACE = 32;
    public static final int KEY_VK_PRIOR = 33;
    public static final int KEY_VK_NEXT = 34;
    public static final int KEY_VK_END = 35;
    public static final int KEY_VK_HOME = 36;
    public static final int KEY_VK_LEFT = 37;
    public static final int KEY_VK_UP = 38;
    public static final int KEY_VK_RIGHT = 39;
    public static final int KEY_VK_DOWN = 40;
    public static final int KEY_VK_SELECT = 41;
    public static final int KEY_VK_PRINT = 42;
    public static final int KEY_VK_EXECUTE = 43;
    public static final int KEY_VK_SNAPSHOT = 44;

    /**
     * KEY_VK_SLEEP is the value m_GameKeyMap gives KEYCODE_NUMPAD_COMMA.
     */
    public static final int KEY_VK_SLEEP = 95;

    /**
     * The numpad digits 96 to 105 are numerically equal to KeyEvent.KEYCODE_BUTTON_A (96) through
     * KEYCODE_BUTTON_R2 (105). So when getCorrectKeyCode returns KEY_VK_NUMPAD0, the caller gets
     * the same int as KEYCODE_BUTTON_A; KEY_VK_NUMPAD3 (99) equals KEYCODE_BUTTON_X and
     * KEY_VK_NUMPAD6 (102) equals KEYCODE_BUTTON_L1. Renumbering these constants would change
     * which gamepad buttons that method produces.
     */
    public static final int KEY_VK_NUMPAD0 = 96;

    public static final int KEY_VK_NUMPAD1 = 97;

    public static final int KEY_VK_NUMPAD2 = 98;

    public static final int KEY_VK_NUMPAD3 = 99;

    public static final int KEY_VK_NUMPAD4 = 100;

    public static final int KEY_VK_NUMPAD5 = 101;

    public static final int KEY_VK_NUMPAD6 = 102;

    public static final int KEY_VK_NUMPAD7 = 103;

    public static final int KEY_VK_NUMPAD8 = 104;

    public static final int KEY_VK_NUMPAD9 = 105;

    /**
     * Likewise 106 to 109 equal KEYCODE_BUTTON_THUMBL, KEYCODE_BUTTON_THUMBR, KEYCODE_BUTTON_START
     * and KEYCODE_BUTTON_SELECT. As a result, MULTIPLY, ADD, SEPARATOR and SUBTRACT, as assigned
     * in getCorrectKeyCode, land on the stick-click, start and select button codes.
     */
    public static final int KEY_VK_MULTIPLY = 106;

    public static final int KEY_VK_ADD = 107;

    public static final int KEY_VK_SEPARATOR = 108;

    public static final int KEY_VK_SUBTRACT = 109;

    /**
     * KEY_VK_DECIMAL (110) is likewise the same int as KEYCODE_BUTTON_MODE.
     */
    public static final int KEY_VK_DECIMAL = 110;

    public static final int KEY_VK_DIVIDE = 111;

    public static final int KEY_VK_DELETE = 46;

    public static final int KEY_VK_NUMLOCK = 144;

    public static final int KEY_VK_SCROLL = 145;

    /**
     * F1 to F12 are contiguous from 112, so Fn is 111 plus n; F5 is 116.
     */
    public static final int KEY_VK_F1 = 112;

    public static final int KEY_VK_F2 = 113;

    public static final int KEY_VK_F3 = 114;

    public static final int KEY_VK_F4 = 115;

    public static final int KEY_VK_F5 = 116;

    public static final int KEY_VK_F6 = 117;

    public static final int KEY_VK_F7 = 118;

    public static final int KEY_VK_F8 = 119;

    public static final int KEY_VK_F9 = 120;

    public static final int KEY_VK_F10 = 121;

    public static final int KEY_VK_F11 = 122;

    public static final int KEY_VK_F12 = 123;

    public static final int KEY_VK_INSERT = 45;

    public static final int KEY_VK_HELP = 47;

    /**
     * Letters use their ASCII character codes, so KEY_KEY_A is 65 ('A') and a letter's code is 64
     * plus its alphabet position; KEY_KEY_Z is 64 + 26 = 90.
     */
    public static final int KEY_KEY_A = 65;

    public  static final int KEY_KEY_B = 66;

    public  static final int KEY_KEY_C = 67;

    public  static final int KEY_KEY_D = 68;

    public  static final int KEY_KEY_E = 69;

    public  static final int KEY_KEY_F = 70;

    public  static final int KEY_KEY_G = 71;

    public  static final int KEY_KEY_H = 72;

    public  static final int KEY_KEY_I = 73;

    public  static final int KEY_KEY_J = 74;

    public  static final int KEY_KEY_K = 75;

    public  static final int KEY_KEY_L = 76;

    public  static final int KEY_KEY_M = 77;

    public  static final int KEY_KEY_N = 78;

    public  static final int KEY_KEY_O = 79;

    public  static final int KEY_KEY_P = 80;

    public  static final int KEY_KEY_Q = 81;

    public  static final int KEY_KEY_R = 82;

    public  static final int KEY_KEY_S = 83;

    public  static final int KEY_KEY_T = 84;

    public  static final int KEY_KEY_U = 85;

    public  static final int KEY_KEY_V = 86;

    public  static final int KEY_KEY_W = 87;

    public  static final int KEY_KEY_X = 88;

    public  static final int KEY_KEY_Y = 89;

    public  static final int KEY_KEY_Z = 90;

    /**
     * Digits also use ASCII, 48 ('0') through 57 ('9'), so KEY_KEY_n is 48 plus n.
     */
    public  static final int KEY_KEY_0 = 48;

    public  static final int KEY_KEY_1 = 49;

    public  static final int KEY_KEY_2 = 50;

    public  static final int KEY_KEY_3 = 51;

    public  static final int KEY_KEY_4 = 52;

    public  static final int KEY_KEY_5 = 53;

    public  static final int KEY_KEY_6 = 54;

    public  static final int KEY_KEY_7 = 55;

    public  static final int KEY_KEY_8 = 56;

    public  static final int KEY_KEY_9 = 57;

    /**
     * Separate left and right modifier codes; m_GameKeyMap sends the left and right KeyEvent
     * modifiers here rather than to the generic 16, 17 or 18.
     */
    public  static final int KEY_VK_LSHIFT = 160;

    public  static final int KEY_VK_RSHIFT = 161;

    public  static final int KEY_VK_LCONTROL = 162;

    public  static final int KEY_VK_RCONTROL = 163;

    public  static final int KEY_VK_LMENU = 164;

    public  static final int KEY_VK_RMENU = 165;


    /**
     * Remote codes 301 to 307 sit above every virtual-key value in this class, so they never
     * collide with keyboard codes. Within this file, m_RemoteComtrolKeyMap is their only user.
     */
    public static final int KEY_DPAD_UP = 301;
    public static final int KEY_DPAD_DOWN = 302;
    public static final int KEY_DPAD_LEFT = 303;
    public static final int KEY_DPAD_RIGHT = 304;
    public static final int KEY_DPAD_CENTER = 305;
    public static final int KEY_DPAD_BACK = 306;
    public static final int KEY_DPAD_MENU = 307;

    /**
     * Punctuation keys; for example, m_GameKeyMap maps KEYCODE_SEMICOLON to KEY_VK_OEM_1 (186) and
     * the left and right brackets to 219 and 221.
     */
    public static final int KEY_VK_OEM_1		= 186;
    public static final int KEY_VK_OEM_PLUS		= 187;
    public static final int KEY_VK_OEM_COMMA 	= 188;
    public static final int KEY_VK_OEM_MINUS 	= 189;
    public static final int KEY_VK_OEM_PERIOD	= 190;
    public static final int KEY_VK_OEM_2        = 191;
    public static final int KEY_VK_OEM_3        = 192;
    public static final int KEY_VK_OEM_4		= 219;
    public static final int KEY_VK_OEM_5		= 220;
    public static final int KEY_VK_OEM_6		= 221;
    public static final int KEY_VK_OEM_7		= 222;

    public static final int XBox = 0x000B;
    public static final int PS4 = 0x000C;
    public static final int PS5 = 0x000D;

    /**
     * Pad type tags, stored per slot by insertGamePad2Cache through setPadType. getCorrectKeyCode
     * branches on TYPE_PS4, TYPE_PS5 and TYPE_XBOX, and TYPE_PC is the fallback for a device no
     * other rule claims.
     */
    public static final int TYPE_PC = 20;
    public static final int TYPE_XBOX = 30;
    public static final int TYPE_ANDROID = 40;
    public static final int TYPE_XBOX_ONE = 50;
    public static final int TYPE_PS4 = 60;
    public static final int TYPE_PS5 = 70;

    /**
     * Button masks. The D-pad through Y values each occupy one bit, so a set of pressed buttons is
     * their OR; for example, A with the right shoulder gives 0x1000 | 0x0200 = 0x1200.
     * m_GamePadMap translates KeyEvent codes to these masks.
     */
    public final static int XINPUT_GAMEPAD_DPAD_UP = 0x00000001;
    public final static int XINPUT_GAMEPAD_DPAD_DOWN = 0x00000002;
    public final static int XINPUT_GAMEPAD_DPAD_LEFT = 0x00000004;
    public final static int XINPUT_GAMEPAD_DPAD_RIGHT = 0x00000008;
    public final static int XINPUT_GAMEPAD_START = 0x00000010;
    public final static int XINPUT_GAMEPAD_BACK = 0x00000020;
    public final static int XINPUT_GAMEPAD_LEFT_THUMB = 0x00000040;
    public final static int XINPUT_GAMEPAD_RIGHT_THUMB = 0x00000080;
    public final static int XINPUT_GAMEPAD_LEFT_SHOULDER = 0x00000100;
    public final static int XINPUT_GAMEPAD_RIGHT_SHOULDER = 0x00000200;
    public static final int XINPUT_GAMEPAD_LEFT_TRIGGER = 0x00100000;
    public static final int XINPUT_GAMEPAD_RIGHT_TRIGGER = 0x00100001;
    public final static int XINPUT_GAMEPAD_A = 0x00001000;
    public final static int XINPUT_GAMEPAD_B = 0x00002000;
    public final static int XINPUT_GAMEPAD_X = 0x00004000;
    public final static int XINPUT_GAMEPAD_Y = 0x00008000;

    /**
     * Number of player slots, and the size of m_GamePads. getGamePadUserIndex checks a literal 4
     * before logging, which matches this value.
     */
    public final static int XINPUT_USER_MAX 				= 4;

    /**
     * First PS5 button group. Values 0 to 8 name the D-pad direction, going clockwise from UP (0)
     * to TOPLEFT (7), with 8 for no direction. 0x10 to 0x80 are bits for the four face buttons, so
     * one byte can hold both; RIGHT (0x2) with CROSS (0x20) is 0x22.
     */
    public static final int PS5_WBUTTON_1_UP 			= 0x0;
    public static final int PS5_WBUTTON_1_TOPRIGHT 		= 0x1;
    public static final int PS5_WBUTTON_1_RIGHT 		= 0x2;
    public static final int PS5_WBUTTON_1_LOWERRIGHT 	= 0x3;
    public static final int PS5_WBUTTON_1_DOWN 			= 0x4;
    public static final int PS5_WBUTTON_1_LOWERLEFT 	= 0x5;
    public static final int PS5_WBUTTON_1_LEFT 		    = 0x6;
    public static final int PS5_WBUTTON_1_TOPLEFT 		= 0x7;
    public static final int PS5_WBUTTON_1_NOSIGNAL 	    = 0x8;
    public static final int PS5_WBUTTON_1_SQUARE 	    = 0x10;
    public static final int PS5_WBUTTON_1_CROSS 	    = 0x20;
    public static final int PS5_WBUTTON_1_CIRCLE 		= 0x40;
    public static final int PS5_WBUTTON_1_TRIANGLE 	    = 0x80;


    /**
     * The second and third groups are independent bit masks, and their NOSIGNAL value 0 means no
     * bit is set.
     */
    public static final int PS5_WBUTTON_2_NOSIGNAL 	= 0x00000000;
    public static final int PS5_WBUTTON_2_L1 			= 0x00000001;
    public static final int PS5_WBUTTON_2_R1 			= 0x00000002;
    public static final int PS5_WBUTTON_2_L2 			= 0x00000004;
    public static final int PS5_WBUTTON_2_R2 			= 0x00000008;
    public static final int PS5_WBUTTON_2_SHARE 		= 0x00000010;
    public static final int PS5_WBUTTON_2_OPTION 		= 0x00000020;
    public static final int PS5_WBUTTON_2_LS 			= 0x00000040;
    public static final int PS5_WBUTTON_2_RS 			= 0x00000080;

    public static final int PS5_WBUTTON_3_NOSIGNAL 	= 0x00000000;
    public static final int PS5_WBUTTON_3_PS 			= 0x00000001;
    public static final int PS5_WBUTTON_3_TOUCHPAD 	= 0x00000002;
    public static final int PS5_WBUTTON_3_MIC 			= 0x00000004;

    /**
     * Four player slots, filled by the static block below. A slot is free while its bean's
     * getInputDevice() returns null, and slot index i is the user index that getGamePadUserIndex
     * returns.
     */
    public static WLCGGamePadBean m_GamePads[] = new WLCGGamePadBean[XINPUT_USER_MAX];
    private final static String TAG = "WLCGGamePadUtility";

    /**
     * Set by setPSFixMode. When true, getCorrectKeyCode inverts the layout flag chosen for a PS4
     * or PS5 pad.
     */
    private  static boolean tryFixPsGamepad = false;
    /**
     * Descriptors of devices already placed in a slot by insertGamePad2Cache. A listed descriptor
     * skips the joystick and gamepad source test in getGamePadUserIndex, and nothing in this class
     * removes entries.
     */
    private static HashSet<String> KNOWN_PADS_DES = new HashSet<>();

    /**
     * Static fields initialise in textual order, and IS_HARMONY_OS_3 reads this value, so it must
     * stay above that field. It is computed once during class initialization.
     */
    public static String HARMONY_OS_VERSION = getHarmonyVersion();

    public static boolean IS_HARMONY_OS_3 = HARMONY_OS_VERSION.startsWith("3.");//鸿蒙系统3.x

    /**
     * Created on first need by getGamePadUserIndex, once a device has passed the source test.
     */
    private static GamePadUtils gamePadUtils = null;

    /**
     * Property strings are read once at class load and lower-cased with Locale.ROOT. An empty
     * MAGIC_OS_VERSION makes IS_MAGIC_OS false.
     */
    public static String MAGIC_OS_VERSION = WLCGCommonUtils.getProperty("ro.build.version.magic", true).toLowerCase(Locale.ROOT);
    public static boolean IS_MAGIC_OS = ! MAGIC_OS_VERSION.isEmpty();

    public static boolean IS_MITV_OS = Build.MODEL.toLowerCase().contains("mitv");

    public static String EMUI_OS = WLCGCommonUtils.getProperty("ro.build.version.emui", true).toLowerCase(Locale.ROOT);

    /**
     * getCorrectKeyCode consults FUNTOUCH_OS for PS5 pads: a value starting with "9" enables the
     * ACTION_UP rewrite there.
     */
    public static String FUNTOUCH_OS = WLCGCommonUtils.getProperty("ro.vivo.os.version", true).toLowerCase(Locale.ROOT);

    public static String Hyper_OS =  WLCGCommonUtils.getProperty("ro.mi.os.version.name", true).toLowerCase(Locale.ROOT);
    /**
     * Tri-state kernel flags. getCorrectKeyCode compares them with == Boolean.TRUE, so both null
     * and FALSE count as not set; they stay null until other code assigns them.
     */
    public static Boolean IS_KERNEL_3 = null;
    public static Boolean IS_KERNEL_4 = null;
    public static String KERNEL_OS_VERSION = null;

    /**
     * Log tag for getCorrectKeyCode and getGamePadUserIndex; TAG serves the slot and cache
     * helpers.
     */
    private static String LogTag = "WLCGGamePacUtility";


    static {
        // Runs after the field initializers above and gives every slot an empty bean before any
        // method indexes m_GamePads. That is why code here never null-checks the array elements.
        for (int i = 0; i < m_GamePads.length; ++ i) {
            m_GamePads[i] = new WLCGGamePadBean();
        }

    }

    /**
     * Builds a header line plus one "{index, bean}" line per slot from the bean's toString, so
     * four slots produce five lines.
     */
    public static String printGamePads() {
        String output = "GamePads Information\n";

        for (int i = 0;i < m_GamePads.length; ++ i) {
            output += "{" + i + ", " + m_GamePads[i].toString() + "}\n";
        }

        return output;
    }

    /**
     * Lookup tables, filled once by the static block below. SparseIntArray.get returns 0 for a
     * missing key unless a default is passed.
     */
    public static SparseIntArray m_GamePadMap 			= new SparseIntArray();//XBox键值转化
    public static SparseIntArray m_PS5GamePadMap        = new SparseIntArray();//PS5键值转化
    public static SparseIntArray m_GameKeyMap 			= new SparseIntArray();//键盘键值转化
    public static SparseIntArray m_RemoteComtrolKeyMap 	= new SparseIntArray();//遥控器键值转化


    // convert keyEvent keyCode to game pad key code.
    static
    {

        // append is fast only while keys ascend and otherwise falls back to put. A key appended
        // twice keeps the later value.
        m_GamePadMap.append(KeyEvent.KEYCODE_DPAD_UP, XINPUT_GAMEPAD_DPAD_UP);
        m_GamePadMap.append(KeyEvent.KEYCODE_DPAD_DOWN, XINPUT_GAMEPAD_DPAD_DOWN);
        m_GamePadMap.append(KeyEvent.KEYCODE_DPAD_LEFT, XINPUT_GAMEPAD_DPAD_LEFT);
        m_GamePadMap.append(KeyEvent.KEYCODE_DPAD_RIGHT, XINPUT_GAMEPAD_DPAD_RIGHT);

        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_START, XINPUT_GAMEPAD_START);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_SELECT, XINPUT_GAMEPAD_BACK);

        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_THUMBL, XINPUT_GAMEPAD_LEFT_THUMB);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_THUMBR, XINPUT_GAMEPAD_RIGHT_THUMB);

        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_L1, XINPUT_GAMEPAD_LEFT_SHOULDER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_R1, XINPUT_GAMEPAD_RIGHT_SHOULDER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_L2, XINPUT_GAMEPAD_LEFT_TRIGGER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_R2, XINPUT_GAMEPAD_RIGHT_TRIGGER);


        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_A, XINPUT_GAMEPAD_A);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_B, XINPUT_GAMEPAD_B);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_X, XINPUT_GAMEPAD_X);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_Y, XINPUT_GAMEPAD_Y);

        // Generic numbered buttons reuse the masks above, so KEYCODE_BUTTON_1 and KEYCODE_BUTTON_Y
        // both yield XINPUT_GAMEPAD_Y (0x8000).
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_1, XINPUT_GAMEPAD_Y);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_2, XINPUT_GAMEPAD_B);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_3, XINPUT_GAMEPAD_A);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_4, XINPUT_GAMEPAD_X);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_5, XINPUT_GAMEPAD_LEFT_SHOULDER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_6, XINPUT_GAMEPAD_RIGHT_SHOULDER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_7, XINPUT_GAMEPAD_LEFT_TRIGGER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_8, XINPUT_GAMEPAD_RIGHT_TRIGGER);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_9, XINPUT_GAMEPAD_BACK);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_10, XINPUT_GAMEPAD_START);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_11, XINPUT_GAMEPAD_LEFT_THUMB);
        m_GamePadMap.append(KeyEvent.KEYCODE_BUTTON_12, XINPUT_GAMEPAD_RIGHT_THUMB);


        // KEYCODE_DPAD_UP maps to 0, the same value get returns for an absent key, so only
        // indexOfKey can tell UP from an unmapped code.
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_DPAD_UP, PS5_WBUTTON_1_UP);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_DPAD_DOWN, PS5_WBUTTON_1_DOWN);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_DPAD_LEFT, PS5_WBUTTON_1_LEFT);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_DPAD_RIGHT, PS5_WBUTTON_1_RIGHT);

        // Start and select map into the second group, whose numbers overlap the first group's
        // (SHARE 0x10 equals SQUARE 0x10). A caller has to know which byte a looked-up value
        // belongs to.
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_START, PS5_WBUTTON_2_OPTION);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_SELECT, PS5_WBUTTON_2_SHARE);

        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_THUMBL, PS5_WBUTTON_2_LS);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_THUMBR, PS5_WBUTTON_2_RS);

        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_L1, PS5_WBUTTON_2_L1);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_R1, PS5_WBUTTON_2_R1);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_L2, PS5_WBUTTON_2_L2);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_R2, PS5_WBUTTON_2_R2);

        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_A, PS5_WBUTTON_1_CROSS);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_B, PS5_WBUTTON_1_CIRCLE);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_X, PS5_WBUTTON_1_SQUARE);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_Y, PS5_WBUTTON_1_TRIANGLE);

        // Numbered buttons here take the XINPUT_ masks, not PS5 group values.
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_1, XINPUT_GAMEPAD_Y);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_2, XINPUT_GAMEPAD_B);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_3, XINPUT_GAMEPAD_A);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_4, XINPUT_GAMEPAD_X);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_5, XINPUT_GAMEPAD_LEFT_SHOULDER);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_6, XINPUT_GAMEPAD_RIGHT_SHOULDER);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_7, XINPUT_GAMEPAD_LEFT_TRIGGER);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_8, XINPUT_GAMEPAD_RIGHT_TRIGGER);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_9, XINPUT_GAMEPAD_BACK);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_10, XINPUT_GAMEPAD_START);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_11, XINPUT_GAMEPAD_LEFT_THUMB);
        m_PS5GamePadMap.append(KeyEvent.KEYCODE_BUTTON_12, XINPUT_GAMEPAD_RIGHT_THUMB);

        // KEYCODE_BACK goes to KEY_DPAD_BACK here but to KEY_VK_ESCAPE in m_GameKeyMap, so the
        // table a caller picks decides what BACK means.
        m_RemoteComtrolKeyMap.append(KeyEvent.KEYCODE_DPAD_UP, KEY_DPAD_UP);
        m_RemoteComtrolKeyMap.append(KeyEvent.KEYCODE_DPAD_DOWN, KEY_DPAD_DOWN);
        m_RemoteComtrolKeyMap.append(KeyEvent.KEYCODE_DPAD_LEFT, KEY_DPAD_LEFT);

        m_RemoteComtrolKeyMap.append(KeyEvent.KEYCODE_DPAD_RIGHT, KEY_DPAD_RIGHT);
        m_RemoteComtrolKeyMap.append(KeyEvent.KEYCODE_DPAD_CENTER, KEY_DPAD_CENTER);
        m_RemoteComtrolKeyMap.append(KeyEvent.KEYCODE_BACK, KEY_DPAD_BACK);
        m_RemoteComtrolKeyMap.append(KeyEvent.KEYCODE_MENU, KEY_DPAD_MENU);


        // Keyboard table. ESCAPE and BACK both give KEY_VK_ESCAPE (27).
        m_GameKeyMap.append(KeyEvent.KEYCODE_ESCAPE, KEY_VK_ESCAPE);
        m_GameKeyMap.append(KeyEvent.KEYCODE_BACK, KEY_VK_ESCAPE);
        m_GameKeyMap.append(KeyEvent.KEYCODE_0, KEY_KEY_0);
        m_GameKeyMap.append(KeyEvent.KEYCODE_1, KEY_KEY_1);
        m_GameKeyMap.append(KeyEvent.KEYCODE_2, KEY_KEY_2);
        m_GameKeyMap.append(KeyEvent.KEYCODE_3, KEY_KEY_3);
        m_GameKeyMap.append(KeyEvent.KEYCODE_4, KEY_KEY_4);
        m_GameKeyMap.append(KeyEvent.KEYCODE_5, KEY_KEY_5);
        m_GameKeyMap.append(KeyEvent.KEYCODE_6, KEY_KEY_6);
        m_GameKeyMap.append(KeyEvent.KEYCODE_7, KEY_KEY_7);
        m_GameKeyMap.append(KeyEvent.KEYCODE_8, KEY_KEY_8);
        m_GameKeyMap.append(KeyEvent.KEYCODE_9, KEY_KEY_9);
        m_GameKeyMap.append(KeyEvent.KEYCODE_MINUS, KEY_VK_OEM_MINUS);
        m_GameKeyMap.append(KeyEvent.KEYCODE_EQUALS, KEY_VK_OEM_PLUS);
        m_GameKeyMap.append(KeyEvent.KEYCODE_DEL, KEY_VK_BACK);
        m_GameKeyMap.append(KeyEvent.KEYCODE_TAB, KEY_VK_TAB);
        m_GameKeyMap.append(KeyEvent.KEYCODE_LEFT_BRACKET, KEY_VK_OEM_4);
        m_GameKeyMap.append(KeyEvent.KEYCODE_RIGHT_BRACKET, KEY_VK_OEM_6);
        m_GameKeyMap.append(KeyEvent.KEYCODE_ENTER, KEY_VK_RETURN);
        m_GameKeyMap.append(KeyEvent.KEYCODE_CTRL_LEFT, KEY_VK_LCONTROL);
        m_GameKeyMap.append(KeyEvent.KEYCODE_SEMICOLON, KEY_VK_OEM_1);
        m_GameKeyMap.append(KeyEvent.KEYCODE_APOSTROPHE, KEY_VK_OEM_7);
        m_GameKeyMap.append(KeyEvent.KEYCODE_GRAVE, KEY_VK_OEM_3);
        m_GameKeyMap.append(KeyEvent.KEYCODE_SHIFT_LEFT, KEY_VK_LSHIFT);
        m_GameKeyMap.append(KeyEvent.KEYCODE_BACKSLASH, KEY_VK_OEM_5);
        m_GameKeyMap.append(KeyEvent.KEYCODE_COMMA, KEY_VK_OEM_COMMA);
        m_GameKeyMap.append(KeyEvent.KEYCODE_PERIOD, KEY_VK_OEM_PERIOD);
        m_GameKeyMap.append(KeyEvent.KEYCODE_SLASH, KEY_VK_OEM_2);
        m_GameKeyMap.append(KeyEvent.KEYCODE_SHIFT_RIGHT, KEY_VK_RSHIFT);
        m_GameKeyMap.append(KeyEvent.KEYCODE_ALT_LEFT, KEY_VK_LMENU);
        m_GameKeyMap.append(KeyEvent.KEYCODE_SPACE, KEY_VK_SPACE);
        m_GameKeyMap.append(KeyEvent.KEYCODE_CAPS_LOCK, KEY_VK_CAPITAL);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F1, KEY_VK_F1);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F2, KEY_VK_F2);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F3, KEY_VK_F3);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F4, KEY_VK_F4);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F5, KEY_VK_F5);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F6, KEY_VK_F6);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F7, KEY_VK_F7);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F8, KEY_VK_F8);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F9, KEY_VK_F9);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F10, KEY_VK_F10);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F11, KEY_VK_F11);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F12, KEY_VK_F12);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUM_LOCK, KEY_VK_NUMLOCK);
        m_GameKeyMap.append(KeyEvent.KEYCODE_SCROLL_LOCK, KEY_VK_SCROLL);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_7, KEY_VK_NUMPAD7);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_8, KEY_VK_NUMPAD8);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_9, KEY_VK_NUMPAD9);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, KEY_VK_INSERT);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_4, KEY_VK_NUMPAD4);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_5, KEY_VK_NUMPAD5);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_6, KEY_VK_NUMPAD6);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_ADD, KEY_VK_ADD);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_0, KEY_VK_NUMPAD0);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_1, KEY_VK_NUMPAD1);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_2, KEY_VK_NUMPAD2);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_3, KEY_VK_NUMPAD3);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_DOT, KEY_VK_DECIMAL);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_ENTER, KEY_VK_SEPARATOR);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_COMMA, KEY_VK_SLEEP);
        // This second NUMPAD_ENTER entry replaces KEY_VK_SEPARATOR from two lines up, so the table
        // yields KEY_VK_RETURN (13).
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_ENTER, KEY_VK_RETURN);
        m_GameKeyMap.append(KeyEvent.KEYCODE_CTRL_RIGHT, KEY_VK_RCONTROL);
        m_GameKeyMap.append(KeyEvent.KEYCODE_ALT_RIGHT, KEY_VK_RMENU);
        m_GameKeyMap.append(KeyEvent.KEYCODE_SYSRQ, KEY_VK_SNAPSHOT);
        m_GameKeyMap.append(KeyEvent.KEYCODE_MOVE_HOME, KEY_VK_HOME);
        m_GameKeyMap.append(KeyEvent.KEYCODE_MOVE_END, KEY_VK_END);
        // Arrow keys map to 37 to 40 here, while m_GamePadMap sends the same KeyEvent codes to
        // D-pad bits; the table chosen decides between keyboard and gamepad meaning.
        m_GameKeyMap.append(KeyEvent.KEYCODE_DPAD_UP, KEY_VK_UP);
        m_GameKeyMap.append(KeyEvent.KEYCODE_DPAD_LEFT, KEY_VK_LEFT);
        m_GameKeyMap.append(KeyEvent.KEYCODE_DPAD_RIGHT, KEY_VK_RIGHT);
        m_GameKeyMap.append(KeyEvent.KEYCODE_DPAD_DOWN, KEY_VK_DOWN);
        m_GameKeyMap.append(KeyEvent.KEYCODE_PAGE_DOWN, KEY_VK_NEXT);
        m_GameKeyMap.append(KeyEvent.KEYCODE_PAGE_UP, KEY_VK_PRIOR);
        m_GameKeyMap.append(KeyEvent.KEYCODE_INSERT, KEY_VK_INSERT);
        m_GameKeyMap.append(KeyEvent.KEYCODE_FORWARD_DEL, KEY_VK_DELETE);
        m_GameKeyMap.append(KeyEvent.KEYCODE_MEDIA_PAUSE, KEY_VK_PAUSE);

        // Each KeyEvent letter maps to its ASCII capital, KEYCODE_A to 65 and so on.
        m_GameKeyMap.append(KeyEvent.KEYCODE_A, KEY_KEY_A);
        m_GameKeyMap.append(KeyEvent.KEYCODE_B, KEY_KEY_B);
        m_GameKeyMap.append(KeyEvent.KEYCODE_C, KEY_KEY_C);
        m_GameKeyMap.append(KeyEvent.KEYCODE_D, KEY_KEY_D);
        m_GameKeyMap.append(KeyEvent.KEYCODE_E, KEY_KEY_E);
        m_GameKeyMap.append(KeyEvent.KEYCODE_F, KEY_KEY_F);
        m_GameKeyMap.append(KeyEvent.KEYCODE_G, KEY_KEY_G);
        m_GameKeyMap.append(KeyEvent.KEYCODE_H, KEY_KEY_H);
        m_GameKeyMap.append(KeyEvent.KEYCODE_I, KEY_KEY_I);
        m_GameKeyMap.append(KeyEvent.KEYCODE_J, KEY_KEY_J);
        m_GameKeyMap.append(KeyEvent.KEYCODE_K, KEY_KEY_K);
        m_GameKeyMap.append(KeyEvent.KEYCODE_L, KEY_KEY_L);
        m_GameKeyMap.append(KeyEvent.KEYCODE_M, KEY_KEY_M);
        m_GameKeyMap.append(KeyEvent.KEYCODE_N, KEY_KEY_N);
        m_GameKeyMap.append(KeyEvent.KEYCODE_O, KEY_KEY_O);
        m_GameKeyMap.append(KeyEvent.KEYCODE_P, KEY_KEY_P);
        m_GameKeyMap.append(KeyEvent.KEYCODE_Q, KEY_KEY_Q);
        m_GameKeyMap.append(KeyEvent.KEYCODE_R, KEY_KEY_R);
        m_GameKeyMap.append(KeyEvent.KEYCODE_S, KEY_KEY_S);
        m_GameKeyMap.append(KeyEvent.KEYCODE_T, KEY_KEY_T);
        m_GameKeyMap.append(KeyEvent.KEYCODE_U, KEY_KEY_U);
        m_GameKeyMap.append(KeyEvent.KEYCODE_V, KEY_KEY_V);
        m_GameKeyMap.append(KeyEvent.KEYCODE_W, KEY_KEY_W);
        m_GameKeyMap.append(KeyEvent.KEYCODE_X, KEY_KEY_X);
        m_GameKeyMap.append(KeyEvent.KEYCODE_Y, KEY_KEY_Y);
        m_GameKeyMap.append(KeyEvent.KEYCODE_Z, KEY_KEY_Z);

        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, KEY_VK_MULTIPLY);
        // Appended after the earlier NUMPAD_SUBTRACT entry, so this key ends as KEY_VK_SUBTRACT
        // (109).
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, KEY_VK_SUBTRACT);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUMPAD_DIVIDE, KEY_VK_DIVIDE);
        m_GameKeyMap.append(KeyEvent.KEYCODE_NUM_LOCK, KEY_VK_NUMLOCK);

    }

    // 找到第一个空闲的玩家位置
    private static int findInsertGamePadUserIndex() {

        // Scans slots in order and returns the lowest index whose bean holds no device, or -1 when
        // all four are taken; with slots 0 and 2 filled it returns 1.
        int user_index = -1;
        for (int i = 0; i < m_GamePads.length; i++) {
            if (m_GamePads[i].getInputDevice() == null) {
                user_index = i;
                break;
            }
        }

        WLLog.debug_w(TAG, "findInsertGamePadUserIndex = " + user_index);
        return user_index;
    }

    /**
     * Matches on InputDevice.getId() rather than object identity and returns the slot already
     * holding that id, or -1. inputDevice must be non-null, because getId is called on it as soon
     * as any slot is occupied.
     */
    public static int findRealGamePadUserIndex(InputDevice inputDevice) {
        int user_index = -1;

        for (int i = 0; i < m_GamePads.length; i++) {

            if (m_GamePads[i].getInputDevice() != null) {

                if (m_GamePads[i].getInputDevice().getId() == inputDevice.getId()) {
                    user_index = i;
                    break;
                }
            }
        }

        WLLog.debug_w(TAG, "findRealGamePadUserIndex = " + user_index);
        return user_index;
    }

    /**
     * The result mixes numbering spaces: some branches return KeyEvent codes, and others return
     * KEY_VK_ values, which for gamepad buttons equal KeyEvent button codes (KEY_VK_NUMPAD0 = 96 =
     * KEYCODE_BUTTON_A). The blocks run in sequence and each may overwrite the last, so block
     * order defines precedence; the F-key block, for example, applies to every device.
     */
    public static int getCorrectKeyCode(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int originalKeyCode = keyCode;
        int scanCode = event.getScanCode();
        InputDevice inputDevice = event.getDevice();
        // This call can register a new gamepad in a free slot as a side effect. Non-gamepad
        // devices come back as slot 0, so their events are judged against slot 0's stored pad
        // type.
        int user_index = getGamePadUserIndex(inputDevice);

        // -1 means a null device or four occupied slots; the event's own code is returned as is.
        if (user_index == -1) { // no device or no free slot.
            return keyCode;
        }

        WLCGGamePadBean gamePad = m_GamePads[user_index];
        String device_name = "";
        // If getName throws StackOverflowError, device_name stays empty and every name test below
        // fails, so only pad-type tests can match.
        try {
            if (inputDevice != null && inputDevice.getName() != null)
            {
                device_name = inputDevice.getName().toLowerCase();
            }
        }catch (StackOverflowError e)
        {
            WLLog.e("OBREVO", "getCorrectKeyCode: " + e.getMessage());
        }

        // Entered for pads whose name contains one of these substrings, or that
        // insertGamePad2Cache typed as PS4 or PS5. Inside, the scan-code switch replaces the
        // reported code for most button scan codes.
        if (device_name.contains("btp-2185")
                || device_name.contains("hjc game [betop controller]")
                || device_name.contains("litestar ls pc controller")
                || device_name.contains("hjc qanba joystick plus")
                || device_name.contains("hjc game [ betop controller ]")
                || device_name.contains("[betop controller]")
                || gamePad.getPadType() == TYPE_PS4
                || gamePad.getPadType() == TYPE_PS5) {

            WLLog.debug_i(LogTag, "手柄 "+"进入keycode判断: "+" deviceName："+device_name+"  scanCode："+scanCode);
            // The two flags pick which scan-code numbering a PS pad uses. With IS_KERNEL_4 TRUE on
            // API 28, ps4_is_16 and ps5_is_16 are both true. On API 29, ps4_is_16 turns false
            // while ps5_is_16 stays true. With both kernel flags null, both are false.
            boolean isS50Model = IS_KERNEL_3 == Boolean.TRUE;

            boolean ps4_is_16 = isS50Model || (IS_KERNEL_4 == Boolean.TRUE && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P);
            boolean ps5_is_16 = IS_KERNEL_3 == Boolean.TRUE || IS_KERNEL_4 == Boolean.TRUE;

            // setPSFixMode(true) inverts only the flag matching this pad's type, so a TYPE_PS4 pad
            // whose ps4_is_16 was false is decoded with the true layout.
            if (tryFixPsGamepad) {
                if (gamePad.getPadType() == TYPE_PS4){
                    ps4_is_16 = !ps4_is_16;
                }else if (gamePad.getPadType() == TYPE_PS5){
                    ps5_is_16 = !ps5_is_16;
                }else
                {
                    WLLog.debug_i(LogTag, "手柄 ps之外的手柄尝试修复, 不做处理-> padType=" + gamePad.getPadType());
                }
            }

            // scanCode 304~318: Linux 手柄按键 (BTN_SOUTH = 304 ...)
            switch (scanCode) {
                // In each case, name tests run first and pad-type tests last, so the pad type
                // overrides the name. For a TYPE_PS4 pad, 304 becomes NUMPAD0 (96,
                // KEYCODE_BUTTON_A) when ps4_is_16 is false and NUMPAD3 (99, KEYCODE_BUTTON_X)
                // when it is true.
                case 304:
                    if (device_name.contains("litestar")) {
                        keyCode = KEY_VK_NUMPAD3;
                    }else {
                        keyCode = KEY_VK_NUMPAD4;
                    }
                    if (device_name.contains("logitech")) {
                        keyCode = KEY_VK_NUMPAD3;
                    }
                    if (device_name.contains("hjc qanba joystick plus")){
                        keyCode = KEY_VK_NUMPAD0;
                    }

                    if (gamePad.getPadType() == TYPE_PS4) {
                        if (ps4_is_16) {
                            keyCode = KEY_VK_NUMPAD3;
                        } else {
                            keyCode = KEY_VK_NUMPAD0;
                        }
                    }
                    if (gamePad.getPadType() == TYPE_PS5) {
                        if (ps5_is_16) {
                            keyCode = KEY_VK_NUMPAD3;
                        } else {
                            keyCode = KEY_VK_NUMPAD0;
                        }
                    }
                    break;
                // 305 mirrors 304. The default is NUMPAD1 (97, KEYCODE_BUTTON_B); a PS pad gets
                // NUMPAD0 in the flagged layout and NUMPAD1 otherwise.
                case 305:
                    if (device_name.contains("litestar")) {
                        keyCode = KEY_VK_NUMPAD0;
                    }else {
                        keyCode = KEY_VK_NUMPAD1;
                    }
                    if (device_name.contains("logitech")) {
                        keyCode = KEY_VK_NUMPAD0;
                    }
                    if (gamePad.getPadType() == TYPE_PS4) {
                        if (ps4_is_16) {
                            keyCode = KEY_VK_NUMPAD0;
                        } else {
                            keyCode = KEY_VK_NUMPAD1;
                        }
                    }
                    if (gamePad.getPadType() == TYPE_PS5) {
                        if (ps5_is_16) {
                            keyCode = KEY_VK_NUMPAD0;
                        } else {
                            keyCode = KEY_VK_NUMPAD1;
                        }
                    }
                    break;
                case 306:
                    if (device_name.contains("litestar")) {
                        keyCode = KEY_VK_NUMPAD1;
                    }else {
                        keyCode = KEY_VK_NUMPAD0;
                    }
                    if (device_name.contains("logitech")) {
                        keyCode = KEY_VK_NUMPAD1;
                    }
                    if (device_name.contains("hjc qanba joystick plus")){
                        keyCode = KEY_VK_NUMPAD3;
                    }
                    if (gamePad.getPadType() == TYPE_PS4) {
                        if (ps4_is_16) {
                            keyCode = KEY_VK_NUMPAD1;
                        } else {
                            keyCode = KEY_VK_NUMPAD0;
                        }
                    }

                    // For TYPE_PS5, scan 306 ignores ps5_is_16 and always gives NUMPAD1 (97),
                    // while TYPE_PS4 still follows ps4_is_16.
                    if (gamePad.getPadType() == TYPE_PS5) {
                        keyCode = KEY_VK_NUMPAD1;
                    }
                    break;
                // Both PS types give NUMPAD4 (100, KEYCODE_BUTTON_Y) for 307 whatever the layout
                // flag.
                case 307:
                    if (device_name.contains("litestar")) {
                        keyCode = KEY_VK_NUMPAD4;
                    }else {
                        keyCode = KEY_VK_NUMPAD3;
                    }
                    if (device_name.contains("logitech")) {
                        keyCode = KEY_VK_NUMPAD4;
                    }
                    if (device_name.contains("hjc qanba joystick plus")){
                        keyCode = KEY_VK_NUMPAD4;
                    }
                    if (gamePad.getPadType() == TYPE_PS4 || gamePad.getPadType() == TYPE_PS5) {
                        keyCode = KEY_VK_NUMPAD4;
                    }
                    break;
                // In the flagged layout a PS pad gets NUMPAD6 (102, KEYCODE_BUTTON_L1), otherwise
                // NUMPAD3 (99), so the same scan code lands on a different button depending on the
                // flag.
                case 308:
                    if (device_name.contains("hjc qanba joystick plus")){
                        keyCode = KEY_VK_NUMPAD7;
                    }else {
                        keyCode = KEY_VK_NUMPAD6;
                    }

                    if (gamePad.getPadType() == TYPE_PS4) {
                        if (ps4_is_16) {
                            keyCode = KEY_VK_NUMPAD6;
                        } else {
                            keyCode = KEY_VK_NUMPAD3;
                        }
                    }

                    if (gamePad.getPadType() == TYPE_PS5) {
                        if (ps5_is_16) {
                            keyCode = KEY_VK_NUMPAD6;
                        } else {
                            keyCode = KEY_VK_NUMPAD3;
                        }
                    }
                    break;
                // Only TYPE_PS5 is forced to NUMPAD7 (103, KEYCODE_BUTTON_R1) here. A TYPE_PS4 pad
                // keeps the name-based value, which is NUMPAD7 unless the one substring tested
                // matches.
                case 309:
                    if (device_name.contains("hjc qanba joystick plus")) {
                        keyCode = KEY_VK_NUMPAD6;
                    }
                    else
                    {
                        keyCode = KEY_VK_NUMPAD7;
                    }

                    if (gamePad.getPadType() == TYPE_PS5) {
                        keyCode = KEY_VK_NUMPAD7;
                    }
                    break;
                // 310 and 311 follow one pattern. The flagged layout gives NUMPAD8 and NUMPAD9
                // (104 and 105, L2 and R2), and the other gives NUMPAD6 and NUMPAD7 (102 and 103,
                // L1 and R1).
                case 310:
                    if (device_name.contains("hjc qanba joystick plus")) {
                        keyCode = KEY_VK_NUMPAD9;
                    }
                    else
                    {
                        keyCode = KEY_VK_NUMPAD8;
                    }

                    if (gamePad.getPadType() == TYPE_PS4 ) {
                        if (ps4_is_16) {
                            keyCode = KEY_VK_NUMPAD8;
                        } else {
                            keyCode = KEY_VK_NUMPAD6;
                        }
                    }
                    if (gamePad.getPadType() == TYPE_PS5) {
                        if (ps5_is_16) {
                            keyCode = KEY_VK_NUMPAD8;
                        } else {
                            keyCode = KEY_VK_NUMPAD6;
                        }
                    }
                    break;
                case 311:
                    if (device_name.contains("hjc qanba joystick plus")){
                        keyCode = KEY_VK_NUMPAD8;
                    }
                    else
                    {
                        keyCode = KEY_VK_NUMPAD9;
                    }

                    if (gamePad.getPadType() == TYPE_PS4) {
                        if (ps4_is_16) {
                            keyCode = KEY_VK_NUMPAD9;
                        } else {
                            keyCode = KEY_VK_NUMPAD7;
                        }
                    }
                    if (gamePad.getPadType() == TYPE_PS5) {
                        if (ps5_is_16) {
                            keyCode = KEY_VK_NUMPAD9;
                        } else {
                            keyCode = KEY_VK_NUMPAD7;
                        }
                    }
                    break;
                // From 312 to 315, the unflagged PS layout is shifted against the default. 312
                // gives NUMPAD8 instead of SUBTRACT (109, KEYCODE_BUTTON_SELECT), and every device
                // other than an unflagged PS pad takes the else branch.
                case 312:
                    if ((gamePad.getPadType() == TYPE_PS5 && !ps5_is_16)
                            || (gamePad.getPadType() == TYPE_PS4 && !ps4_is_16)) {
                        keyCode = KEY_VK_NUMPAD8;
                    } else {
                        keyCode = KEY_VK_SUBTRACT;
                    }
                    break;
                // Likewise, 313 gives NUMPAD9 for an unflagged PS pad, and SEPARATOR (108,
                // KEYCODE_BUTTON_START) otherwise.
                case 313:
                    if ((gamePad.getPadType() == TYPE_PS4 && !ps4_is_16)
                            || (gamePad.getPadType() == TYPE_PS5 && !ps5_is_16)) {
                        keyCode = KEY_VK_NUMPAD9;
                    } else {
                        keyCode = KEY_VK_SEPARATOR;
                    }
                    break;
                // 314 and 315 complete the shift. The unflagged PS layout reads them as SUBTRACT
                // and SEPARATOR, and every other device as MULTIPLY (106, THUMBL) and ADD (107,
                // THUMBR).
                case 314:
                    if ((gamePad.getPadType() == TYPE_PS4 && !ps4_is_16)
                            || (gamePad.getPadType() == TYPE_PS5 && !ps5_is_16)) {
                        keyCode = KEY_VK_SUBTRACT;
                    } else {
                        keyCode = KEY_VK_MULTIPLY;
                    }
                    break;
                case 315:
                    if ((gamePad.getPadType() == TYPE_PS4 && !ps4_is_16)
                            || (gamePad.getPadType() == TYPE_PS5 && !ps5_is_16)) {
                        keyCode = KEY_VK_SEPARATOR;
                    } else {
                        keyCode = KEY_VK_ADD;
                    }
                    break;
                // 317 and 318 are rewritten only for PS types; a name-matched non-PS pad keeps the
                // event's own code for them.
                case 317:
                    if (gamePad.getPadType() == TYPE_PS5 || gamePad.getPadType() == TYPE_PS4) {
                        keyCode = KEY_VK_MULTIPLY;
                    }
                    break;
                case 318:
                    if (gamePad.getPadType() == TYPE_PS5 || gamePad.getPadType() == TYPE_PS4) {
                        keyCode = KEY_VK_ADD;
                    }
                    break;
                default:
                    break;
            }

            // Late PS5 adjustment. Only when IS_KERNEL_4 is TRUE and FUNTOUCH_OS starts with "9"
            // does a KEYCODE_DEL (67) event with scan code 0 become KEYCODE_BUTTON_Y, and only on
            // ACTION_UP; the matching ACTION_DOWN keeps 67.
            if (gamePad.getPadType() == TYPE_PS5){
                if (IS_KERNEL_4 == Boolean.TRUE)
                {
                    if (FUNTOUCH_OS.startsWith("9"))
                    {
                        if (keyCode == KeyEvent.KEYCODE_DEL && scanCode == 0)
                        {
                            if (event.getAction() == KeyEvent.ACTION_UP)
                                keyCode = KeyEvent.KEYCODE_BUTTON_Y;
                        }
                    }

                }

            }
        }
        WLLog.i("ZQ", "ObreVo-Key keyCode:"+ keyCode +
                "  gamepad.getM_mode()："+ gamePad.getPadType()+
                "  action:"+event.getAction());


        // Exact-name override, applied after the PS block. Scan 317 becomes 106 (THUMBL), 318
        // becomes 107 (THUMBR) and 305 becomes 97 (BUTTON_B).
        if (device_name.equals("xmgp1-an")) {
            if (scanCode == 317) {
                keyCode = KEY_VK_MULTIPLY;
            } else if (scanCode == 318) {
                keyCode = KEY_VK_ADD;
            } else if (scanCode == 305) {
                keyCode = KEY_VK_NUMPAD1;
            }
        }

        // Most rewrites here need both the scan code and the platform-reported code to match. Scan
        // 304 reported as KEYCODE_DPAD_CENTER becomes NUMPAD0 (96), while 304 reported as anything
        // else passes through; 317 and 318 are rewritten whatever was reported.
        if ("microsoft x-box 360 pad".equals(device_name.toLowerCase()) ||
                gamePad.getPadType() == TYPE_XBOX || "generic x-box pad".equals(device_name.toLowerCase())) {

            if (scanCode == 304 && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                keyCode = KEY_VK_NUMPAD0;
            } else if (scanCode == 305 && keyCode == KeyEvent.KEYCODE_BACK) {
                keyCode = KEY_VK_NUMPAD1;
            } else if (scanCode == 307 && keyCode == KeyEvent.KEYCODE_DEL) {
                keyCode = KEY_VK_NUMPAD3;
            } else  if (scanCode == 308 && keyCode == KeyEvent.KEYCODE_SPACE) {
                    keyCode = KEY_VK_NUMPAD4;
            } else if (scanCode == 315 && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                keyCode = KEY_VK_SEPARATOR;
            } else if (scanCode == 317) {
                keyCode = KEY_VK_MULTIPLY;
            } else if (scanCode == 318) {
                keyCode = KEY_VK_ADD;
            }

            // Outside the else-if chain, so it is tested even after a branch above fired. It turns
            // scan 314 reported as KEYCODE_BACK into SUBTRACT (109).
            if (scanCode == 314 && keyCode == KeyEvent.KEYCODE_BACK) {
                keyCode = KEY_VK_SUBTRACT;
            }
        }

        // For this virtual keyboard name, kernel scan codes 1 and 28 also become gamepad codes, 96
        // (BUTTON_A) and 97 (BUTTON_B), alongside the usual button scan codes.
        if (device_name.contains("alitv-vkeyboard")) {

            switch (scanCode) {

                case 1:
                    keyCode = KEY_VK_NUMPAD0;
                    break;

                case 28:
                    keyCode = KEY_VK_NUMPAD1;
                    break;

                case 304:
                    keyCode = KEY_VK_NUMPAD4;
                    break;

                case 307:
                    keyCode = KEY_VK_NUMPAD3;
                    break;

                case 309:
                    keyCode = KEY_VK_NUMPAD7;
                    break;

                case 310:
                    keyCode = KEY_VK_NUMPAD6;
                    break;

                case 312:
                    keyCode = KEY_VK_SUBTRACT;
                    break;

                case 313:
                    keyCode = KEY_VK_SEPARATOR;
                    break;
                default:
                    break;
            }
        }

        // This name is matched on two ranges of scan codes, 288 to 291 and 304 to 315, both mapped
        // onto the same gamepad numbering, so 288 and 304 both give NUMPAD3 (99).
        if (device_name.contains("logitech g29")) {
            switch (scanCode) {
                case 288:
                    keyCode = KEY_VK_NUMPAD3;
                    break;

                case 289:
                    keyCode = KEY_VK_NUMPAD0;
                    break;

                case 290:
                    keyCode = KEY_VK_NUMPAD1;
                    break;

                case 291:
                    keyCode = KEY_VK_NUMPAD4;
                    break;

                case 304:
                    keyCode = KEY_VK_NUMPAD3;
                    break;

                case 305:
                    keyCode = KEY_VK_NUMPAD0;
                    break;

                case 306:
                    keyCode = KEY_VK_NUMPAD1;
                    break;

                case 307:
                    keyCode = KEY_VK_NUMPAD4;
                    break;

                case 308:
                    keyCode = KEY_VK_NUMPAD6;
                    break;

                case 309:
                    keyCode = KEY_VK_NUMPAD7;
                    break;

                case 310:
                    keyCode = KEY_VK_NUMPAD8;
                    break;

                case 311:
                    keyCode = KEY_VK_NUMPAD9;
                    break;

                case 312:
                    keyCode = KEY_VK_SUBTRACT;
                    break;

                case 313:
                    keyCode = KEY_VK_SEPARATOR;
                    break;

                case 314:
                    keyCode = KEY_VK_MULTIPLY;
                    break;

                case 315:
                    keyCode = KEY_VK_ADD;
                    break;

                default:
                    break;
            }
        }

        // This name uses 288 to 297 in a different order from the block above: 288 gives NUMPAD0
        // (96) here but NUMPAD3 (99) there. Both tests use contains, so a name holding both
        // substrings ends with this later result.
        if (device_name.contains("logitech g920")) {

            switch (scanCode) {
                case 288:
                    keyCode = KEY_VK_NUMPAD0;
                    break;

                case 289:
                    keyCode = KEY_VK_NUMPAD1;
                    break;

                case 290:
                    keyCode = KEY_VK_NUMPAD3;
                    break;

                case 291:
                    keyCode = KEY_VK_NUMPAD4;
                    break;

                case 292:
                    keyCode = KEY_VK_NUMPAD7;
                    break;

                case 293:
                    keyCode = KEY_VK_NUMPAD6;
                    break;

                case 294:
                    keyCode = KEY_VK_SEPARATOR;
                    break;

                case 295:
                    keyCode = KEY_VK_SUBTRACT;
                    break;

                case 296:
                    keyCode = KEY_VK_ADD;
                    break;

                case 297:
                    keyCode = KEY_VK_MULTIPLY;
                    break;

                default:
                    break;
            }
        }

        // Scan 158 on a name containing "gpio-keys" becomes SUBTRACT (109, KEYCODE_BUTTON_SELECT).
        // getGamePadUserIndex puts such devices in slot 0.
        if (scanCode == 158 && device_name.contains("gpio-keys")) {
            keyCode = KEY_VK_SUBTRACT;
        }

        // The gamepad source bit must be set on the event itself, so a BACK from the same device
        // arriving through another source stays KEYCODE_BACK.
        if (device_name.contains("microsoft x-box 360 pad") &&
                (event.getSource() & InputDevice.SOURCE_GAMEPAD) != 0 && keyCode == KeyEvent.KEYCODE_BACK) {
            keyCode = KEY_VK_SUBTRACT;
        }
        // scanCode 288~299 (BTN_TRIGGER ...) 转为 KEYCODE_BUTTON_1~12
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN && scanCode >= 288
                && scanCode <= 299
                &&
                (
                        (event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0
                  || device_name.contains("betop")
                )
        ) {
            // KEYCODE_BUTTON_1 is 188, so subtracting 100 puts 288 on 188 and 290 on 190
            // (KEYCODE_BUTTON_3). It fires only when nothing earlier set a code and the platform
            // reported KEYCODE_UNKNOWN.
            keyCode = scanCode - 100;
        }
        // scanCode F1~F10 / F11, F12 转为 KEYCODE_F1~F12
        if (scanCode >= 59 && scanCode <= 68) {
            // Runs for every device and whatever the current code is, so it overrides all earlier
            // blocks. KEYCODE_F1 is 131, so scan 59 gives 131 and scan 63 gives 135 (KEYCODE_F5).
            keyCode = scanCode + 72;
        } else if (scanCode == 87 || scanCode == 88) {
            // KEYCODE_F11 is 141, so 87 gives 141 and 88 gives 142 (KEYCODE_F12).
            keyCode = scanCode + 54;
        }


        // 所有手柄都加上键盘的scanCode判断
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN  && scanCode != 0 && (event.getSource() & InputDevice.SOURCE_KEYBOARD) != 0) {

            // Reached only when nothing above produced a code, the scan code is nonzero and the
            // event carries the keyboard source. The results are KeyEvent codes; scan 1 gives
            // KEYCODE_ESCAPE, which m_GameKeyMap later turns into 27.
            WLLog.d(LogTag, "键盘：：："+keyCode);
            switch (scanCode) {
                case 1:
                    keyCode = KeyEvent.KEYCODE_ESCAPE;
                    break;
                case 14:
                    keyCode = KeyEvent.KEYCODE_DEL;
                    break;
                case 29:
                    keyCode = KeyEvent.KEYCODE_CTRL_LEFT;
                    break;
                case 55:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_MULTIPLY;
                    break;
                case 58:
                    keyCode = KeyEvent.KEYCODE_CAPS_LOCK;
                    break;
                case 119:
                    keyCode = KeyEvent.KEYCODE_BREAK;
                    break;
                case 110:
                    keyCode = KeyEvent.KEYCODE_INSERT;
                    break;
                case 111:
                    keyCode = KeyEvent.KEYCODE_FORWARD_DEL;
                    break;
                case 19:
                    keyCode = 38;
                    break;
                case 20:
                    keyCode = 40;
                    break;
                case 21:
                    keyCode = 37;
                    break;
                case 22:
                    keyCode = 39;
                    break;
                case 69:
                    keyCode = KeyEvent.KEYCODE_NUM_LOCK;
                    break;
                case 70:
                    keyCode = KeyEvent.KEYCODE_SCROLL_LOCK;
                    break;
                case 71:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_7;
                    break;
                case 72:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_8;
                    break;
                case 73:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_9;
                    break;
                case 74:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_SUBTRACT;
                    break;
                case 75:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_4;
                    break;
                case 76:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_5;
                    break;
                case 77:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_6;
                    break;
                case 78:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_ADD;
                    break;
                case 79:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_1;
                    break;
                case 80:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_2;
                    break;
                case 81:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_3;
                    break;
                case 82:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_0;
                    break;
                case 83:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_DOT;
                    break;
                case 96:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_ENTER;
                    break;
                case 97:
                    keyCode = KeyEvent.KEYCODE_CTRL_RIGHT;
                    break;
                case 98:
                    keyCode = KeyEvent.KEYCODE_NUMPAD_DIVIDE;
                    break;
                case 99:
                    keyCode = KeyEvent.KEYCODE_SYSRQ;
                    break;
                default:
                    break;
            }
        }


        // Logging only; KEYCODE_UNKNOWN (0) is still returned for such events.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            WLLog.e(LogTag, "unknown key event. scancode:" + scanCode);
        }


        // 虚拟的方向键输入设备
        boolean isHdmiInput = inputDevice != null && inputDevice.isVirtual() &&
                (inputDevice.getSources() & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD;

        // SELECT 当作 BACK, ENTER 当作 DPAD_CENTER
        if (InputDeviceUtils.Companion.isDpadDevice(inputDevice) || isHdmiInput) {
            // Applies to D-pad devices, and to virtual devices whose sources include every
            // SOURCE_DPAD bit. KEYCODE_BUTTON_SELECT is 109, the same int as KEY_VK_SUBTRACT, so a
            // scan code rewritten to KEY_VK_SUBTRACT above also ends as KEYCODE_BACK here.
            if (keyCode == KeyEvent.KEYCODE_BUTTON_SELECT) {
                keyCode = KeyEvent.KEYCODE_BACK;
            }
            // For the same devices, ENTER (66) becomes DPAD_CENTER (23).
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                keyCode = KeyEvent.KEYCODE_DPAD_CENTER;
            }
        }

        WLLog.i(LogTag, "手柄问题: getKeyCodeFromScanCode. original keyCode:" + originalKeyCode +
                " scanCode:" + scanCode+ " corrected keyCode:" + keyCode + " source:" + event.getSource());

        return keyCode;
    }

    /**
     * Returns -1 for a null device or when every slot is full, and 0 for anything not recognised
     * as a gamepad. Otherwise it returns the slot already holding the device id, or a newly
     * claimed one; claiming also runs insertGamePad2Cache, which classifies the pad and records
     * its descriptor.
     */
    @TargetApi(16)
    public static int getGamePadUserIndex(InputDevice inputDevice) {
        if (inputDevice == null) {
            WLLog.e(LogTag, "getGamePadUserIndex: device is null");
            return -1;
        }

        // Lower-cased for the contains tests below. If getName throws StackOverflowError, the
        // empty name makes the "gpio-keys" test fail.
        String device_name = "";
        try {
            device_name = inputDevice.getName();
            if(device_name == null) device_name = "";
            else device_name = device_name.toLowerCase();
        } catch (StackOverflowError e){
            device_name = "";
        }

        // A device not seen before passes only if its sources include both SOURCE_CLASS_JOYSTICK
        // and SOURCE_GAMEPAD; missing either returns slot 0 without touching the table. Once its
        // descriptor is in KNOWN_PADS_DES, this test is skipped and the device goes on to the
        // checks below.
        if (!KNOWN_PADS_DES.contains(inputDevice.getDescriptor())
                && ((inputDevice.getSources() & InputDevice.SOURCE_CLASS_JOYSTICK) == 0
                  || (inputDevice.getSources() & InputDevice.SOURCE_GAMEPAD) == 0)
        ) {
            WLLog.i("getGamePadUserIndex", "not joystick. treat as user 0.");
            return 0;
        }


        // Built once, with a null argument; this method does not read it afterwards.
        if (gamePadUtils == null) {
            gamePadUtils = new GamePadUtils(null);
        }

        // A device that InputDeviceUtils2.isGamepadDevice rejects, or whose name contains
        // "gpio-keys", shares slot 0 instead of taking a player slot.
        if (!InputDeviceUtils2.isGamepadDevice(inputDevice)) {
            return 0;
        }
        if (device_name.contains("gpio-keys")) {
            return 0;
        }
        // Reuses an existing slot if there is one, otherwise claims the first free slot and
        // classifies it. With all four taken, insertGamePad returns -1, insertGamePad2Cache logs
        // and returns, and -1 goes back to the caller.
        int real_user_index = findRealGamePadUserIndex(inputDevice);
        if (real_user_index == -1) {
            real_user_index = insertGamePad(inputDevice);
            insertGamePad2Cache(inputDevice, real_user_index);
        }

        // Logging only. It indexes m_GamePads, so the range test keeps -1 out.
        if (real_user_index >= 0 && real_user_index < 4) {
            WLLog.i("getGamePadUserIndex",
                    "device:" + inputDevice.getId() + " device:" + inputDevice.getName()
                            + " realGamePadUserIndex:" + real_user_index
                            + " mode:"+ m_GamePads[real_user_index].getPadType()
                            + " rxryrz:" +  m_GamePads[real_user_index].hasRXRYRZ()
                            + " ltrt:" + m_GamePads[real_user_index].hasLTRT()
            );
        }

        return real_user_index;
    }

    /**
     * Reads the property through WLCGCommonUtils.getProperty and lower-cases it. It runs during
     * class initialization through HARMONY_OS_VERSION.
     */
    public static String getHarmonyVersion() {
        String harmonyVersion = WLCGCommonUtils.getProperty("hw_sc.build.platform.version", true);
        harmonyVersion = harmonyVersion.toLowerCase();
        return harmonyVersion;
    }

    /**
     * Returns the first free slot without consulting inputDevice; nothing is stored until
     * insertGamePad2Cache is called with the result.
     */
    public static int insertGamePad(InputDevice inputDevice) {
        return findInsertGamePadUserIndex();
    }

    /**
     * Stores the device in the slot, records its descriptor, and sets pad type and axis flags on
     * the slot's bean. A null device, -1 or an index past the last slot is logged and ignored, and
     * nothing is recorded.
     */
    public static void insertGamePad2Cache(InputDevice device, int index ) {
        if (device == null) {
            WLLog.w(TAG, "when insertGamePad2Cache found device is null");
            return;
        }

        if (index == -1) {
            WLLog.w(TAG, "when insertGamePad2Cache found index is -1");
            return;
        } else if (index > (m_GamePads.length - 1)) {
            WLLog.w(TAG, "when insertGamePad2Cache found index is greater than "  + m_GamePads.length);
            return;
        }

        m_GamePads[index].setInputDevice(device);
        KNOWN_PADS_DES.add(device.getDescriptor());

        String device_name = device.getName();
        if (device_name == null) {
            device_name = "";
        }
        device_name = device_name.toLowerCase();

        // Only ranges whose source has the joystick class bit are counted.
        int rxryrz_count = 0;
        int ltrt_count = 0;
        int gas_break_throttle_count = 0;

        for (InputDevice.MotionRange range : device.getMotionRanges()) {

            if ((range.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
                WLLog.v("AXIS>>>>", "===" + range.getAxis());
                if (range.getAxis() == MotionEvent.AXIS_RX
                        || range.getAxis() == MotionEvent.AXIS_RY
                        || range.getAxis() == MotionEvent.AXIS_RZ) {

                    rxryrz_count++;
                } else if (range.getAxis() == MotionEvent.AXIS_LTRIGGER
                        || range.getAxis() == MotionEvent.AXIS_RTRIGGER) {

                    ltrt_count++;
                } else if (range.getAxis() == MotionEvent.AXIS_GAS
                        || range.getAxis() == MotionEvent.AXIS_BRAKE
                        || range.getAxis() == MotionEvent.AXIS_THROTTLE) {

                    ++ gas_break_throttle_count;
                }
            }

        }

        // Classification order matters: vendor id first, then the gas/brake/throttle count or
        // names, then one more name, then TYPE_PC. A vendor 0x045e device becomes TYPE_XBOX even
        // with gas axes, and a device with an AXIS_GAS range and the name tested in the fourth
        // branch becomes TYPE_ANDROID, because the count test comes first.
        int vendorId = device.getVendorId();
        int productId = device.getProductId();
        if(vendorId == 0x045e) { // Microsoft
            m_GamePads[index].setPadType(TYPE_XBOX);
            m_GamePads[index].setBrakeOnLeft(true);
            m_GamePads[index].setDropGasBrake(false);
            m_GamePads[index].setHasRXRYRZ(false);
            m_GamePads[index].setHasLTRT(false);
            // The stick and trigger flags are set only for exact counts: RX, RY and RZ all present
            // give 3, and both triggers give 2. A pad with RX and RY but no RZ keeps hasRXRYRZ
            // false.
            if (rxryrz_count == 3) {
                m_GamePads[index].setHasRXRYRZ(true);
            }

            if (ltrt_count == 2) {
                m_GamePads[index].setHasLTRT(true);
            }
        } else if (vendorId == 0x054C) { // Sony
            // For vendor 0x054C, only the product id decides: 0xCE6 gives TYPE_PS5 and every other
            // id TYPE_PS4. Only 0x9CC and 0x5C4 set DropGasBrake, and this branch leaves the
            // bean's other flags at whatever values they already held.
            if (productId == 0x9CC || productId == 0x5C4) {
                m_GamePads[index].setPadType(TYPE_PS4);
                m_GamePads[index].setDropGasBrake(true);
            } else if (productId == 0xCE6) {
                m_GamePads[index].setPadType(TYPE_PS5);
            } else {
                m_GamePads[index].setPadType(TYPE_PS4);
            }
        } else if (gas_break_throttle_count >= 1|| device_name.contains("flydigi motionelf x9")
                || (device_name.contains("broadcom bluetooth hid"))){

            m_GamePads[index].setPadType(TYPE_ANDROID);
            m_GamePads[index].setHasRXRYRZ(false);
            m_GamePads[index].setHasLTRT(false);
            m_GamePads[index].setBrakeOnLeft(true);
            m_GamePads[index].setDropGasBrake(false);

            // Name tweaks run after the defaults. One substring clears BrakeOnLeft and two
            // substrings set DropGasBrake; the exact-name test after them clears it again, so it
            // has to stay last to win.
            if (device_name.contains("wamo")) {
                m_GamePads[index].setBrakeOnLeft(false);
            }

            if (device_name.contains("betop") || device_name.contains("memsart")) {
                m_GamePads[index].setDropGasBrake(true);
            }
            if (device_name.equals("betop 2585n2 bfm")) {
                m_GamePads[index].setDropGasBrake(false);
            }
        } else if (device_name.contains("logitech g920")) {

            // hasLTRT is set true before the count test, so the ltrt_count check below cannot
            // change it; hasRXRYRZ still depends on finding all three axes.
            m_GamePads[index].setPadType(TYPE_XBOX_ONE);
            WLLog.e("罗技G920>>>","rxryrz_count==="+rxryrz_count+"    ltrt_count=="+ltrt_count+"   gas_break_throttle_count=="+gas_break_throttle_count);

            m_GamePads[index].setBrakeOnLeft(true);
            m_GamePads[index].setDropGasBrake(false);
            m_GamePads[index].setHasRXRYRZ(false);
            m_GamePads[index].setHasLTRT(true);
            if (rxryrz_count == 3) {
                m_GamePads[index].setHasRXRYRZ(true);
            }

            if (ltrt_count == 2) {
                m_GamePads[index].setHasLTRT(true);
            }

        } else {
            // Fallback for any device the branches above do not claim, with every axis flag
            // cleared.
            m_GamePads[index].setPadType(TYPE_PC);
            m_GamePads[index].setHasRXRYRZ(false);
            m_GamePads[index].setHasLTRT(false);
            m_GamePads[index].setBrakeOnLeft(true);
            m_GamePads[index].setDropGasBrake(false);
        }


        WLLog.debug_w(TAG, "手柄问题"
                + " insertGamePad"                                      + ", rxryrz_count= "                    + rxryrz_count
                + ", ltrt_count="                                       + ltrt_count
                + ", gas_break_throttle_count = "                       + gas_break_throttle_count
                + ","                                                   + "类型:"                                     + m_GamePads[index].getPadType()
        );
    }

    /**
     * 判断是否是鸿蒙操作系统
     *
     * @return 如果是返回true，否则返回false。
     */
    public static boolean isHarmonyOs() {
        // Loads the class by name through reflection and calls its getOsBrand method, passing the
        // Class object as receiver, which works only if that method is static. Any Throwable,
        // including a missing class or a null brand, returns false; otherwise the brand is
        // compared ignoring case.
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Delegates to each slot bean's resetValue; KNOWN_PADS_DES and tryFixPsGamepad are left
     * untouched.
     */
    public static void resetValue()
    {
        for (int i = 0; i < m_GamePads.length; ++ i) {
            m_GamePads[i].resetValue();
        }
    }

    /**
     * Takes effect on the next getCorrectKeyCode call and changes results only for pads typed
     * TYPE_PS4 or TYPE_PS5; other pads in the PS branch just log.
     */
    public static  void setPSFixMode(boolean tryFix)
    {
        tryFixPsGamepad = tryFix;
    }
}
