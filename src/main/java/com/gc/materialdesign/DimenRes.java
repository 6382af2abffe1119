/*
 * Holds int ids for dimension resources, grouped by a name prefix for each widget. Each id is a
 * compile-time constant that Java copies into calling classes, so callers need recompiling after a
 * value changes. The 62 values are distinct and fill 0x7f06001c through 0x7f060059 without gaps.
 */
package com.gc.materialdesign;

/**
 * Dimension resource ids.
 */

public final class DimenRes {
    /**
     * Constants are sorted by name, not by value: checkbox_border_width (0x7f06002f) comes before
     * checkbox_corner_radius (0x7f06002e), so neighboring lines tell nothing about id order.
     */
    public static final int checkbox_border_width = 0x7f06002f;
    public static final int checkbox_corner_radius = 0x7f06002e;
    public static final int checkbox_height = 0x7f06002c;
    public static final int checkbox_mark_bottom_padding = 0x7f060034;
    public static final int checkbox_mark_left_right_padding = 0x7f060032;
    public static final int checkbox_mark_top_padding = 0x7f060033;
    public static final int checkbox_mark_width = 0x7f060030;
    public static final int checkbox_ripple_radius = 0x7f060031;
    public static final int checkbox_thumb_size = 0x7f06002d;
    public static final int checkbox_width = 0x7f06002b;
    public static final int circle_button_height = 0x7f060036;
    public static final int circle_button_width = 0x7f060035;
    public static final int circular_progress_border_width = 0x7f06003a;
    public static final int circular_progress_large_size = 0x7f06003d;
    public static final int circular_progress_normal_size = 0x7f06003c;
    public static final int circular_progress_small_size = 0x7f06003b;
    public static final int error_label_spacing = 0x7f06004a;
    /**
     * The fab_ ids hold the top of the range, 0x7f060050 to 0x7f060059, with fab_labels_margin at
     * the maximum.
     */
    public static final int fab_actions_spacing = 0x7f060058;
    public static final int fab_icon_size = 0x7f060052;
    public static final int fab_labels_margin = 0x7f060059;
    public static final int fab_plus_icon_size = 0x7f060053;
    public static final int fab_plus_icon_stroke = 0x7f060054;
    public static final int fab_shadow_offset = 0x7f060055;
    public static final int fab_shadow_radius = 0x7f060056;
    public static final int fab_size_mini = 0x7f060051;
    public static final int fab_size_normal = 0x7f060050;
    public static final int fab_stroke_width = 0x7f060057;
    public static final int floating_edit_text_underline_height = 0x7f06003f;
    public static final int floating_edit_text_underline_highlighted_height = 0x7f060040;
    public static final int floating_label_bottom_spacing = 0x7f06004c;
    public static final int floating_label_inside_spacing = 0x7f06004d;
    public static final int floating_label_top_spacing = 0x7f06004b;
    public static final int label_text_size = 0x7f06004f;
    public static final int linear_progress_line_width = 0x7f06003e;
    public static final int paper_button_corner_radius = 0x7f060038;
    public static final int paper_padding = 0x7f060039;
    public static final int paper_text_size = 0x7f060037;
    public static final int radio_border_radius = 0x7f060027;
    public static final int radio_height = 0x7f060026;
    public static final int radio_ripple_radius = 0x7f060029;
    public static final int radio_stroke_width = 0x7f06002a;
    public static final int radio_thumb_radius = 0x7f060028;
    public static final int radio_width = 0x7f060025;
    public static final int right_left_spinner_padding = 0x7f06004e;
    public static final int slider_bar_height = 0x7f060043;
    public static final int slider_thumb_border_width = 0x7f060044;
    public static final int slider_thumb_radius = 0x7f060041;
    public static final int slider_thumb_ripple_radius = 0x7f060042;
    /**
     * The switch ids occupy 0x7f06001f to 0x7f060024 and the tab ids 0x7f06001c to 0x7f06001e, the
     * lowest values in the class, although they appear near the end of the alphabetical list.
     */
    public static final int switch_height = 0x7f060020;
    public static final int switch_ripple_max_radius = 0x7f060022;
    public static final int switch_stroke_width = 0x7f060023;
    public static final int switch_thumb_radius = 0x7f060021;
    public static final int switch_track_width = 0x7f060024;
    public static final int switch_width = 0x7f06001f;
    public static final int tab_nav_button_width = 0x7f06001e;
    public static final int tab_text_size = 0x7f06001c;
    public static final int tab_underline_height = 0x7f06001d;
    /**
     * track_slider_ constants share a prefix with slider_ but are separate ids (0x7f060045 to
     * 0x7f060047 against 0x7f060041 to 0x7f060044), so swapping one for the other yields a
     * different dimension.
     */
    public static final int track_slider_bar_height = 0x7f060047;
    public static final int track_slider_ripple_radius = 0x7f060046;
    public static final int track_slider_thumb_radius = 0x7f060045;
    public static final int underline_bottom_spacing = 0x7f060049;
    public static final int underline_top_spacing = 0x7f060048;
}
