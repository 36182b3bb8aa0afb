/*
 * Holds the integer ids of dimension resources: text sizes for a type scale, plus margins,
 * paddings, spacings, corner radii and button sizes for the theme. Resources.getDimension returns
 * the size in pixels as a float. getDimensionPixelSize rounds it to an int, and
 * getDimensionPixelOffset truncates it. So a value that comes to 10.5 px reads as 11 from the
 * first and as 10 from the second. Names appear in text order with rising values.
 */
package miuix.theme;

public final class R$dimen {
  /**
   * Thirteen font sizes, from body1 to title4. Text order places body before button and footnote
   * before headline, so the position of an id says nothing about how large its size is.
   */
  public static final int miuix_font_size_body1 = 0x7f070b2f;

  public static final int miuix_font_size_body2 = 0x7f070b30;

  public static final int miuix_font_size_button = 0x7f070b31;

  public static final int miuix_font_size_footnote1 = 0x7f070b32;

  public static final int miuix_font_size_footnote2 = 0x7f070b33;

  public static final int miuix_font_size_footnote3 = 0x7f070b34;

  public static final int miuix_font_size_headline1 = 0x7f070b35;

  public static final int miuix_font_size_headline2 = 0x7f070b36;

  public static final int miuix_font_size_subtitle = 0x7f070b37;

  public static final int miuix_font_size_title1 = 0x7f070b38;

  public static final int miuix_font_size_title2 = 0x7f070b39;

  public static final int miuix_font_size_title3 = 0x7f070b3a;

  public static final int miuix_font_size_title4 = 0x7f070b3b;

  public static final int miuix_theme_action_button_height = 0x7f070be5;

  public static final int miuix_theme_action_button_width = 0x7f070be6;

  /**
   * The container margins list base, bottom, extra_large, extra_middle, extra_small and top in
   * spelling order. The horizontal sizes are therefore not grouped by size.
   */
  public static final int miuix_theme_container_margin_base_horizontal = 0x7f070be7;

  public static final int miuix_theme_container_margin_bottom = 0x7f070be8;

  public static final int miuix_theme_container_margin_extra_large_horizontal = 0x7f070be9;

  public static final int miuix_theme_container_margin_extra_middle_horizontal = 0x7f070bea;

  public static final int miuix_theme_container_margin_extra_small_horizontal = 0x7f070beb;

  public static final int miuix_theme_container_margin_top = 0x7f070bec;

  public static final int miuix_theme_content_margin_end = 0x7f070bed;

  public static final int miuix_theme_content_margin_horizontal_common = 0x7f070bee;

  public static final int miuix_theme_content_margin_start = 0x7f070bef;

  public static final int miuix_theme_content_padding_bottom_common = 0x7f070bf0;

  public static final int miuix_theme_content_padding_end = 0x7f070bf1;

  public static final int miuix_theme_content_padding_horizontal_common = 0x7f070bf2;

  public static final int miuix_theme_content_padding_start = 0x7f070bf3;

  public static final int miuix_theme_content_padding_top_common = 0x7f070bf4;

  /**
   * The total margin and padding ids are separate resources. Nothing in this class derives them
   * from the start and end values above, so a change to one does not carry over to the others.
   */
  public static final int miuix_theme_content_total_margin_horizontal = 0x7f070bf5;

  public static final int miuix_theme_content_total_padding_horizontal = 0x7f070bf6;

  public static final int miuix_theme_item_spacing_horizontal = 0x7f070bf7;

  public static final int miuix_theme_item_spacing_vertical = 0x7f070bf8;

  public static final int miuix_theme_margin_base = 0x7f070bf9;

  public static final int miuix_theme_margin_bottom_common = 0x7f070bfa;

  public static final int miuix_theme_margin_horizontal_common = 0x7f070bfb;

  public static final int miuix_theme_margin_top_common = 0x7f070bfc;

  public static final int miuix_theme_padding_base = 0x7f070bfd;

  public static final int miuix_theme_padding_bottom_common = 0x7f070bfe;

  public static final int miuix_theme_padding_horizontal_common = 0x7f070bff;

  public static final int miuix_theme_padding_top_common = 0x7f070c00;

  /**
   * The radii sort as big, circle, common, demi_big, medium, micro, small and tiny. That is
   * alphabetical order, so code must not infer a larger or smaller radius from a larger or smaller
   * id.
   */
  public static final int miuix_theme_radius_big = 0x7f070c01;

  public static final int miuix_theme_radius_circle = 0x7f070c02;

  public static final int miuix_theme_radius_common = 0x7f070c03;

  public static final int miuix_theme_radius_demi_big = 0x7f070c04;

  public static final int miuix_theme_radius_medium = 0x7f070c05;

  public static final int miuix_theme_radius_micro = 0x7f070c06;

  public static final int miuix_theme_radius_small = 0x7f070c07;

  public static final int miuix_theme_radius_tiny = 0x7f070c08;

  public static final int miuix_theme_title_button_height = 0x7f070c09;

  public static final int miuix_theme_title_button_width = 0x7f070c0a;

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private R$dimen() {}
}
