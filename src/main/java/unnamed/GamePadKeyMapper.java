/*
 * Translates raw Android key events from gamepads, wheels, remotes and keyboards into the key
 * codes the rest of the program expects, and tracks up to four connected controllers.
 * getCorrectKeyCode first asks getGamePadUserIndex for the device's player slot. That call may
 * register an unseen device by way of findRealGamePadUserIndex, findInsertGamePadUserIndex and
 * insertGamePadToCache. insertGamePadToCache classifies the pad into a type held in padBeans, and
 * getCorrectKeyCode then applies a chain of device-, type- and scan-code-based rewrites, where
 * each later step may override an earlier one. All state is static and shared: the four-slot
 * padBeans array, the set of known descriptors, the lookup tables built once in the static block,
 * and the public remap flags that callers set.
 */
package unnamed;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.cloud.mobilecloud.util.InputDeviceUtils;
import com.obrevo.gamepad.entity.WLCGGamePadBean;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.log.WLLog;

import java.util.HashSet;
import java.util.Locale;

/**
 * Holds only static members, so it is used through the class and never needs an instance.
 */
public abstract class GamePadKeyMapper {
    /**
     * Descriptors of every device placed in a slot; getGamePadUserIndex treats a listed descriptor
     * as a joystick even when its source bits would not qualify.
     */
    public static final HashSet knownDescriptors = new HashSet();
    /**
     * Player slots 0 to 3, each pre-filled in the static block; a slot is free while its bean
     * holds no InputDevice.
     */
    public static final WLCGGamePadBean[] padBeans = new WLCGGamePadBean[4];
    /**
     * Maps D-pad, center, back and menu key codes (19 to 23, 4, 82) to the codes 301 to 307.
     */
    public static final SparseIntArray dpadCodeMap;
    /**
     * Created lazily with a null argument the first time getGamePadUserIndex sees a joystick
     * device.
     */
    public static GamePadHandler helper;
    /**
     * Maps Android key codes to a second numeric code set; filled in the static block.
     */
    public static final SparseIntArray keyCodeToScanCode;
    public static final String logTag;
    /**
     * Maps the same button key codes as buttonMaskMap to per-type values, e.g. D-pad up 19 to 0
     * and down 20 to 4.
     */
    public static final SparseIntArray padTypeMap;
    /**
     * Maps Android button key codes to bit-mask values, e.g. 19 to 1, 22 to 8, 96 to 4096, 108 to
     * 16.
     */
    public static final SparseIntArray buttonMaskMap = new SparseIntArray();
    /**
     * True when Build.MODEL, lowercased, contains the substring "mitv".
     */
    public static final boolean isMiTv;
    /**
     * Lowercased OS version property; getCorrectKeyCode checks whether it starts with "9".
     */
    public static final String vivoOsVersion;
    /** The cloud kernel version, asked of the session once and kept. */
    public static String KERNEL_OS_VERSION = null;
    /**
     * Compared by identity with Boolean.TRUE in getCorrectKeyCode, so null and FALSE both count as
     * off; when TRUE it enables the alternate button layouts for pad types 60 and 70.
     */
    public static Boolean remapFlagPrimary = null;
    /**
     * Also off unless it is Boolean.TRUE; it enables the type 70 layout on any SDK, but the type
     * 60 layout only on Android P or older, and it takes part in the type 70 release-event remap.
     */
    public static Boolean remapFlagSecondary = null;
    public static String cachedName = null;

