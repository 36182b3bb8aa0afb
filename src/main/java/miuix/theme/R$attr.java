/*
 * Holds the integer ids of theme attributes: five that size and fade action icons, and thirty-one
 * colour roles such as primary, surface, error and caution. A caller can pass an id to
 * Theme.resolveAttribute, or read it through the matching array in R$styleable. That array lists
 * these same values in the same order, so an id here and its array entry must stay equal. Each
 * field is a public static final int with a constant initializer, so Java copies its value into
 * any code that names it when that code is built. Changing a value therefore means rebuilding
 * every user.
 */
package miuix.theme;

public final class R$attr {
  /**
   * Equals entry 0 of R$styleable.ActionIconDrawable, so
   * R$styleable.ActionIconDrawable_actionIconDisabledAlpha (0) is the TypedArray slot that carries
   * this attribute. The next four attributes follow in the same order at slots 1 to 4.
   */
  public static final int actionIconDisabledAlpha = 0x7f04004f;

  public static final int actionIconHeight = 0x7f040050;

  public static final int actionIconNormalAlpha = 0x7f040051;

  public static final int actionIconPressedAlpha = 0x7f040052;

  public static final int actionIconWidth = 0x7f040053;

  /**
   * The colour roles start here and match entries 0 to 30 of R$styleable.Theme one for one. For
   * example, colorPrimary (0x7f0401d4) is entry 18, the index named by
   * R$styleable.Theme_colorPrimary.
   */
  public static final int colorCaution = 0x7f0401bc;

  public static final int colorCautionContainer = 0x7f0401bd;

  public static final int colorContainerList = 0x7f0401be;

  public static final int colorError = 0x7f0401c3;

  public static final int colorErrorContainer = 0x7f0401c4;

  public static final int colorMask = 0x7f0401c5;

  public static final int colorMaskMenu = 0x7f0401c6;

  public static final int colorOnCaution = 0x7f0401c8;

  public static final int colorOnError = 0x7f0401c9;

  public static final int colorOnPrimary = 0x7f0401ca;

  public static final int colorOnSecondary = 0x7f0401cc;

  public static final int colorOnSurface = 0x7f0401cd;

  public static final int colorOnSurfaceOctonary = 0x7f0401ce;

  public static final int colorOnSurfaceQuaternary = 0x7f0401cf;

  public static final int colorOnSurfaceSecondary = 0x7f0401d0;

  public static final int colorOnSurfaceTertiary = 0x7f0401d1;

  public static final int colorOnTertiary = 0x7f0401d2;

  public static final int colorOutline = 0x7f0401d3;

  public static final int colorPrimary = 0x7f0401d4;

  public static final int colorSecondary = 0x7f0401d8;

  public static final int colorSurface = 0x7f0401da;

  public static final int colorSurfaceContainer = 0x7f0401db;

  public static final int colorSurfaceContainerHigh = 0x7f0401dc;

  public static final int colorSurfaceContainerLow = 0x7f0401dd;

  public static final int colorSurfaceContainerMedium = 0x7f0401de;

  public static final int colorSurfaceHigh = 0x7f0401df;

  public static final int colorSurfaceHighest = 0x7f0401e0;

  public static final int colorSurfaceLow = 0x7f0401e1;

  public static final int colorSurfaceMedium = 0x7f0401e2;

  public static final int colorSurfacePopWindow = 0x7f0401e3;

  public static final int colorTertiary = 0x7f0401e5;

  /**
   * The private constructor stops anyone from creating an instance. The class serves only as a
   * namespace for its constants.
   */
  private R$attr() {}
}
