/*
 * Holds a fixed table of int constants, one per colour name, with no methods, no mutable state and
 * no required call order, since nothing runs here beyond static field initialisation. Names are
 * listed in ascending character-code order, and each value is larger than the one before it, so
 * declaration order and numeric order agree from top to bottom. Every value has 0x7f06 in its
 * upper sixteen bits. Each field is a static final int set from a literal, so Java treats it as a
 * compile-time constant and inlines the number into every class that reads it; a value edited here
 * reaches other classes only once they are recompiled too.
 */
package miuix.springback;

/** @noinspection ALL*/
public final class R$color {
    /**
     * The only constructor is private and the class is final, so other code can make neither an
     * instance nor a subclass; the fields are reached only as static members, for example
     * R$color.miuix_color_pure_black, and being constants they may also serve as switch labels.
     */
    private R$color() {
    }

    /**
     * The first two values differ by exactly one, 0x7f06001f then 0x7f060020, and the next field
     * jumps to 0x7f06045e; the two names starting with "androidx" come first because 'a' sorts
     * before 'm'. Java rejects a second field with the same name but accepts a second field with
     * the same value, so a copied value is how two names could silently come to mean the same
     * entry.
     */
    public static final int androidx_core_ripple_material_light = 0x7f06001f;

    public static final int androidx_core_secondary_text_default_material_light = 0x7f060020;

    /**
     * The eleven black levels span 0x7f06045e to 0x7f060468 (0x468 − 0x45e + 1 = 11) in character
     * order, not numeric order: level1, level10, level1_1, then level2 to level9. Comparing
     * "level10" with "level1_1" at the seventh character gives '0' (0x30) against '_' (0x5F), so
     * level10 takes 0x7f06045f and level1_1 the next value, 0x7f060460.
     */
    public static final int miuix_color_black_level1 = 0x7f06045e;

    public static final int miuix_color_black_level10 = 0x7f06045f;

    public static final int miuix_color_black_level1_1 = 0x7f060460;

    public static final int miuix_color_black_level2 = 0x7f060461;

    public static final int miuix_color_black_level3 = 0x7f060462;

    public static final int miuix_color_black_level4 = 0x7f060463;

    public static final int miuix_color_black_level5 = 0x7f060464;

    public static final int miuix_color_black_level6 = 0x7f060465;

    public static final int miuix_color_black_level7 = 0x7f060466;

    public static final int miuix_color_black_level8 = 0x7f060467;

    public static final int miuix_color_black_level9 = 0x7f060468;

    /**
     * Ten solid steps run 0x7f060469 to 0x7f060472 in the order 10, 100, 20, 30 … 90: "solid_10"
     * is a prefix of "solid_100", so it sorts first, and '1' sorts before '2', so solid_100
     * (0x7f06046a) is smaller than solid_20 (0x7f06046b). Walking these by value therefore does
     * not visit the suffixes in rising numeric order.
     */
    public static final int miuix_color_black_solid_10 = 0x7f060469;

    public static final int miuix_color_black_solid_100 = 0x7f06046a;

    public static final int miuix_color_black_solid_20 = 0x7f06046b;

    public static final int miuix_color_black_solid_30 = 0x7f06046c;

    public static final int miuix_color_black_solid_40 = 0x7f06046d;

    public static final int miuix_color_black_solid_50 = 0x7f06046e;

    public static final int miuix_color_black_solid_60 = 0x7f06046f;

    public static final int miuix_color_black_solid_70 = 0x7f060470;

    public static final int miuix_color_black_solid_80 = 0x7f060471;

    public static final int miuix_color_black_solid_90 = 0x7f060472;

    /**
     * Each family with dark and light variants repeats one fourteen-entry layout per variant:
     * level1 to level3, primary then secondary each as default, disable, hover, pressed, then
     * solid_level1 to solid_level3; for blue dark that spans 0x7f060473 to 0x7f060480. In each
     * state set "default" precedes "disable" because 'e' sorts before 'i', and "hover" and
     * "pressed" follow in letter order.
     */
    public static final int miuix_color_blue_dark_level1 = 0x7f060473;

    public static final int miuix_color_blue_dark_level2 = 0x7f060474;

    public static final int miuix_color_blue_dark_level3 = 0x7f060475;

    public static final int miuix_color_blue_dark_primary_default = 0x7f060476;

    public static final int miuix_color_blue_dark_primary_disable = 0x7f060477;

    public static final int miuix_color_blue_dark_primary_hover = 0x7f060478;

    public static final int miuix_color_blue_dark_primary_pressed = 0x7f060479;

    public static final int miuix_color_blue_dark_secondary_default = 0x7f06047a;

    public static final int miuix_color_blue_dark_secondary_disable = 0x7f06047b;

    public static final int miuix_color_blue_dark_secondary_hover = 0x7f06047c;

    public static final int miuix_color_blue_dark_secondary_pressed = 0x7f06047d;

    public static final int miuix_color_blue_dark_solid_level1 = 0x7f06047e;

    public static final int miuix_color_blue_dark_solid_level2 = 0x7f06047f;

    public static final int miuix_color_blue_dark_solid_level3 = 0x7f060480;

    /**
     * Dark entries precede light ones because 'd' sorts before 'l', and since the dark block is
     * exactly fourteen long, each light value is its dark counterpart plus 14: blue_dark_level1 is
     * 0x7f060473 and blue_light_level1 is 0x7f060481 (0x473 + 0xe).
     */
    public static final int miuix_color_blue_light_level1 = 0x7f060481;

    public static final int miuix_color_blue_light_level2 = 0x7f060482;

    public static final int miuix_color_blue_light_level3 = 0x7f060483;

    public static final int miuix_color_blue_light_primary_default = 0x7f060484;

    public static final int miuix_color_blue_light_primary_disable = 0x7f060485;

    public static final int miuix_color_blue_light_primary_hover = 0x7f060486;

    public static final int miuix_color_blue_light_primary_pressed = 0x7f060487;

    public static final int miuix_color_blue_light_secondary_default = 0x7f060488;

    public static final int miuix_color_blue_light_secondary_disable = 0x7f060489;

    public static final int miuix_color_blue_light_secondary_hover = 0x7f06048a;

    public static final int miuix_color_blue_light_secondary_pressed = 0x7f06048b;

    public static final int miuix_color_blue_light_solid_level1 = 0x7f06048c;

