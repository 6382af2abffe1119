/*
 * Holds int ids for color resources, one public constant per named color, read by name wherever a
 * color id is needed. The values are compile-time constants, so Java copies them into calling
 * classes, and those classes must be recompiled when a value here changes.
 */
package com.gc.materialdesign;

/**
 * Color resource ids.
 */

public final class ColorRes {
    /**
     * Declaration order is not id order. The 35 values here are distinct and together fill
     * 0x7f090000 through 0x7f090022 with no gaps, so two names never map to the same id and each
     * can serve as its own switch case.
     */
    public static final int checkbox_checked_color = 0x7f090012;
    public static final int checkbox_color = 0x7f090011;
    public static final int checkbox_mark_color = 0x7f090013;
    public static final int circle_button_color = 0x7f090014;
    public static final int circle_button_shadow_color = 0x7f090015;
    public static final int circular_progress_color = 0x7f090019;
    public static final int colorAccent = 0x7f090005;
    public static final int colorControlNormal = 0x7f090004;
    public static final int disabled_color = 0x7f090002;
    public static final int error_color = 0x7f090003;
    public static final int floating_edit_text_color = 0x7f09001b;
    public static final int floating_edit_text_error_color = 0x7f09001d;
    public static final int floating_edit_text_highlighted_color = 0x7f09001c;
    public static final int green = 0x7f090000;
    public static final int linear_progress_color = 0x7f09001a;
    public static final int paper_button_color = 0x7f090017;
    public static final int paper_button_shadow_color = 0x7f090018;
    public static final int paper_text_color = 0x7f090016;
    public static final int radio_checked_color = 0x7f090010;
    public static final int radio_color = 0x7f09000f;
    public static final int slider_color = 0x7f09001e;
    public static final int slider_ripple_color = 0x7f090020;
    public static final int slider_tint_color = 0x7f09001f;
    public static final int switch_thumb_checked_color = 0x7f09000e;
    public static final int switch_thumb_color = 0x7f09000d;
    public static final int switch_track_checked_color = 0x7f09000c;
    public static final int switch_track_color = 0x7f09000b;
    public static final int tab_ripple_color = 0x7f090009;
    public static final int tab_text_color = 0x7f090006;
    public static final int tab_text_disabled_color = 0x7f090008;
    public static final int tab_text_selected_color = 0x7f090007;
    public static final int tab_underline_color = 0x7f09000a;
    public static final int thumbColor = 0x7f090001;
    public static final int track_slider_color = 0x7f090021;
    /**
     * track_slider_tint_color carries the highest id, 0x7f090022; any color added here must take
     * an unused value to keep every id distinct.
     */
    public static final int track_slider_tint_color = 0x7f090022;
}
