/*
 * Holds the integer ids of fourteen text appearance styles: a base style and thirteen variants for
 * body, button, footnote, headline, subtitle and title text. A caller applies one with
 * TextViewCompat.setTextAppearance or with TextView.setTextAppearance on API 23 and above. Names
 * appear in text order, so Body1 comes first and Title4 last.
 */
package miuix.theme;

public final class R$style {
  /**
   * The base style, which has no suffix and sorts ahead of every suffixed variant.
   */
  public static final int Miuix_HyperOs_TextAppearance = 0x7f12018c;

  public static final int Miuix_HyperOs_TextAppearance_Body1 = 0x7f12018d;

  public static final int Miuix_HyperOs_TextAppearance_Body2 = 0x7f12018e;

  public static final int Miuix_HyperOs_TextAppearance_Button = 0x7f12018f;

  public static final int Miuix_HyperOs_TextAppearance_Footnote1 = 0x7f120190;

  public static final int Miuix_HyperOs_TextAppearance_Footnote2 = 0x7f120191;

  public static final int Miuix_HyperOs_TextAppearance_Footnote3 = 0x7f120192;

  public static final int Miuix_HyperOs_TextAppearance_Headline1 = 0x7f120193;

  public static final int Miuix_HyperOs_TextAppearance_Headline2 = 0x7f120194;

  public static final int Miuix_HyperOs_TextAppearance_Subtitle = 0x7f120195;

  public static final int Miuix_HyperOs_TextAppearance_Title1 = 0x7f120196;

  public static final int Miuix_HyperOs_TextAppearance_Title2 = 0x7f120197;

  public static final int Miuix_HyperOs_TextAppearance_Title3 = 0x7f120198;

  public static final int Miuix_HyperOs_TextAppearance_Title4 = 0x7f120199;

  private R$style() {}
}
