/*
 * Lists the attribute ids that Context.obtainStyledAttributes reads, together with an index
 * constant for each position in the returned TypedArray. An index is valid only for the array it
 * was declared with. For example, Theme_colorPrimary (18) used on the ActionIconDrawable array,
 * which holds five entries, would fall outside it. The callers shown here must recycle the
 * TypedArray once they have read it.
 */
package miuix.theme;

public final class R$styleable {
  public static final int ActionIconDrawable_actionIconDisabledAlpha = 0;

  public static final int ActionIconDrawable_actionIconHeight = 1;

  public static final int ActionIconDrawable_actionIconNormalAlpha = 2;

  public static final int ActionIconDrawable_actionIconPressedAlpha = 3;

  public static final int ActionIconDrawable_actionIconWidth = 4;

  /**
   * Its five entries equal R$attr.actionIconDisabledAlpha through R$attr.actionIconWidth, in that
   * order, which keeps index 0 to 4 aligned with the constants above. Reordering the entries
   * without also renumbering the constants would make each getter read the wrong attribute.
   */
  public static final int[] ActionIconDrawable = new int[] {
    0x7f04004f, 0x7f040050, 0x7f040051, 0x7f040052,
    0x7f040053
  };

  /**
   * Theme indexes 0 to 30 follow the colour attributes of R$attr in declaration order.
   */
  public static final int Theme_colorCaution = 0;

  public static final int Theme_colorCautionContainer = 1;

  public static final int Theme_colorContainerList = 2;

  public static final int Theme_colorError = 3;

  public static final int Theme_colorErrorContainer = 4;

  public static final int Theme_colorMask = 5;

  public static final int Theme_colorMaskMenu = 6;

  public static final int Theme_colorOnCaution = 7;

  public static final int Theme_colorOnError = 8;

  public static final int Theme_colorOnPrimary = 9;

  public static final int Theme_colorOnSecondary = 10;

  public static final int Theme_colorOnSurface = 11;

  public static final int Theme_colorOnSurfaceOctonary = 12;

  public static final int Theme_colorOnSurfaceQuaternary = 13;

  public static final int Theme_colorOnSurfaceSecondary = 14;

  public static final int Theme_colorOnSurfaceTertiary = 15;

  public static final int Theme_colorOnTertiary = 16;

  public static final int Theme_colorOutline = 17;

  public static final int Theme_colorPrimary = 18;

  public static final int Theme_colorSecondary = 19;

  public static final int Theme_colorSurface = 20;

  public static final int Theme_colorSurfaceContainer = 21;

  public static final int Theme_colorSurfaceContainerHigh = 22;

  public static final int Theme_colorSurfaceContainerLow = 23;

  public static final int Theme_colorSurfaceContainerMedium = 24;

  public static final int Theme_colorSurfaceHigh = 25;

  public static final int Theme_colorSurfaceHighest = 26;

  public static final int Theme_colorSurfaceLow = 27;

  public static final int Theme_colorSurfaceMedium = 28;

  public static final int Theme_colorSurfacePopWindow = 29;

  public static final int Theme_colorTertiary = 30;

  /**
   * Index 31 reads the last entry, 0x7f04059d. getResourceId(Theme_recyclerViewCardStyle, 0)
   * returns the resource this theme attribute refers to, or the default 0 when the theme leaves it
   * unset.
   */
  public static final int Theme_recyclerViewCardStyle = 31;

  /**
   * The entries rise in value and line up with the index constants above. For example, entry 18 is
   * 0x7f0401d4, which equals R$attr.colorPrimary, so getColor(Theme_colorPrimary, fallback) on the
   * TypedArray reads the primary colour, or returns the fallback when the theme leaves it unset.
   */
  public static final int[] Theme = new int[] {
    0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401c3,
    0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c8,
    0x7f0401c9, 0x7f0401ca, 0x7f0401cc, 0x7f0401cd,
    0x7f0401ce, 0x7f0401cf, 0x7f0401d0, 0x7f0401d1,
    0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401d8,
    0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd,
    0x7f0401de, 0x7f0401df, 0x7f0401e0, 0x7f0401e1,
    0x7f0401e2, 0x7f0401e3, 0x7f0401e5, 0x7f04059d
  };

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$styleable() {}
}