    public static final int miuix_color_blue_light_solid_level2 = 0x7f06048d;

    public static final int miuix_color_blue_light_solid_level3 = 0x7f06048e;

    /**
     * The blue solid steps, 0x7f06048f to 0x7f060498, close the family, which holds 38 consecutive
     * values in all (0x498 − 0x473 + 1 = 38): fourteen dark, fourteen light and ten solid. The
     * same 38-value run recurs for green, grey, orange, purple, red and yellow.
     */
    public static final int miuix_color_blue_solid_10 = 0x7f06048f;

    public static final int miuix_color_blue_solid_100 = 0x7f060490;

    public static final int miuix_color_blue_solid_20 = 0x7f060491;

    public static final int miuix_color_blue_solid_30 = 0x7f060492;

    public static final int miuix_color_blue_solid_40 = 0x7f060493;

    public static final int miuix_color_blue_solid_50 = 0x7f060494;

    public static final int miuix_color_blue_solid_60 = 0x7f060495;

    public static final int miuix_color_blue_solid_70 = 0x7f060496;

    public static final int miuix_color_blue_solid_80 = 0x7f060497;

    public static final int miuix_color_blue_solid_90 = 0x7f060498;

    /**
     * These two mask entries, 0x7f060499 and 0x7f06049a, sit between blue and deep_orange only
     * because "dark" sorts after "blue" and before "deep"; the light-named pair appears much
     * later, at 0x7f06052b and 0x7f06052c, after the grey family.
     */
    public static final int miuix_color_dark_hovered_mask = 0x7f060499;

    public static final int miuix_color_dark_pressed_mask = 0x7f06049a;

    /**
     * deep_orange dark starts at 0x7f06049b, which is 40 above blue_dark_level1 (0x49b − 0x473 =
     * 0x28): 38 blue values plus the 2 masks. Its fourteen dark entries end at 0x7f0604a8 and
     * follow the blue layout.
     */
    public static final int miuix_color_deep_orange_dark_level1 = 0x7f06049b;

    public static final int miuix_color_deep_orange_dark_level2 = 0x7f06049c;

    public static final int miuix_color_deep_orange_dark_level3 = 0x7f06049d;

    public static final int miuix_color_deep_orange_dark_primary_default = 0x7f06049e;

    public static final int miuix_color_deep_orange_dark_primary_disable = 0x7f06049f;

    public static final int miuix_color_deep_orange_dark_primary_hover = 0x7f0604a0;

    public static final int miuix_color_deep_orange_dark_primary_pressed = 0x7f0604a1;

    public static final int miuix_color_deep_orange_dark_secondary_default = 0x7f0604a2;

    public static final int miuix_color_deep_orange_dark_secondary_disable = 0x7f0604a3;

    public static final int miuix_color_deep_orange_dark_secondary_hover = 0x7f0604a4;

    public static final int miuix_color_deep_orange_dark_secondary_pressed = 0x7f0604a5;

    public static final int miuix_color_deep_orange_dark_solid_level1 = 0x7f0604a6;

    public static final int miuix_color_deep_orange_dark_solid_level2 = 0x7f0604a7;

    public static final int miuix_color_deep_orange_dark_solid_level3 = 0x7f0604a8;

    /**
     * deep_orange light runs 0x7f0604a9 to 0x7f0604b6. Unlike blue, its solid steps do not follow
     * here: they are spelled "deeporange" without the underscore and so sort after the whole
     * deep_red family.
     */
    public static final int miuix_color_deep_orange_light_level1 = 0x7f0604a9;

    public static final int miuix_color_deep_orange_light_level2 = 0x7f0604aa;

    public static final int miuix_color_deep_orange_light_level3 = 0x7f0604ab;

    public static final int miuix_color_deep_orange_light_primary_default = 0x7f0604ac;

    public static final int miuix_color_deep_orange_light_primary_disable = 0x7f0604ad;

    public static final int miuix_color_deep_orange_light_primary_hover = 0x7f0604ae;

    public static final int miuix_color_deep_orange_light_primary_pressed = 0x7f0604af;

    public static final int miuix_color_deep_orange_light_secondary_default = 0x7f0604b0;

    public static final int miuix_color_deep_orange_light_secondary_disable = 0x7f0604b1;

    public static final int miuix_color_deep_orange_light_secondary_hover = 0x7f0604b2;

    public static final int miuix_color_deep_orange_light_secondary_pressed = 0x7f0604b3;

    public static final int miuix_color_deep_orange_light_solid_level1 = 0x7f0604b4;

    public static final int miuix_color_deep_orange_light_solid_level2 = 0x7f0604b5;

    public static final int miuix_color_deep_orange_light_solid_level3 = 0x7f0604b6;

    /**
     * deep_red follows deep_orange because 'o' sorts before 'r' at the sixth character; its dark
     * block spans 0x7f0604b7 to 0x7f0604c4. This family has no solid_10 … solid_100 steps under
     * either spelling.
     */
    public static final int miuix_color_deep_red_dark_level1 = 0x7f0604b7;

    public static final int miuix_color_deep_red_dark_level2 = 0x7f0604b8;

    public static final int miuix_color_deep_red_dark_level3 = 0x7f0604b9;

    public static final int miuix_color_deep_red_dark_primary_default = 0x7f0604ba;

    public static final int miuix_color_deep_red_dark_primary_disable = 0x7f0604bb;

    public static final int miuix_color_deep_red_dark_primary_hover = 0x7f0604bc;

    public static final int miuix_color_deep_red_dark_primary_pressed = 0x7f0604bd;

    public static final int miuix_color_deep_red_dark_secondary_default = 0x7f0604be;

    public static final int miuix_color_deep_red_dark_secondary_disable = 0x7f0604bf;

    public static final int miuix_color_deep_red_dark_secondary_hover = 0x7f0604c0;

    public static final int miuix_color_deep_red_dark_secondary_pressed = 0x7f0604c1;

    public static final int miuix_color_deep_red_dark_solid_level1 = 0x7f0604c2;

    public static final int miuix_color_deep_red_dark_solid_level2 = 0x7f0604c3;

    public static final int miuix_color_deep_red_dark_solid_level3 = 0x7f0604c4;