    static {
        WLCGCommonUtils.getProperty("hw_sc.build.platform.version", true).toLowerCase().startsWith("3.");
        WLCGCommonUtils.getProperty("ro.build.version.magic", true).toLowerCase(Locale.ROOT);
        isMiTv = Build.MODEL.toLowerCase().contains("mitv");
        WLCGCommonUtils.getProperty("ro.build.version.emui", true).toLowerCase(Locale.ROOT);
        vivoOsVersion = WLCGCommonUtils.getProperty("ro.vivo.os.version", true).toLowerCase(Locale.ROOT);
        WLCGCommonUtils.getProperty("ro.mi.os.version.name", true).toLowerCase(Locale.ROOT);
        padTypeMap = new SparseIntArray();
        keyCodeToScanCode = new SparseIntArray();
        dpadCodeMap = new SparseIntArray();
        // The keys are Android key codes: D-pad 19 to 22, face buttons 96 to 100, shoulders 102 to
        // 105, thumbs 106 and 107, start and select 108 and 109, and generic buttons 188 to 199.
        // The generic buttons reuse the masks of the named buttons, e.g. 188 and 100 share 32768.
        buttonMaskMap.append(19, 1);
        buttonMaskMap.append(20, 2);
        buttonMaskMap.append(21, 4);
        buttonMaskMap.append(22, 8);
        buttonMaskMap.append(108, 16);
        buttonMaskMap.append(109, 32);
        buttonMaskMap.append(106, 64);
        buttonMaskMap.append(107, 128);
        buttonMaskMap.append(102, 256);
        buttonMaskMap.append(103, 512);
        buttonMaskMap.append(104, 1048576);
        buttonMaskMap.append(105, 1048577);
        buttonMaskMap.append(96, 4096);
        buttonMaskMap.append(97, 8192);
        buttonMaskMap.append(99, 16384);
        buttonMaskMap.append(100, 32768);
        buttonMaskMap.append(188, 32768);
        buttonMaskMap.append(189, 8192);
        buttonMaskMap.append(190, 4096);
        buttonMaskMap.append(191, 16384);
        buttonMaskMap.append(192, 256);
        buttonMaskMap.append(193, 512);
        buttonMaskMap.append(194, 1048576);
        buttonMaskMap.append(195, 1048577);
        buttonMaskMap.append(196, 32);
        buttonMaskMap.append(197, 16);
        buttonMaskMap.append(198, 64);
        buttonMaskMap.append(199, 128);
        // Same keys as buttonMaskMap but with type-specific values; here several keys share a
        // value, e.g. 108 and 96 both map to 32.
        padTypeMap.append(19, 0);
        padTypeMap.append(20, 4);
        padTypeMap.append(21, 6);
        padTypeMap.append(22, 2);
        padTypeMap.append(108, 32);
        padTypeMap.append(109, 16);
        padTypeMap.append(106, 64);
        padTypeMap.append(107, 128);
        padTypeMap.append(102, 1);
        padTypeMap.append(103, 2);
        padTypeMap.append(104, 4);
        padTypeMap.append(105, 8);
        padTypeMap.append(96, 32);
        padTypeMap.append(97, 64);
        padTypeMap.append(99, 16);
        padTypeMap.append(100, 128);
        padTypeMap.append(188, 32768);
        padTypeMap.append(189, 8192);
        padTypeMap.append(190, 4096);
        padTypeMap.append(191, 16384);
        padTypeMap.append(192, 256);
        padTypeMap.append(193, 512);
        padTypeMap.append(194, 1048576);
        padTypeMap.append(195, 1048577);
        padTypeMap.append(196, 32);
        padTypeMap.append(197, 16);
        padTypeMap.append(198, 64);
        padTypeMap.append(199, 128);
        // Codes 301 to 307 are given in the order up, down, left, right, center, back, menu.
        dpadCodeMap.append(19, 301);
        dpadCodeMap.append(20, 302);
        dpadCodeMap.append(21, 303);
        dpadCodeMap.append(22, 304);
        dpadCodeMap.append(23, 305);
        dpadCodeMap.append(4, 306);
        dpadCodeMap.append(82, 307);
        // SparseIntArray.append falls back to put when the key is not above the last key, so a
        // repeated key keeps its later value: 156 is stored as 45 and then replaced by 109.
        keyCodeToScanCode.append(111, 27);
        keyCodeToScanCode.append(4, 27);
        keyCodeToScanCode.append(7, 48);
        keyCodeToScanCode.append(8, 49);
        keyCodeToScanCode.append(9, 50);
        keyCodeToScanCode.append(10, 51);
        keyCodeToScanCode.append(11, 52);
        keyCodeToScanCode.append(12, 53);
        keyCodeToScanCode.append(13, 54);
        keyCodeToScanCode.append(14, 55);
        keyCodeToScanCode.append(15, 56);
        keyCodeToScanCode.append(16, 57);
        keyCodeToScanCode.append(69, 189);
        keyCodeToScanCode.append(70, 187);
        keyCodeToScanCode.append(67, 8);
        keyCodeToScanCode.append(61, 9);
        keyCodeToScanCode.append(71, 219);
        keyCodeToScanCode.append(72, 221);
        keyCodeToScanCode.append(23, 13);
        keyCodeToScanCode.append(66, 13);
        keyCodeToScanCode.append(113, 162);
        keyCodeToScanCode.append(74, 186);
        keyCodeToScanCode.append(75, 222);
        keyCodeToScanCode.append(68, 192);
        keyCodeToScanCode.append(59, 160);
        keyCodeToScanCode.append(73, 220);
        keyCodeToScanCode.append(55, 188);
        keyCodeToScanCode.append(56, 190);
        keyCodeToScanCode.append(76, 191);
        keyCodeToScanCode.append(60, 161);
        keyCodeToScanCode.append(57, 164);
        keyCodeToScanCode.append(62, 32);
        keyCodeToScanCode.append(115, 20);
        keyCodeToScanCode.append(131, 112);
        keyCodeToScanCode.append(132, 113);
        keyCodeToScanCode.append(133, 114);
        keyCodeToScanCode.append(134, 115);
        keyCodeToScanCode.append(135, 116);
        keyCodeToScanCode.append(136, 117);
        keyCodeToScanCode.append(137, 118);
        keyCodeToScanCode.append(138, 119);
        keyCodeToScanCode.append(139, 120);
        keyCodeToScanCode.append(140, 121);
        keyCodeToScanCode.append(141, 122);
        keyCodeToScanCode.append(142, 123);
        keyCodeToScanCode.append(143, 144);
        keyCodeToScanCode.append(116, 145);
        keyCodeToScanCode.append(151, 103);
        keyCodeToScanCode.append(152, 104);
        keyCodeToScanCode.append(153, 105);
        keyCodeToScanCode.append(156, 45);
        keyCodeToScanCode.append(148, 100);
        keyCodeToScanCode.append(149, 101);
        keyCodeToScanCode.append(150, 102);
        keyCodeToScanCode.append(157, 107);
        keyCodeToScanCode.append(144, 96);
        keyCodeToScanCode.append(145, 97);
        keyCodeToScanCode.append(146, 98);
        keyCodeToScanCode.append(147, 99);
        keyCodeToScanCode.append(158, 110);
        keyCodeToScanCode.append(160, 108);
        keyCodeToScanCode.append(159, 95);
        keyCodeToScanCode.append(114, 163);
        keyCodeToScanCode.append(58, 165);
        keyCodeToScanCode.append(120, 44);
        keyCodeToScanCode.append(122, 36);
        keyCodeToScanCode.append(123, 35);
        keyCodeToScanCode.append(19, 38);
        keyCodeToScanCode.append(21, 37);
        keyCodeToScanCode.append(22, 39);
        keyCodeToScanCode.append(20, 40);
        keyCodeToScanCode.append(93, 34);
        keyCodeToScanCode.append(92, 33);
        keyCodeToScanCode.append(124, 45);
        keyCodeToScanCode.append(112, 46);
        keyCodeToScanCode.append(127, 19);
        keyCodeToScanCode.append(29, 65);
        keyCodeToScanCode.append(30, 66);
        keyCodeToScanCode.append(31, 67);
        keyCodeToScanCode.append(32, 68);
        keyCodeToScanCode.append(33, 69);
        keyCodeToScanCode.append(34, 70);
        keyCodeToScanCode.append(35, 71);
        keyCodeToScanCode.append(36, 72);
        keyCodeToScanCode.append(37, 73);
        keyCodeToScanCode.append(38, 74);
        keyCodeToScanCode.append(39, 75);
        keyCodeToScanCode.append(40, 76);
        keyCodeToScanCode.append(41, 77);
        keyCodeToScanCode.append(42, 78);
        keyCodeToScanCode.append(43, 79);
        keyCodeToScanCode.append(44, 80);
        keyCodeToScanCode.append(45, 81);
        keyCodeToScanCode.append(46, 82);
        keyCodeToScanCode.append(47, 83);
        keyCodeToScanCode.append(48, 84);
        keyCodeToScanCode.append(49, 85);
        keyCodeToScanCode.append(50, 86);
        keyCodeToScanCode.append(51, 87);
        keyCodeToScanCode.append(52, 88);
        keyCodeToScanCode.append(53, 89);
        keyCodeToScanCode.append(54, 90);
        keyCodeToScanCode.append(155, 106);
        keyCodeToScanCode.append(156, 109);
        keyCodeToScanCode.append(154, 111);
        keyCodeToScanCode.append(143, 144);
        // Filling every slot up front lets the slot searches call getInputDevice() on each bean
        // without a null check.
        for (int i = 0; i < 4; i++) {
            padBeans[i] = new WLCGGamePadBean();
        }
        logTag = "WLCGGamePacUtility";
    }

