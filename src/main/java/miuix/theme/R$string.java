/*
 * Holds the integer ids of eleven string resources whose names cover a range of font weights, from
 * thin to heavy. Context.getString or Resources.getString on one of these ids returns the stored
 * text, and the ids themselves carry no text.
 */
package miuix.theme;

public final class R$string {
  public static final int miuix_font_style_misans_bold_font_family = 0x7f110240;

  public static final int miuix_font_style_misans_demibold_font_family = 0x7f110241;

  public static final int miuix_font_style_misans_extralight_font_family = 0x7f110242;

  public static final int miuix_font_style_misans_font_family = 0x7f110243;

  public static final int miuix_font_style_misans_heavy_font_family = 0x7f110244;

  public static final int miuix_font_style_misans_light_font_family = 0x7f110245;

  public static final int miuix_font_style_misans_medium_font_family = 0x7f110246;

  public static final int miuix_font_style_misans_normal_font_family = 0x7f110247;

  public static final int miuix_font_style_misans_regular_font_family = 0x7f110248;

  public static final int miuix_font_style_misans_semibold_font_family = 0x7f110249;

  public static final int miuix_font_style_misans_thin_font_family = 0x7f11024a;

  private R$string() {}
}