    /**
     * deep_red light runs 0x7f0604c5 to 0x7f0604d2, so the two deep_red blocks together take 28
     * values between the deep_orange entries and the deeporange ones.
     */
    public static final int miuix_color_deep_red_light_level1 = 0x7f0604c5;

    public static final int miuix_color_deep_red_light_level2 = 0x7f0604c6;

    public static final int miuix_color_deep_red_light_level3 = 0x7f0604c7;

    public static final int miuix_color_deep_red_light_primary_default = 0x7f0604c8;

    public static final int miuix_color_deep_red_light_primary_disable = 0x7f0604c9;

    public static final int miuix_color_deep_red_light_primary_hover = 0x7f0604ca;

    public static final int miuix_color_deep_red_light_primary_pressed = 0x7f0604cb;

    public static final int miuix_color_deep_red_light_secondary_default = 0x7f0604cc;

    public static final int miuix_color_deep_red_light_secondary_disable = 0x7f0604cd;

    public static final int miuix_color_deep_red_light_secondary_hover = 0x7f0604ce;

    public static final int miuix_color_deep_red_light_secondary_pressed = 0x7f0604cf;

    public static final int miuix_color_deep_red_light_solid_level1 = 0x7f0604d0;

    public static final int miuix_color_deep_red_light_solid_level2 = 0x7f0604d1;

    public static final int miuix_color_deep_red_light_solid_level3 = 0x7f0604d2;

    /**
     * "deep_" sorts before "deepo" because '_' (0x5F) is lower than 'o' (0x6F), which places these
     * ten steps at 0x7f0604d3 to 0x7f0604dc, after every deep_red entry. A text search for
     * "deep_orange" does not find them.
     */
    public static final int miuix_color_deeporange_solid_10 = 0x7f0604d3;

    public static final int miuix_color_deeporange_solid_100 = 0x7f0604d4;

    public static final int miuix_color_deeporange_solid_20 = 0x7f0604d5;

    public static final int miuix_color_deeporange_solid_30 = 0x7f0604d6;

    public static final int miuix_color_deeporange_solid_40 = 0x7f0604d7;

    public static final int miuix_color_deeporange_solid_50 = 0x7f0604d8;

    public static final int miuix_color_deeporange_solid_60 = 0x7f0604d9;

    public static final int miuix_color_deeporange_solid_70 = 0x7f0604da;

    public static final int miuix_color_deeporange_solid_80 = 0x7f0604db;

    public static final int miuix_color_deeporange_solid_90 = 0x7f0604dc;

    /**
     * Only two fg_common_state entries exist, dark at 0x7f0604dd and light at 0x7f0604de; "fg"
     * sorts after "deeporange" and before "green", which fixes their place.
     */
    public static final int miuix_color_fg_common_state_dark = 0x7f0604dd;

    public static final int miuix_color_fg_common_state_light = 0x7f0604de;

    /**
     * green dark spans 0x7f0604df to 0x7f0604ec, directly after the fg_common_state pair with no
     * gap, and opens a full 38-value family ending at 0x7f060504.
     */
    public static final int miuix_color_green_dark_level1 = 0x7f0604df;

    public static final int miuix_color_green_dark_level2 = 0x7f0604e0;

    public static final int miuix_color_green_dark_level3 = 0x7f0604e1;

    public static final int miuix_color_green_dark_primary_default = 0x7f0604e2;

    public static final int miuix_color_green_dark_primary_disable = 0x7f0604e3;

    public static final int miuix_color_green_dark_primary_hover = 0x7f0604e4;

    public static final int miuix_color_green_dark_primary_pressed = 0x7f0604e5;

    public static final int miuix_color_green_dark_secondary_default = 0x7f0604e6;

    public static final int miuix_color_green_dark_secondary_disable = 0x7f0604e7;

    public static final int miuix_color_green_dark_secondary_hover = 0x7f0604e8;

    public static final int miuix_color_green_dark_secondary_pressed = 0x7f0604e9;

    public static final int miuix_color_green_dark_solid_level1 = 0x7f0604ea;

    public static final int miuix_color_green_dark_solid_level2 = 0x7f0604eb;

    public static final int miuix_color_green_dark_solid_level3 = 0x7f0604ec;

    /**
     * green light spans 0x7f0604ed to 0x7f0604fa; as with blue, green_light_level1 equals
     * green_dark_level1 plus 14 (0x4df + 0xe = 0x4ed).
     */
    public static final int miuix_color_green_light_level1 = 0x7f0604ed;

    public static final int miuix_color_green_light_level2 = 0x7f0604ee;

    public static final int miuix_color_green_light_level3 = 0x7f0604ef;

    public static final int miuix_color_green_light_primary_default = 0x7f0604f0;

    public static final int miuix_color_green_light_primary_disable = 0x7f0604f1;

    public static final int miuix_color_green_light_primary_hover = 0x7f0604f2;

    public static final int miuix_color_green_light_primary_pressed = 0x7f0604f3;

    public static final int miuix_color_green_light_secondary_default = 0x7f0604f4;

    public static final int miuix_color_green_light_secondary_disable = 0x7f0604f5;

    public static final int miuix_color_green_light_secondary_hover = 0x7f0604f6;

    public static final int miuix_color_green_light_secondary_pressed = 0x7f0604f7;

    public static final int miuix_color_green_light_solid_level1 = 0x7f0604f8;

    public static final int miuix_color_green_light_solid_level2 = 0x7f0604f9;

    public static final int miuix_color_green_light_solid_level3 = 0x7f0604fa;

    /**
     * green solid steps run 0x7f0604fb to 0x7f060504 in the same 10, 100, 20 … 90 order, so
     * green_solid_100 is 0x7f0604fc, one above green_solid_10.
     */
    public static final int miuix_color_green_solid_10 = 0x7f0604fb;

    public static final int miuix_color_green_solid_100 = 0x7f0604fc;

    public static final int miuix_color_green_solid_20 = 0x7f0604fd;

    public static final int miuix_color_green_solid_30 = 0x7f0604fe;

    public static final int miuix_color_green_solid_40 = 0x7f0604ff;

    public static final int miuix_color_green_solid_50 = 0x7f060500;

    public static final int miuix_color_green_solid_60 = 0x7f060501;

    public static final int miuix_color_green_solid_70 = 0x7f060502;

    public static final int miuix_color_green_solid_80 = 0x7f060503;

    public static final int miuix_color_green_solid_90 = 0x7f060504;