    /**
     * Returns the player slot 0 to 3 for a joystick device, registers it in the first free slot if
     * it is new, returns 0 for anything that is not a gamepad, and returns -1 for a null device or
     * when all four slots are taken.
     */
    public static int getGamePadUserIndex(InputDevice inputDevice) {
        String deviceName;
        if (inputDevice == null) {
            WLLog.e(logTag, "getGamePadUserIndex: device is null");
            return -1;
        }
        try {
            if (inputDevice.getName() != null) {
                deviceName = inputDevice.getName().toLowerCase();
            } else {
                // A device with no name is matched as the empty string, so every later name test
                // fails for it.
                deviceName = "";
            }
        } catch (StackOverflowError ignored) {
            // If getName overflows the stack, the device is handled as if it had an empty name
            // instead of failing.
            deviceName = "";
        }
        // Qualifies when the descriptor was cached before, or when the sources include the
        // joystick class bit 16 and share any bit with 1025 (SOURCE_GAMEPAD).
        if (knownDescriptors.contains(inputDevice.getDescriptor()) || ((inputDevice.getSources() & 16) != 0 && (inputDevice.getSources() & 1025) != 0)) {
            if (helper == null) {
                helper = new GamePadHandler(null);
            }
            if (!InputDeviceUtils2.isGamepadDevice(inputDevice)) {
                // Devices the helper does not recognise as gamepads share slot 0 and are never
                // cached.
                return 0;
            }
            // Built-in GPIO keys are always treated as the first user
            if (deviceName.contains("gpio-keys")) {
                return 0;
            }
            // Looks the device up by its id first, so a device that is already cached keeps its
            // slot across calls.
            int userIndex = findRealGamePadUserIndex(inputDevice);
            WLLog.debug_w("cgexd", "findRealGamePadUserIndex = " + userIndex);
            if (userIndex == -1) {
                // With all four slots occupied this yields -1; insertGamePadToCache ignores -1, so
                // a fifth controller is returned as -1 and getCorrectKeyCode passes its key codes
                // through unchanged.
                int insertIndex = findInsertGamePadUserIndex(inputDevice);
                WLLog.debug_w("cgexd", "findInsertGamePadUserIndex = " + insertIndex);
                insertGamePadToCache(inputDevice, insertIndex);
                userIndex = insertIndex;
            }
            // The range check keeps the -1 result from indexing padBeans while logging.
            if (userIndex >= 0 && userIndex < 4) {
                int id = inputDevice.getId();
                String name = inputDevice.getName();
                WLCGGamePadBean[] beans = padBeans;
                WLLog.i("getGamePadUserIndex", "device:" + id + " device:" + name + " realGamePadUserIndex:" + userIndex + " mode:" + beans[userIndex].getPadType() + " rxryrz:" + beans[userIndex].hasRXRYRZ() + " ltrt:" + beans[userIndex].hasLTRT());
            }
            return userIndex;
        }
        WLLog.i("getGamePadUserIndex", "not joystick. treat as user 0.");
        return 0;
    }

