package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import miuix.core.util.SystemProperties;

public class FoldDeviceUtils {

	/**
	 * -1 means not read yet. getPosture reads only then, so later changes need updatePosture().
	 */
	public static int postureCache = -1;

	public static final Set<String> foldModels = new HashSet<>();

	static {
		foldModels.add("MIX FOLD");
		foldModels.add("M2011J18C");
		foldModels.add("cetus");
	}

	/**
	 * 获取当前设备所在物理形态
	 */
	public static int getPosture() {
		if (postureCache == -1) {
			updatePosture();
		}
		return postureCache;
	}

	public static boolean isMultiDisplay() {
		// Counts as multi-display only when the property is 2; an unset property reads as 0.
		return SystemProperties.getInt("persist.sys.muiltdisplay_type", 0) == 2;
	}

	public static boolean isHalfOpenWrapper() {
		return isHalfOpenPosture();
	}

	public static boolean isHalfOpenPosture() {
		if (!isMultiDisplay()) {
			return false;
		}
		int posture = getPosture();
		// Only postures 2 and 3 count as half-open; without multi-display this is always false.
		return posture == 2 || posture == 3;
	}

	public static boolean isNormalLayout() {
		Context context = BaseApplication.getInstance();
		int screen_layout = context.getResources().getConfiguration().screenLayout;
		return isMultiDisplay() && ((screen_layout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL);
	}

	public static boolean isInMultiWindow(Activity activity) {
		try {
			if (activity == null) {
				return false;
			}
			// isInMultiWindowMode exists from API 24. API 23 goes through reflection, and older
			// versions or any exception give false.
			if (Build.VERSION.SDK_INT >= 24) {
				return activity.isInMultiWindowMode();
			}
			if (Build.VERSION.SDK_INT >= 23) {
				return isInMultiWindowByReflection(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isInFoldModelList() {
		return foldModels.contains(DeviceInfo.getDeviceModel());
	}

	public static boolean isFolded() {
		// Needs an exact, case-sensitive model match in foldModels and posture 1.
		return isInFoldModelList() && getPosture() == 1;
	}

	public static boolean isPadHalfOpenMode() {
		return isHalfOpenWrapper() && DeviceTypeUtils.isTablet();
	}

	public static boolean isFoldDevice() {
		return isFolded();
	}

	public static String getScreenType(int screenWidth, int screenHeight) {
		// The ratio is matched within 0.01 of 0.56, 0.75 and 1.33, in that order. Example:
		// 1200x1600 gives 0.75, which is pad_smallmode.
		float whRatio = screenWidth / (float) (screenHeight * 1.0f);
		String screenType;
		if (isLessOrApproxEqual(Math.abs(whRatio - 0.56f), 0.01f)) {
			screenType = "pad_minimode";
		} else if (isLessOrApproxEqual(Math.abs(whRatio - 0.75f), 0.01f)) {
			screenType = "pad_smallmode";
		} else if (isLessOrApproxEqual(Math.abs(whRatio - 1.33f), 0.01f)) {
			screenType = "pad_middlemode";
		} else {
			screenType = "pad_smallWindow";
		}
		Logger.log(" >>> screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",whRatio:" + whRatio + " screenType : " + screenType);
		return screenType;
	}

	public static boolean isLessOrApproxEqual(float left, float right) {
		if (left < right) {
			return true;
		} else if (Math.abs(left - right) < 1e-6f) {
			return true;
		}
		return false;
	}

	public static boolean isLargeLayout() {
		Context context = BaseApplication.getInstance();
		int screen_layout = context.getResources().getConfiguration().screenLayout;
		return isMultiDisplay() && ((screen_layout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	}

	public static int updatePosture() {
		// Non-multi-display devices cache 0 without reading settings; otherwise device_posture
		// defaults to 0 when absent.
		if (!isMultiDisplay()) {
			postureCache = 0;
			return postureCache;
		}

		Context context = BaseApplication.getInstance().getApplicationContext();
		postureCache = Settings.Global.getInt(context.getContentResolver(), "device_posture", 0);
		return postureCache;
	}

	public static boolean isInMultiWindowByReflection(Activity activity) {
		boolean bool = false;
		try {
			// getMethod finds only public methods; any failure, including a missing method,
			// returns false.
			Method method = activity.getClass().getMethod("isInMultiWindowMode");
			// only invoked when the accessible flag had to be set
			if (method != null && !method.isAccessible()) {
				method.setAccessible(true);
				Boolean invokeBoolean = (Boolean) method.invoke(activity);
				return invokeBoolean == null ? false : invokeBoolean;
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
		return bool;
	}
}