    /**
     * grey follows green because their fourth characters compare 'e' before 'y'; the grey dark
     * block spans 0x7f060505 to 0x7f060512.
     */
    public static final int miuix_color_grey_dark_level1 = 0x7f060505;

    public static final int miuix_color_grey_dark_level2 = 0x7f060506;

    public static final int miuix_color_grey_dark_level3 = 0x7f060507;

    public static final int miuix_color_grey_dark_primary_default = 0x7f060508;

    public static final int miuix_color_grey_dark_primary_disable = 0x7f060509;

    public static final int miuix_color_grey_dark_primary_hover = 0x7f06050a;

    public static final int miuix_color_grey_dark_primary_pressed = 0x7f06050b;

    public static final int miuix_color_grey_dark_secondary_default = 0x7f06050c;

    public static final int miuix_color_grey_dark_secondary_disable = 0x7f06050d;

    public static final int miuix_color_grey_dark_secondary_hover = 0x7f06050e;

    public static final int miuix_color_grey_dark_secondary_pressed = 0x7f06050f;

    public static final int miuix_color_grey_dark_solid_level1 = 0x7f060510;

    public static final int miuix_color_grey_dark_solid_level2 = 0x7f060511;

    public static final int miuix_color_grey_dark_solid_level3 = 0x7f060512;

    /**
     * grey light spans 0x7f060513 to 0x7f060520, each value being the grey_dark value of the same
     * suffix plus 14.
     */
    public static final int miuix_color_grey_light_level1 = 0x7f060513;

    public static final int miuix_color_grey_light_level2 = 0x7f060514;

    public static final int miuix_color_grey_light_level3 = 0x7f060515;

    public static final int miuix_color_grey_light_primary_default = 0x7f060516;

    public static final int miuix_color_grey_light_primary_disable = 0x7f060517;

    public static final int miuix_color_grey_light_primary_hover = 0x7f060518;

    public static final int miuix_color_grey_light_primary_pressed = 0x7f060519;

    public static final int miuix_color_grey_light_secondary_default = 0x7f06051a;

    public static final int miuix_color_grey_light_secondary_disable = 0x7f06051b;

    public static final int miuix_color_grey_light_secondary_hover = 0x7f06051c;

    public static final int miuix_color_grey_light_secondary_pressed = 0x7f06051d;

    public static final int miuix_color_grey_light_solid_level1 = 0x7f06051e;

    public static final int miuix_color_grey_light_solid_level2 = 0x7f06051f;

    public static final int miuix_color_grey_light_solid_level3 = 0x7f060520;

    /**
     * grey solid runs 0x7f060521 to 0x7f06052a, ending the grey family directly before the
     * light-named masks.
     */
    public static final int miuix_color_grey_solid_10 = 0x7f060521;

    public static final int miuix_color_grey_solid_100 = 0x7f060522;

    public static final int miuix_color_grey_solid_20 = 0x7f060523;

    public static final int miuix_color_grey_solid_30 = 0x7f060524;

    public static final int miuix_color_grey_solid_40 = 0x7f060525;

    public static final int miuix_color_grey_solid_50 = 0x7f060526;

    public static final int miuix_color_grey_solid_60 = 0x7f060527;

    public static final int miuix_color_grey_solid_70 = 0x7f060528;

    public static final int miuix_color_grey_solid_80 = 0x7f060529;

    public static final int miuix_color_grey_solid_90 = 0x7f06052a;

    /**
     * light_hovered_mask and light_pressed_mask (0x7f06052b, 0x7f06052c) pair by name with the
     * dark masks at 0x7f060499 and 0x7f06049a but sit 146 values later (0x52b − 0x499 = 0x92),
     * since "light" sorts after "grey" and before "orange".
     */
    public static final int miuix_color_light_hovered_mask = 0x7f06052b;

    public static final int miuix_color_light_pressed_mask = 0x7f06052c;

    /**
     * orange starts at 0x7f06052d, right after the light-named masks, and its dark block ends at
     * 0x7f06053a.
     */
    public static final int miuix_color_orange_dark_level1 = 0x7f06052d;

    public static final int miuix_color_orange_dark_level2 = 0x7f06052e;

    public static final int miuix_color_orange_dark_level3 = 0x7f06052f;

    public static final int miuix_color_orange_dark_primary_default = 0x7f060530;

    public static final int miuix_color_orange_dark_primary_disable = 0x7f060531;

    public static final int miuix_color_orange_dark_primary_hover = 0x7f060532;

    public static final int miuix_color_orange_dark_primary_pressed = 0x7f060533;

    public static final int miuix_color_orange_dark_secondary_default = 0x7f060534;

    public static final int miuix_color_orange_dark_secondary_disable = 0x7f060535;

    public static final int miuix_color_orange_dark_secondary_hover = 0x7f060536;

    public static final int miuix_color_orange_dark_secondary_pressed = 0x7f060537;

    public static final int miuix_color_orange_dark_solid_level1 = 0x7f060538;

    public static final int miuix_color_orange_dark_solid_level2 = 0x7f060539;

    public static final int miuix_color_orange_dark_solid_level3 = 0x7f06053a;

    /**
     * orange light spans 0x7f06053b to 0x7f060548, again dark value plus 14 for each matching
     * suffix.
     */
    public static final int miuix_color_orange_light_level1 = 0x7f06053b;

    public static final int miuix_color_orange_light_level2 = 0x7f06053c;

    public static final int miuix_color_orange_light_level3 = 0x7f06053d;

    public static final int miuix_color_orange_light_primary_default = 0x7f06053e;

    public static final int miuix_color_orange_light_primary_disable = 0x7f06053f;

    public static final int miuix_color_orange_light_primary_hover = 0x7f060540;

    public static final int miuix_color_orange_light_primary_pressed = 0x7f060541;

    public static final int miuix_color_orange_light_secondary_default = 0x7f060542;

    public static final int miuix_color_orange_light_secondary_disable = 0x7f060543;

    public static final int miuix_color_orange_light_secondary_hover = 0x7f060544;

    public static final int miuix_color_orange_light_secondary_pressed = 0x7f060545;

    public static final int miuix_color_orange_light_solid_level1 = 0x7f060546;

    public static final int miuix_color_orange_light_solid_level2 = 0x7f060547;

    public static final int miuix_color_orange_light_solid_level3 = 0x7f060548;