    /**
     * Returns the key code to use for an event. The code starts as the event's own key code, and
     * each block below may overwrite it based on device name, cached pad type and scan code. A
     * null device or an unplaceable pad returns the original code at once. Calling this may
     * register the device in a slot as a side effect.
     */
    public static int getCorrectKeyCode(KeyEvent keyEvent) {
        String deviceName;
        boolean altLayoutForType60;
        boolean altLayoutForType70;
        int keyCode = keyEvent.getKeyCode();
        int scanCode = keyEvent.getScanCode();
        InputDevice device = keyEvent.getDevice();
        // Must run before the rewrites, because it both chooses the bean whose pad type drives
        // them and caches the device on first sight.
        int gamePadUserIndex = getGamePadUserIndex(device);
        if (gamePadUserIndex == -1) {
            return keyCode;
        }
        WLCGGamePadBean gamePad = padBeans[gamePadUserIndex];
        if (device != null) {
            try {
                if (device.getName() != null) {
                    deviceName = device.getName().toLowerCase();
                } else {
                    deviceName = "";
                }
            } catch (StackOverflowError e) {
                WLLog.e("OBREVO", "getCorrectKeyCode: " + e.getMessage());
                deviceName = "";
            }
        } else {
            deviceName = "";
        }
        int correctedKeyCode = keyCode;
        // Entered for controllers whose lowercased name contains one of the listed substrings, and
        // for any pad classed as type 60 or 70 by insertGamePadToCache.
        if (deviceName.contains("btp-2185") || deviceName.contains("hjc game [betop controller]") || deviceName.contains("litestar ls pc controller") || deviceName.contains("hjc qanba joystick plus") || deviceName.contains("hjc game [ betop controller ]") || deviceName.contains("[betop controller]") || gamePad.getPadType() == 60 || gamePad.getPadType() == 70) {
            WLLog.debug_i(logTag, "\u624b\u67c4 \u8fdb\u5165keycode\u5224\u65ad:  deviceName\uff1a" + deviceName + "  scanCode\uff1a" + scanCode);
            // altLayoutForType60 is true when the primary flag is TRUE, or when the secondary flag
            // is TRUE and the SDK is P or older. Example: primary null, secondary TRUE, SDK 30
            // gives false here but true for type 70.
            if (remapFlagPrimary != Boolean.TRUE && (remapFlagSecondary != Boolean.TRUE || Build.VERSION.SDK_INT > Build.VERSION_CODES.P)) {
                altLayoutForType60 = false;
            } else {
                altLayoutForType60 = true;
            }
            if (remapFlagPrimary != Boolean.TRUE && remapFlagSecondary != Boolean.TRUE) {
                altLayoutForType70 = false;
            } else {
                altLayoutForType70 = true;
            }
            // Scan codes 304 to 318 are mapped to button key codes per device. Later checks inside
            // a case override earlier ones, so the pad type wins over a name match. Example for
            // 304 on a type 60 pad without the alternate layout: it starts at 100 and ends at 96.
            switch (scanCode) {
                case 304:
                    correctedKeyCode = deviceName.contains("litestar") ? 99 : 100;
                    if (deviceName.contains("logitech")) {
                        correctedKeyCode = 99;
                    }
                    if (deviceName.contains("hjc qanba joystick plus")) {
                        correctedKeyCode = 96;
                    }
                    if (gamePad.getPadType() == 60) {
                        correctedKeyCode = altLayoutForType60 ? 99 : 96;
                    }
                    if (gamePad.getPadType() == 70) {
                        correctedKeyCode = altLayoutForType70 ? 99 : 96;
                        break;
                    }
                    break;
                case 305:
                    correctedKeyCode = deviceName.contains("litestar") ? 96 : 97;
                    if (deviceName.contains("logitech")) {
                        correctedKeyCode = 96;
                    }
                    if (gamePad.getPadType() == 60) {
                        correctedKeyCode = altLayoutForType60 ? 96 : 97;
                    }
                    if (gamePad.getPadType() == 70) {
                        correctedKeyCode = altLayoutForType70 ? 96 : 97;
                        break;
                    }
                    break;
                case 306:
                    correctedKeyCode = deviceName.contains("litestar") ? 97 : 96;
                    if (deviceName.contains("logitech")) {
                        correctedKeyCode = 97;
                    }
                    if (deviceName.contains("hjc qanba joystick plus")) {
                        correctedKeyCode = 99;
                    }
                    if (gamePad.getPadType() == 60) {
                        correctedKeyCode = altLayoutForType60 ? 97 : 96;
                    }
                    if (gamePad.getPadType() == 70) {
                        // For type 70 this button always becomes 97, whatever the layout flag.
                        correctedKeyCode = 97;
                        break;
                    }
                    break;
                case 307:
                    correctedKeyCode = deviceName.contains("litestar") ? 100 : 99;
                    if (deviceName.contains("logitech")) {
                        correctedKeyCode = 100;
                    }
                    if (deviceName.contains("hjc qanba joystick plus")) {
                        correctedKeyCode = 100;
                    }
                    if (gamePad.getPadType() == 60 || gamePad.getPadType() == 70) {
                        // Types 60 and 70 both map this button to 100 regardless of layout.
                        correctedKeyCode = 100;
                        break;
                    }
                    break;
                case 308:
                    correctedKeyCode = deviceName.contains("hjc qanba joystick plus") ? 103 : 102;
                    if (gamePad.getPadType() == 60) {
                        correctedKeyCode = altLayoutForType60 ? 102 : 99;
                    }
                    if (gamePad.getPadType() == 70) {
                        correctedKeyCode = altLayoutForType70 ? 102 : 99;
                        break;
                    }
                    break;
                case 309:
                    // Only the name test and type 70 affect this button; type 60 keeps the
                    // name-based result.
                    correctedKeyCode = deviceName.contains("hjc qanba joystick plus") ? 102 : 103;
                    if (gamePad.getPadType() == 70) {
                        correctedKeyCode = 103;
                        break;
                    }
                    break;
                case 310:
                    correctedKeyCode = deviceName.contains("hjc qanba joystick plus") ? 105 : 104;
                    if (gamePad.getPadType() == 60) {
                        correctedKeyCode = altLayoutForType60 ? 104 : 102;
                    }
                    if (gamePad.getPadType() == 70) {
                        correctedKeyCode = altLayoutForType70 ? 104 : 102;
                        break;
                    }
                    break;
                case 311:
                    correctedKeyCode = deviceName.contains("hjc qanba joystick plus") ? 104 : 105;
                    if (gamePad.getPadType() == 60) {
                        correctedKeyCode = altLayoutForType60 ? 105 : 103;
                    }
                    if (gamePad.getPadType() == 70) {
                        correctedKeyCode = altLayoutForType70 ? 105 : 103;
                        break;
                    }
                    break;
                case 312:
                    // Gives 109 unless the pad is type 60 or 70 without its alternate layout, in
                    // which case it gives 104. Example: type 70 with both flags null gives 104.
                    correctedKeyCode = (gamePad.getPadType() == 70 ? altLayoutForType70 : gamePad.getPadType() != 60 || altLayoutForType60) ? 109 : 104;
                    break;
                case 313:
                    // Same pattern as above: 108 normally, 105 for type 60 or 70 without the
                    // alternate layout.
                    correctedKeyCode = (gamePad.getPadType() == 60 ? altLayoutForType60 : gamePad.getPadType() != 70 || altLayoutForType70) ? 108 : 105;
                    break;
                case 314:
                    correctedKeyCode = (gamePad.getPadType() == 60 ? altLayoutForType60 : gamePad.getPadType() != 70 || altLayoutForType70) ? 106 : 109;
                    break;
                case 315:
                    correctedKeyCode = (gamePad.getPadType() == 60 ? altLayoutForType60 : gamePad.getPadType() != 70 || altLayoutForType70) ? 107 : 108;
                    break;
                // For other pad types these two scan codes keep the event's original key code.
                case 317:
                    if (gamePad.getPadType() == 70 || gamePad.getPadType() == 60) {
                        correctedKeyCode = 106;
                        break;
                    }
                    break;
                case 318:
                    if (gamePad.getPadType() == 70 || gamePad.getPadType() == 60) {
                        correctedKeyCode = 107;
                        break;
                    }
                    break;
            }
            // On a type 70 pad with the secondary flag TRUE and an OS version starting with "9", a
            // release event (action 1) that reports key code 67 with scan code 0 is turned into
            // 100.
            if (gamePad.getPadType() == 70 && remapFlagSecondary == Boolean.TRUE && vivoOsVersion.startsWith("9") && correctedKeyCode == 67 && scanCode == 0 && keyEvent.getAction() == 1) {
                correctedKeyCode = 100;
            }
        }
        WLLog.i("ZQ", "ObreVo-Key keyCode:" + correctedKeyCode + "  gamepad.getM_mode()\uff1a" + gamePad.getPadType() + "  action:" + keyEvent.getAction());
        // Exact name match, applied after the block above, so it overrides that block's result for
        // these three scan codes.
        if (deviceName.equals("xmgp1-an")) {
            if (scanCode == 317) {
                correctedKeyCode = 106;
            } else if (scanCode == 318) {
                correctedKeyCode = 107;
            } else if (scanCode == 305) {
                correctedKeyCode = 97;
            }
        }
        boolean isXbox360Pad = "microsoft x-box 360 pad".equals(deviceName.toLowerCase());
        // Each remap also requires the expected original key code, e.g. scan 304 is changed only
        // when it arrived as 23; scan 317 and 318 are remapped unconditionally.
        if (isXbox360Pad || gamePad.getPadType() == 30 || "generic x-box pad".equals(deviceName.toLowerCase())) {
            if (scanCode == 304 && correctedKeyCode == 23) {
                correctedKeyCode = 96;
            } else if (scanCode == 305 && correctedKeyCode == 4) {
                correctedKeyCode = 97;
            } else if (scanCode == 307 && correctedKeyCode == 67) {
                correctedKeyCode = 99;
            } else if (scanCode == 308 && correctedKeyCode == 62) {
                correctedKeyCode = 100;
            } else if (scanCode == 315 && correctedKeyCode == 23) {
                correctedKeyCode = 108;
            } else if (scanCode == 317) {
                correctedKeyCode = 106;
            } else if (scanCode == 318) {
                correctedKeyCode = 107;
            }
            // A separate if, so it is checked even when the chain above made no change.
            if (scanCode == 314 && correctedKeyCode == 4) {
                correctedKeyCode = 109;
            }
        }
        // Mapping by scan code: 1 to 96, 28 to 97, 304 to 100, 307 to 99, 309 to 103, 310 to 102,
        // 312 to 109, 313 to 108; any other scan code keeps its current value.
        if (deviceName.contains("alitv-vkeyboard")) {
            if (scanCode == 1) {
                correctedKeyCode = 96;
            } else if (scanCode == 28) {
                correctedKeyCode = 97;
            } else if (scanCode != 304) {
                if (scanCode != 307) {
                    if (scanCode == 309) {
                        correctedKeyCode = 103;
                    } else if (scanCode == 310) {
                        correctedKeyCode = 102;
                    } else if (scanCode != 312) {
                        if (scanCode == 313) {
                            correctedKeyCode = 108;
                        }
                    } else {
                        correctedKeyCode = 109;
                    }
                } else {
                    correctedKeyCode = 99;
                }
            } else {
                correctedKeyCode = 100;
            }
        }
        if (deviceName.contains("logitech g29")) {
            // A fixed scan-code table for this wheel; both the 288 to 291 and the 304 to 307
            // ranges map onto the four face buttons.
            switch (scanCode) {
                case 288:
                    correctedKeyCode = 99;
                    break;
                case 289:
                    correctedKeyCode = 96;
                    break;
                case 290:
                    correctedKeyCode = 97;
                    break;
                case 291:
                    correctedKeyCode = 100;
                    break;
                case 304:
                    correctedKeyCode = 99;
                    break;
                case 305:
                    correctedKeyCode = 96;
                    break;
                case 306:
                    correctedKeyCode = 97;
                    break;
                case 307:
                    correctedKeyCode = 100;
                    break;
                case 308:
                    correctedKeyCode = 102;
                    break;
                case 309:
                    correctedKeyCode = 103;
                    break;
                case 310:
                    correctedKeyCode = 104;
                    break;
                case 311:
                    correctedKeyCode = 105;
                    break;
                case 312:
                    correctedKeyCode = 109;
                    break;
                case 313:
                    correctedKeyCode = 108;
                    break;
                case 314:
                    correctedKeyCode = 106;
                    break;
                case 315:
                    correctedKeyCode = 107;
                    break;
            }
        }
        if (deviceName.contains("logitech g920")) {
            // Wheel table for scan codes 288 to 297; any other scan code leaves the code as the
            // earlier steps set it.
            switch (scanCode) {
                case 288:
                    correctedKeyCode = 96;
                    break;
                case 289:
                    correctedKeyCode = 97;
                    break;
                case 290:
                    correctedKeyCode = 99;
                    break;
                case 291:
                    correctedKeyCode = 100;
                    break;
                case 292:
                    correctedKeyCode = 103;
                    break;
                case 293:
                    correctedKeyCode = 102;
                    break;
                case 294:
                    correctedKeyCode = 108;
                    break;
                case 295:
                    correctedKeyCode = 109;
                    break;
                case 296:
                    correctedKeyCode = 107;
                    break;
                case 297:
                    correctedKeyCode = 106;
                    break;
            }
        }
        // Scan code 158 from a GPIO key device becomes 109.
        if (scanCode == 158 && deviceName.contains("gpio-keys")) {
            correctedKeyCode = 109;
        }
        // A back key (4) from this pad's gamepad source is treated as 109.
        if (deviceName.contains("microsoft x-box 360 pad") && (keyEvent.getSource() & 1025) != 0 && correctedKeyCode == 4) {
            correctedKeyCode = 109;
        }
        // Fills in generic button codes for unmapped joystick or name-matched buttons: scan 288
        // becomes 188 and scan 299 becomes 199.
        if (correctedKeyCode == 0 && scanCode >= 288 && scanCode <= 299 && ((keyEvent.getSource() & 16) != 0 || deviceName.contains("betop"))) {
            correctedKeyCode = scanCode - 100;
        }
        // Function keys F1-F10, F11 and F12
        if (scanCode >= 59 && scanCode <= 68) {
            // Applies to every device and overrides all earlier steps: scan 59 gives 131, 68 gives
            // 140, and 87 and 88 give 141 and 142.
            correctedKeyCode = scanCode + 72;
        } else if (scanCode == 87 || scanCode == 88) {
            correctedKeyCode = scanCode + 54;
        }
        // A last fallback for keyboard-source events (mask 257) that still have code 0 but a
        // non-zero scan code. The switch maps scan codes back to key codes, e.g. scan 1 to 111 and
        // scan 14 to 67, and leaves unlisted scan codes at 0.
        if (correctedKeyCode == 0 && scanCode != 0 && (keyEvent.getSource() & 257) != 0) {
            LogUtil2.log("\u952e\u76d8\uff1a\uff1a\uff1a", correctedKeyCode, logTag);
            switch (scanCode) {
                case 1:
                    correctedKeyCode = 111;
                    break;
                case 14:
                    correctedKeyCode = 67;
                    break;
                case 29:
                    correctedKeyCode = 113;
                    break;
                case 55:
                    correctedKeyCode = 155;
                    break;
                case 58:
                    correctedKeyCode = 115;
                    break;
                case 119:
                    correctedKeyCode = 121;
                    break;
                case 110:
                    correctedKeyCode = 124;
                    break;
                case 111:
                    correctedKeyCode = 112;
                    break;
                case 19:
                    correctedKeyCode = 38;
                    break;
                case 20:
                    correctedKeyCode = 40;
                    break;
                case 21:
                    correctedKeyCode = 37;
                    break;
                case 22:
                    correctedKeyCode = 39;
                    break;
                case 69:
                    correctedKeyCode = 143;
                    break;
                case 70:
                    correctedKeyCode = 116;
                    break;
                case 71:
                    correctedKeyCode = 151;
                    break;
                case 72:
                    correctedKeyCode = 152;
                    break;
                case 73:
                    correctedKeyCode = 153;
                    break;
                case 74:
                    correctedKeyCode = 156;
                    break;
                case 75:
                    correctedKeyCode = 148;
                    break;
                case 76:
                    correctedKeyCode = 149;
                    break;
                case 77:
                    correctedKeyCode = 150;
                    break;
                case 78:
                    correctedKeyCode = 157;
                    break;
                case 79:
                    correctedKeyCode = 145;
                    break;
                case 80:
                    correctedKeyCode = 146;
                    break;
                case 81:
                    correctedKeyCode = 147;
                    break;
                case 82:
                    correctedKeyCode = 144;
                    break;
                case 83:
                    correctedKeyCode = 158;
                    break;
                case 96:
                    correctedKeyCode = 160;
                    break;
                case 97:
                    correctedKeyCode = 114;
                    break;
                case 98:
                    correctedKeyCode = 154;
                    break;
                case 99:
                    correctedKeyCode = 120;
                    break;
            }
        }
        // A 0 result is only logged and is still returned to the caller.
        if (correctedKeyCode == 0) {
            WLLog.e(logTag, "unknown key event. scancode:" + scanCode);
        }
        // Requires every bit of 513 (SOURCE_DPAD) in the sources, not just one of them.
        boolean isVirtualKeyboard = device != null && device.isVirtual() && (device.getSources() & 513) == 513;
        // Remote-style devices: select becomes back, enter becomes dpad center
        if (InputDeviceUtils.Companion.isDpadDevice(device) || isVirtualKeyboard) {
            // Runs last, so it also converts a 109 produced by any earlier remap into 4.
            if (correctedKeyCode == 109) {
                correctedKeyCode = 4;
            }
            if (correctedKeyCode == 66) {
                correctedKeyCode = 23;
            }
        }
        WLLog.i(logTag, "\u624b\u67c4\u95ee\u9898: getKeyCodeFromScanCode. original keyCode:" + keyCode + " scanCode:" + scanCode + " corrected keyCode:" + correctedKeyCode + " source:" + keyEvent.getSource());
        return correctedKeyCode;
    }

