package unnamed;

import android.graphics.Typeface;

import androidx.annotation.Nullable;

import com.cloud.mobile.R;

/**
 * 字体工具类
 */
public class FontUtils {
    /**
     * 创建字体
     *
     * @param fontNameResId 字体名称的资源id
     * @param style         字体风格
     * @return Typeface
     */
    @Nullable
    public static Typeface createTypeface(int fontNameResId, int style) {
        Typeface typeface = null;
        try {
            String fontName = com.blankj.utilcode.util.Utils.getApp().getString(fontNameResId);
            typeface = Typeface.create(fontName, style);
        } catch (Exception e) {
            AppLog.error("create typeface error.");
        }
        return typeface;
    }

    /**
     * 基础字体
     *
     * @return Typeface
     */
    @Nullable
    public static Typeface baseTypeface() {
        return createTypeface(R.string.base_font, Typeface.NORMAL);
    }

    /**
     * 基础字体-medium
     *
     * @return Typeface
     */
    @Nullable
    public static Typeface mediumTypeface() {
        return createTypeface(R.string.base_font_medium, Typeface.BOLD);
    }
}