    /**
     * orange solid runs 0x7f060549 to 0x7f060552, so orange_solid_90 is the last of the 38 orange
     * values.
     */
    public static final int miuix_color_orange_solid_10 = 0x7f060549;

    public static final int miuix_color_orange_solid_100 = 0x7f06054a;

    public static final int miuix_color_orange_solid_20 = 0x7f06054b;

    public static final int miuix_color_orange_solid_30 = 0x7f06054c;

    public static final int miuix_color_orange_solid_40 = 0x7f06054d;

    public static final int miuix_color_orange_solid_50 = 0x7f06054e;

    public static final int miuix_color_orange_solid_60 = 0x7f06054f;

    public static final int miuix_color_orange_solid_70 = 0x7f060550;

    public static final int miuix_color_orange_solid_80 = 0x7f060551;

    public static final int miuix_color_orange_solid_90 = 0x7f060552;

    /**
     * pure_black (0x7f060553) and pure_white (0x7f060554) precede purple because "pure" and "purp"
     * differ at the fourth character, 'e' before 'p'.
     */
    public static final int miuix_color_pure_black = 0x7f060553;

    public static final int miuix_color_pure_white = 0x7f060554;

    /**
     * purple dark spans 0x7f060555 to 0x7f060562, opening a 38-value family that ends at
     * 0x7f06057a.
     */
    public static final int miuix_color_purple_dark_level1 = 0x7f060555;

    public static final int miuix_color_purple_dark_level2 = 0x7f060556;

    public static final int miuix_color_purple_dark_level3 = 0x7f060557;

    public static final int miuix_color_purple_dark_primary_default = 0x7f060558;

    public static final int miuix_color_purple_dark_primary_disable = 0x7f060559;

    public static final int miuix_color_purple_dark_primary_hover = 0x7f06055a;

    public static final int miuix_color_purple_dark_primary_pressed = 0x7f06055b;

    public static final int miuix_color_purple_dark_secondary_default = 0x7f06055c;

    public static final int miuix_color_purple_dark_secondary_disable = 0x7f06055d;

    public static final int miuix_color_purple_dark_secondary_hover = 0x7f06055e;

    public static final int miuix_color_purple_dark_secondary_pressed = 0x7f06055f;

    public static final int miuix_color_purple_dark_solid_level1 = 0x7f060560;

    public static final int miuix_color_purple_dark_solid_level2 = 0x7f060561;

    public static final int miuix_color_purple_dark_solid_level3 = 0x7f060562;

    /**
     * purple light spans 0x7f060563 to 0x7f060570.
     */
    public static final int miuix_color_purple_light_level1 = 0x7f060563;

    public static final int miuix_color_purple_light_level2 = 0x7f060564;

    public static final int miuix_color_purple_light_level3 = 0x7f060565;

    public static final int miuix_color_purple_light_primary_default = 0x7f060566;

    public static final int miuix_color_purple_light_primary_disable = 0x7f060567;

    public static final int miuix_color_purple_light_primary_hover = 0x7f060568;

    public static final int miuix_color_purple_light_primary_pressed = 0x7f060569;

    public static final int miuix_color_purple_light_secondary_default = 0x7f06056a;

    public static final int miuix_color_purple_light_secondary_disable = 0x7f06056b;

    public static final int miuix_color_purple_light_secondary_hover = 0x7f06056c;

    public static final int miuix_color_purple_light_secondary_pressed = 0x7f06056d;

    public static final int miuix_color_purple_light_solid_level1 = 0x7f06056e;

    public static final int miuix_color_purple_light_solid_level2 = 0x7f06056f;

    public static final int miuix_color_purple_light_solid_level3 = 0x7f060570;

    /**
     * purple solid runs 0x7f060571 to 0x7f06057a, after which red begins with no gap.
     */
    public static final int miuix_color_purple_solid_10 = 0x7f060571;

    public static final int miuix_color_purple_solid_100 = 0x7f060572;

    public static final int miuix_color_purple_solid_20 = 0x7f060573;

    public static final int miuix_color_purple_solid_30 = 0x7f060574;

    public static final int miuix_color_purple_solid_40 = 0x7f060575;

    public static final int miuix_color_purple_solid_50 = 0x7f060576;

    public static final int miuix_color_purple_solid_60 = 0x7f060577;

    public static final int miuix_color_purple_solid_70 = 0x7f060578;

    public static final int miuix_color_purple_solid_80 = 0x7f060579;

    public static final int miuix_color_purple_solid_90 = 0x7f06057a;

    /**
     * red follows purple because 'p' sorts before 'r'; its dark block spans 0x7f06057b to
     * 0x7f060588.
     */
    public static final int miuix_color_red_dark_level1 = 0x7f06057b;

    public static final int miuix_color_red_dark_level2 = 0x7f06057c;

    public static final int miuix_color_red_dark_level3 = 0x7f06057d;

    public static final int miuix_color_red_dark_primary_default = 0x7f06057e;

    public static final int miuix_color_red_dark_primary_disable = 0x7f06057f;

    public static final int miuix_color_red_dark_primary_hover = 0x7f060580;

    public static final int miuix_color_red_dark_primary_pressed = 0x7f060581;

    public static final int miuix_color_red_dark_secondary_default = 0x7f060582;

    public static final int miuix_color_red_dark_secondary_disable = 0x7f060583;

    public static final int miuix_color_red_dark_secondary_hover = 0x7f060584;

    public static final int miuix_color_red_dark_secondary_pressed = 0x7f060585;

    public static final int miuix_color_red_dark_solid_level1 = 0x7f060586;

    public static final int miuix_color_red_dark_solid_level2 = 0x7f060587;

    public static final int miuix_color_red_dark_solid_level3 = 0x7f060588;

    /**
     * red light spans 0x7f060589 to 0x7f060596.
     */
    public static final int miuix_color_red_light_level1 = 0x7f060589;

    public static final int miuix_color_red_light_level2 = 0x7f06058a;

    public static final int miuix_color_red_light_level3 = 0x7f06058b;

    public static final int miuix_color_red_light_primary_default = 0x7f06058c;

    public static final int miuix_color_red_light_primary_disable = 0x7f06058d;

    public static final int miuix_color_red_light_primary_hover = 0x7f06058e;

    public static final int miuix_color_red_light_primary_pressed = 0x7f06058f;