    /**
     * Places a device in slot index, records its descriptor, counts its axes and sets the slot's
     * pad type and axis flags. It does nothing for a null device or an index of -1 or above 3, and
     * it overwrites whatever device the slot held before.
     */
    public static void insertGamePadToCache(InputDevice inputDevice, int index) {
        if (inputDevice == null) {
            WLLog.w("cgexd", "when insertGamePad2Cache found device is null");
            return;
        }
        if (index == -1) {
            WLLog.w("cgexd", "when insertGamePad2Cache found index is -1");
            return;
        }
        WLCGGamePadBean[] beans = padBeans;
        if (index > beans.length - 1) {
            WLLog.w("cgexd", "when insertGamePad2Cache found index is greater than 4");
            return;
        }
        beans[index].setInputDevice(inputDevice);
        knownDescriptors.add(inputDevice.getDescriptor());
        String deviceName = inputDevice.getName().toLowerCase();
        if (deviceName == null) {
            deviceName = "";
        }
        // Counts joystick-class axes by group: 12 to 14 (RX, RY, RZ), 17 and 18 (left and right
        // trigger), and 22, 23 and 19 (gas, brake, throttle).
        int ltrtCount = 0;
        int gasBrakeThrottleCount = 0;
        int rxryrzCount = 0;
        for (InputDevice.MotionRange motionRange : inputDevice.getMotionRanges()) {
            if ((motionRange.getSource() & 16) != 0) {
                WLLog.v("AXIS>>>>", "===" + motionRange.getAxis());
                if (motionRange.getAxis() != 12 && motionRange.getAxis() != 13 && motionRange.getAxis() != 14) {
                    if (motionRange.getAxis() != 17 && motionRange.getAxis() != 18) {
                        if (motionRange.getAxis() == 23 || motionRange.getAxis() == 22 || motionRange.getAxis() == 19) {
                            gasBrakeThrottleCount++;
                        }
                    } else {
                        ltrtCount++;
                    }
                } else {
                    rxryrzCount++;
                }
            }
        }
        int vendorId = inputDevice.getVendorId();
        int productId = inputDevice.getProductId();
        // Vendor id is checked before the axis counts, so a vendor 1118 device is type 30 even if
        // it reports a gas axis. For that type the RX/RY/RZ flag needs exactly 3 such axes; a
        // device with only RX and RY counts 2 and gets false.
        if (vendorId == 1118) {
            beans[index].setPadType(30);
            beans[index].setBrakeOnLeft(true);
            beans[index].setDropGasBrake(false);
            beans[index].setHasRXRYRZ(false);
            beans[index].setHasLTRT(false);
            if (rxryrzCount == 3) {
                beans[index].setHasRXRYRZ(true);
            }
            if (ltrtCount == 2) {
                beans[index].setHasLTRT(true);
            }
        } else if (vendorId == 1356) {
            if (productId != 2508 && productId != 1476) {
                if (productId != 3302 && productId != 3570) {
                    beans[index].setPadType(60);
                } else {
                    beans[index].setPadType(70);
                }
            } else {
                beans[index].setPadType(60);
                beans[index].setDropGasBrake(true);
            }
        } else if (gasBrakeThrottleCount >= 1 || deviceName.contains("flydigi motionelf x9") || deviceName.contains("broadcom bluetooth hid")) {
            beans[index].setPadType(40);
            beans[index].setHasRXRYRZ(false);
            beans[index].setHasLTRT(false);
            beans[index].setBrakeOnLeft(true);
            beans[index].setDropGasBrake(false);
            if (deviceName.contains("wamo")) {
                beans[index].setBrakeOnLeft(false);
            }
            // The order matters: a "betop" name first sets dropGasBrake, and the exact-name check
            // right after clears it again for that one model.
            if (deviceName.contains("betop") || deviceName.contains("memsart")) {
                beans[index].setDropGasBrake(true);
            }
            if (deviceName.equals("betop 2585n2 bfm")) {
                beans[index].setDropGasBrake(false);
            }
        } else if (deviceName.contains("logitech g920")) {
            beans[index].setPadType(50);
            WLLog.e("\u7f57\u6280G920>>>", "rxryrz_count===" + rxryrzCount + "    ltrt_count==" + ltrtCount + "   gas_break_throttle_count==" + gasBrakeThrottleCount);
            beans[index].setBrakeOnLeft(true);
            beans[index].setDropGasBrake(false);
            beans[index].setHasRXRYRZ(false);
            beans[index].setHasLTRT(true);
            if (rxryrzCount == 3) {
                beans[index].setHasRXRYRZ(true);
            }
            if (ltrtCount == 2) {
                beans[index].setHasLTRT(true);
            }
        } else {
            // Fallback type 20 with no RX/RY/RZ or LT/RT axes reported, and the brake on the left.
            beans[index].setPadType(20);
            beans[index].setHasRXRYRZ(false);
            beans[index].setHasLTRT(false);
            beans[index].setBrakeOnLeft(true);
            beans[index].setDropGasBrake(false);
        }
        WLLog.debug_w("cgexd", "\u624b\u67c4\u95ee\u9898 insertGamePad, rxryrz_count= " + rxryrzCount + ", ltrt_count=" + ltrtCount + ", gas_break_throttle_count = " + gasBrakeThrottleCount + ",\u7c7b\u578b:" + beans[index].getPadType());
    }

    /**
     * Returns the first slot whose bean has no device, or -1 when all four are taken; the argument
     * is not used in the search.
     */
    private static int findInsertGamePadUserIndex(InputDevice inputDevice) {
        for (int i = 0; i < 4; i++) {
            if (padBeans[i].getInputDevice() == null) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches by InputDevice.getId(), so the argument must be non-null; getGamePadUserIndex
     * ensures this before calling.
     */
    private static int findRealGamePadUserIndex(InputDevice inputDevice) {
        for (int i = 0; i < 4; i++) {
            WLCGGamePadBean[] beans = padBeans;
            if (beans[i].getInputDevice() != null && beans[i].getInputDevice().getId() == inputDevice.getId()) {
                return i;
            }
        }
        return -1;
    }
}