    public static final int miuix_color_red_light_secondary_default = 0x7f060590;

    public static final int miuix_color_red_light_secondary_disable = 0x7f060591;

    public static final int miuix_color_red_light_secondary_hover = 0x7f060592;

    public static final int miuix_color_red_light_secondary_pressed = 0x7f060593;

    public static final int miuix_color_red_light_solid_level1 = 0x7f060594;

    public static final int miuix_color_red_light_solid_level2 = 0x7f060595;

    public static final int miuix_color_red_light_solid_level3 = 0x7f060596;

    /**
     * red solid runs 0x7f060597 to 0x7f0605a0, ending the red family.
     */
    public static final int miuix_color_red_solid_10 = 0x7f060597;

    public static final int miuix_color_red_solid_100 = 0x7f060598;

    public static final int miuix_color_red_solid_20 = 0x7f060599;

    public static final int miuix_color_red_solid_30 = 0x7f06059a;

    public static final int miuix_color_red_solid_40 = 0x7f06059b;

    public static final int miuix_color_red_solid_50 = 0x7f06059c;

    public static final int miuix_color_red_solid_60 = 0x7f06059d;

    public static final int miuix_color_red_solid_70 = 0x7f06059e;

    public static final int miuix_color_red_solid_80 = 0x7f06059f;

    public static final int miuix_color_red_solid_90 = 0x7f0605a0;

    /**
     * teal has only ten solid steps, 0x7f0605a1 to 0x7f0605aa, with no dark, light or state
     * entries, so code written against the 38-value families finds no teal_dark or teal_light
     * names here.
     */
    public static final int miuix_color_teal_solid_10 = 0x7f0605a1;

    public static final int miuix_color_teal_solid_100 = 0x7f0605a2;

    public static final int miuix_color_teal_solid_20 = 0x7f0605a3;

    public static final int miuix_color_teal_solid_30 = 0x7f0605a4;

    public static final int miuix_color_teal_solid_40 = 0x7f0605a5;

    public static final int miuix_color_teal_solid_50 = 0x7f0605a6;

    public static final int miuix_color_teal_solid_60 = 0x7f0605a7;

    public static final int miuix_color_teal_solid_70 = 0x7f0605a8;

    public static final int miuix_color_teal_solid_80 = 0x7f0605a9;

    public static final int miuix_color_teal_solid_90 = 0x7f0605aa;

    /**
     * transparent (0x7f0605ab) follows teal because 'e' sorts before 'r' at the second character.
     * miuix_sbl_transparent further down is a separate field with its own value, 0x7f0606ac.
     */
    public static final int miuix_color_transparent = 0x7f0605ab;

    /**
     * The white levels repeat the black pattern exactly: eleven values, 0x7f0605ac to 0x7f0605b6,
     * in the order level1, level10, level1_1, level2 … level9, and each equals the black level of
     * the same suffix plus 0x14e (0x5ac − 0x45e, also 0x5b6 − 0x468).
     */
    public static final int miuix_color_white_level1 = 0x7f0605ac;

    public static final int miuix_color_white_level10 = 0x7f0605ad;

    public static final int miuix_color_white_level1_1 = 0x7f0605ae;

    public static final int miuix_color_white_level2 = 0x7f0605af;

    public static final int miuix_color_white_level3 = 0x7f0605b0;

    public static final int miuix_color_white_level4 = 0x7f0605b1;

    public static final int miuix_color_white_level5 = 0x7f0605b2;

    public static final int miuix_color_white_level6 = 0x7f0605b3;

    public static final int miuix_color_white_level7 = 0x7f0605b4;

    public static final int miuix_color_white_level8 = 0x7f0605b5;

    public static final int miuix_color_white_level9 = 0x7f0605b6;

    /**
     * white solid runs 0x7f0605b7 to 0x7f0605c0 and keeps the same 0x14e offset from the black
     * solid steps (0x5b7 − 0x469).
     */
    public static final int miuix_color_white_solid_10 = 0x7f0605b7;

    public static final int miuix_color_white_solid_100 = 0x7f0605b8;

    public static final int miuix_color_white_solid_20 = 0x7f0605b9;

    public static final int miuix_color_white_solid_30 = 0x7f0605ba;

    public static final int miuix_color_white_solid_40 = 0x7f0605bb;

    public static final int miuix_color_white_solid_50 = 0x7f0605bc;

    public static final int miuix_color_white_solid_60 = 0x7f0605bd;

    public static final int miuix_color_white_solid_70 = 0x7f0605be;

    public static final int miuix_color_white_solid_80 = 0x7f0605bf;

    public static final int miuix_color_white_solid_90 = 0x7f0605c0;

    /**
     * yellow dark spans 0x7f0605c1 to 0x7f0605ce, opening the last 38-value family.
     */
    public static final int miuix_color_yellow_dark_level1 = 0x7f0605c1;

    public static final int miuix_color_yellow_dark_level2 = 0x7f0605c2;

    public static final int miuix_color_yellow_dark_level3 = 0x7f0605c3;

    public static final int miuix_color_yellow_dark_primary_default = 0x7f0605c4;

    public static final int miuix_color_yellow_dark_primary_disable = 0x7f0605c5;

    public static final int miuix_color_yellow_dark_primary_hover = 0x7f0605c6;

    public static final int miuix_color_yellow_dark_primary_pressed = 0x7f0605c7;

    public static final int miuix_color_yellow_dark_secondary_default = 0x7f0605c8;

    public static final int miuix_color_yellow_dark_secondary_disable = 0x7f0605c9;

    public static final int miuix_color_yellow_dark_secondary_hover = 0x7f0605ca;

    public static final int miuix_color_yellow_dark_secondary_pressed = 0x7f0605cb;

    public static final int miuix_color_yellow_dark_solid_level1 = 0x7f0605cc;

    public static final int miuix_color_yellow_dark_solid_level2 = 0x7f0605cd;

    public static final int miuix_color_yellow_dark_solid_level3 = 0x7f0605ce;

    /**
     * yellow light spans 0x7f0605cf to 0x7f0605dc.
     */
    public static final int miuix_color_yellow_light_level1 = 0x7f0605cf;

    public static final int miuix_color_yellow_light_level2 = 0x7f0605d0;

    public static final int miuix_color_yellow_light_level3 = 0x7f0605d1;

    public static final int miuix_color_yellow_light_primary_default = 0x7f0605d2;

    public static final int miuix_color_yellow_light_primary_disable = 0x7f0605d3;

    public static final int miuix_color_yellow_light_primary_hover = 0x7f0605d4;

    public static final int miuix_color_yellow_light_primary_pressed = 0x7f0605d5;

    public static final int miuix_color_yellow_light_secondary_default = 0x7f0605d6;

    public static final int miuix_color_yellow_light_secondary_disable = 0x7f0605d7;

    public static final int miuix_color_yellow_light_secondary_hover = 0x7f0605d8;

    public static final int miuix_color_yellow_light_secondary_pressed = 0x7f0605d9;

    public static final int miuix_color_yellow_light_solid_level1 = 0x7f0605da;

    public static final int miuix_color_yellow_light_solid_level2 = 0x7f0605db;

    public static final int miuix_color_yellow_light_solid_level3 = 0x7f0605dc;

    /**
     * yellow solid runs 0x7f0605dd to 0x7f0605e6; yellow_solid_90 is the last miuix_color_ entry.
     */
    public static final int miuix_color_yellow_solid_10 = 0x7f0605dd;

    public static final int miuix_color_yellow_solid_100 = 0x7f0605de;

    public static final int miuix_color_yellow_solid_20 = 0x7f0605df;

    public static final int miuix_color_yellow_solid_30 = 0x7f0605e0;

    public static final int miuix_color_yellow_solid_40 = 0x7f0605e1;

    public static final int miuix_color_yellow_solid_50 = 0x7f0605e2;

    public static final int miuix_color_yellow_solid_60 = 0x7f0605e3;

    public static final int miuix_color_yellow_solid_70 = 0x7f0605e4;

    public static final int miuix_color_yellow_solid_80 = 0x7f0605e5;

    public static final int miuix_color_yellow_solid_90 = 0x7f0605e6;

    /**
     * The value jumps from 0x7f0605e6 to 0x7f0605ef, a step of 9, so ascending order still holds
     * but a value cannot be worked out by adding one to its predecessor across such a jump.
     * "miuix_default" sorts after "miuix_color" because 'd' follows 'c', and in this group each
     * name comes as a dark/light pair, dark first.
     */
    public static final int miuix_default_color_caution_container_dark = 0x7f0605ef;

    public static final int miuix_default_color_caution_container_light = 0x7f0605f0;

    public static final int miuix_default_color_caution_dark = 0x7f0605f1;

    public static final int miuix_default_color_caution_light = 0x7f0605f2;

    /**
     * After "container_list_" the next characters 'd' < 'l' < 's' decide, so the solid pair
     * (0x7f0605f5, 0x7f0605f6) comes after the plain pair (0x7f0605f3, 0x7f0605f4) instead of
     * being interleaved with it.
     */
    public static final int miuix_default_color_container_list_dark = 0x7f0605f3;

    public static final int miuix_default_color_container_list_light = 0x7f0605f4;

    public static final int miuix_default_color_container_list_solid_dark = 0x7f0605f5;

    public static final int miuix_default_color_container_list_solid_light = 0x7f0605f6;

    public static final int miuix_default_color_error_container_dark = 0x7f0605f7;

    public static final int miuix_default_color_error_container_light = 0x7f0605f8;

    public static final int miuix_default_color_error_dark = 0x7f0605f9;

    public static final int miuix_default_color_error_light = 0x7f0605fa;

    /**
     * The mask pair (0x7f0605fb, 0x7f0605fc) precedes the mask_menu pair (0x7f0605fd, 0x7f0605fe)
     * because "mask_dark" and "mask_light" differ from "mask_menu" at 'd' and 'l', both lower than
     * 'm'.
     */
    public static final int miuix_default_color_mask_dark = 0x7f0605fb;

    public static final int miuix_default_color_mask_light = 0x7f0605fc;

    public static final int miuix_default_color_mask_menu_dark = 0x7f0605fd;

    public static final int miuix_default_color_mask_menu_light = 0x7f0605fe;

    /**
     * The on_ entries from 0x7f0605ff to 0x7f060612 sort by the word after "on_": caution, error,
     * primary, secondary, surface and its variants, tertiary. The low half rolls from 0x05ff to
     * 0x0600 between this pair with no gap.
     */
    public static final int miuix_default_color_on_caution_dark = 0x7f0605ff;

    public static final int miuix_default_color_on_caution_light = 0x7f060600;

    public static final int miuix_default_color_on_error_dark = 0x7f060601;

    public static final int miuix_default_color_on_error_light = 0x7f060602;

    public static final int miuix_default_color_on_primary_dark = 0x7f060603;

    public static final int miuix_default_color_on_primary_light = 0x7f060604;

    public static final int miuix_default_color_on_secondary_dark = 0x7f060605;

    public static final int miuix_default_color_on_secondary_light = 0x7f060606;

    /**
     * The on_surface variants are in letter order, not rank: octonary (0x7f060609), quaternary,
     * secondary, then tertiary (0x7f06060f, 0x7f060610). The plain on_surface pair comes first
     * because both 'd' and 'l' sort before 'o'.
     */
    public static final int miuix_default_color_on_surface_dark = 0x7f060607;

    public static final int miuix_default_color_on_surface_light = 0x7f060608;

    public static final int miuix_default_color_on_surface_octonary_dark = 0x7f060609;

    public static final int miuix_default_color_on_surface_octonary_light = 0x7f06060a;

    public static final int miuix_default_color_on_surface_quaternary_dark = 0x7f06060b;

    public static final int miuix_default_color_on_surface_quaternary_light = 0x7f06060c;

    public static final int miuix_default_color_on_surface_secondary_dark = 0x7f06060d;

    public static final int miuix_default_color_on_surface_secondary_light = 0x7f06060e;

    public static final int miuix_default_color_on_surface_tertiary_dark = 0x7f06060f;

    public static final int miuix_default_color_on_surface_tertiary_light = 0x7f060610;

    public static final int miuix_default_color_on_tertiary_dark = 0x7f060611;

    public static final int miuix_default_color_on_tertiary_light = 0x7f060612;

    /**
     * outline, primary and secondary each take one dark/light pair, 0x7f060613 to 0x7f060618, in
     * letter order.
     */
    public static final int miuix_default_color_outline_dark = 0x7f060613;

    public static final int miuix_default_color_outline_light = 0x7f060614;

    public static final int miuix_default_color_primary_dark = 0x7f060615;

    public static final int miuix_default_color_primary_light = 0x7f060616;

    public static final int miuix_default_color_secondary_dark = 0x7f060617;

    public static final int miuix_default_color_secondary_light = 0x7f060618;

    /**
     * A shorter name can split its own pair: container_dark (0x7f060619) sorts before
     * container_high_dark and container_high_light (0x7f06061a, 0x7f06061b) since 'd' < 'h', while
     * container_light (0x7f06061c) sorts after them since 'h' < 'l'. So the plain dark and light
     * values are three apart here, not one, and the low and medium pairs follow.
     */
    public static final int miuix_default_color_surface_container_dark = 0x7f060619;

    public static final int miuix_default_color_surface_container_high_dark = 0x7f06061a;

    public static final int miuix_default_color_surface_container_high_light = 0x7f06061b;

    public static final int miuix_default_color_surface_container_light = 0x7f06061c;

    public static final int miuix_default_color_surface_container_low_dark = 0x7f06061d;

    public static final int miuix_default_color_surface_container_low_light = 0x7f06061e;

    public static final int miuix_default_color_surface_container_medium_dark = 0x7f06061f;

    public static final int miuix_default_color_surface_container_medium_light = 0x7f060620;

    /**
     * The same split holds for the plain surface pair: surface_dark is 0x7f060621 and
     * surface_light 0x7f060626, five apart, with the high and highest pairs between.
     * "surface_high_" precedes "surface_highest" because '_' (0x5F) sorts before 'e' (0x65).
     */
    public static final int miuix_default_color_surface_dark = 0x7f060621;

    public static final int miuix_default_color_surface_high_dark = 0x7f060622;

    public static final int miuix_default_color_surface_high_light = 0x7f060623;

    public static final int miuix_default_color_surface_highest_dark = 0x7f060624;

    public static final int miuix_default_color_surface_highest_light = 0x7f060625;

    public static final int miuix_default_color_surface_light = 0x7f060626;

    public static final int miuix_default_color_surface_low_dark = 0x7f060627;

    public static final int miuix_default_color_surface_low_light = 0x7f060628;

    public static final int miuix_default_color_surface_medium_dark = 0x7f060629;

    public static final int miuix_default_color_surface_medium_light = 0x7f06062a;

    /**
     * notice_bar (0x7f06062b, 0x7f06062c) and popwindow (0x7f06062d, 0x7f06062e) follow the medium
     * pair because 'm' < 'n' < 'p'.
     */
    public static final int miuix_default_color_surface_notice_bar_dark = 0x7f06062b;

    public static final int miuix_default_color_surface_notice_bar_light = 0x7f06062c;

    public static final int miuix_default_color_surface_popwindow_dark = 0x7f06062d;

    public static final int miuix_default_color_surface_popwindow_light = 0x7f06062e;

    /**
     * The tertiary pair (0x7f06062f, 0x7f060630) ends the default group, and the folme entries
     * continue at 0x7f060631 with no gap.
     */
    public static final int miuix_default_color_tertiary_dark = 0x7f06062f;

    public static final int miuix_default_color_tertiary_light = 0x7f060630;

    /**
     * The thirteen folme entries, 0x7f060631 to 0x7f06063d, are not strict dark/light pairs: a
     * base name precedes its suffixed forms because it is their prefix, so hover_tint (0x7f060632)
     * comes before hover_tint_dark and hover_tint_light, and touch_tint_dark (0x7f060636) is
     * followed by its _p1 to _p3 forms (0x7f060637 to 0x7f060639) before touch_tint_light
     * (0x7f06063a).
     */
    public static final int miuix_folme_color_blink_tint = 0x7f060631;

    public static final int miuix_folme_color_hover_tint = 0x7f060632;

    public static final int miuix_folme_color_hover_tint_dark = 0x7f060633;

    public static final int miuix_folme_color_hover_tint_light = 0x7f060634;

    public static final int miuix_folme_color_touch_tint = 0x7f060635;

    public static final int miuix_folme_color_touch_tint_dark = 0x7f060636;

    public static final int miuix_folme_color_touch_tint_dark_p1 = 0x7f060637;

    public static final int miuix_folme_color_touch_tint_dark_p2 = 0x7f060638;

    public static final int miuix_folme_color_touch_tint_dark_p3 = 0x7f060639;

    public static final int miuix_folme_color_touch_tint_light = 0x7f06063a;

    public static final int miuix_folme_color_touch_tint_light_p1 = 0x7f06063b;

    public static final int miuix_folme_color_touch_tint_light_p2 = 0x7f06063c;

    public static final int miuix_folme_color_touch_tint_light_p3 = 0x7f06063d;

    /**
     * The value jumps from 0x7f06063d to 0x7f0606a6, a step of 0x69 (105), then the eight sbl
     * entries run consecutively to 0x7f0606ad. miuix_sbl_black and miuix_sbl_white have values of
     * their own, distinct from miuix_color_pure_black and miuix_color_pure_white, so a shared word
     * in the name does not mean a shared value.
     */
    public static final int miuix_sbl_black = 0x7f0606a6;

    public static final int miuix_sbl_loading_light = 0x7f0606a7;

    /**
     * The locked entries sort as locked_blue, locked_gray, locked_text_blue, locked_text_gray
     * because after "locked_" the letters 'b' < 'g' < 't' decide, which places the text pair after
     * both plain ones.
     */
    public static final int miuix_sbl_locked_blue = 0x7f0606a8;

    public static final int miuix_sbl_locked_gray = 0x7f0606a9;

    public static final int miuix_sbl_locked_text_blue = 0x7f0606aa;

    public static final int miuix_sbl_locked_text_gray = 0x7f0606ab;

    public static final int miuix_sbl_transparent = 0x7f0606ac;

    public static final int miuix_sbl_white = 0x7f0606ad;

    /**
     * The two notification entries come last because "notification" sorts after "miuix" ('n' >
     * 'm'); the value steps from 0x7f0606ad to 0x7f0606e3 (a jump of 0x36, i.e. 54), and
     * 0x7f0606e4 below is the largest value in the class.
     */
    public static final int notification_action_color_filter = 0x7f0606e3;

    public static final int notification_icon_bg_color = 0x7f0606e4;
}
