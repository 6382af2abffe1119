/*
 * Pairs arrays of attribute ids with index constants that locate each attribute inside its array.
 * A reader takes the array named after a widget and indexes it with the matching Name_attr
 * constant, so every index must stay equal to that attribute's position in its array. Index
 * constants are listed by name, not by position, so their values jump around. Across all nine
 * arrays the attribute ids are distinct, and within each array they ascend.
 */
package com.gc.materialdesign;

/**
 * Styleable attribute arrays and their indices.
 */

public final class StyleableRes {
    /**
     * A single-entry array, so its only valid index is 0, the value of
     * AddFloatingActionButton_fab_plusIconColor.
     */
    public static final int[] AddFloatingActionButton = {
            0x7f01003a
    };
    public static final int AddFloatingActionButton_fab_plusIconColor = 0;
    /**
     * Sixteen entries with valid indices 0 to 15; each of the sixteen CustomAttributes_ constants
     * below names a different one of them, so array positions and index constants correspond one
     * to one.
     */
    public static final int[] CustomAttributes = {
            0x7f010013,
            0x7f010014,
            0x7f010015,
            0x7f010016,
            0x7f010017,
            0x7f010018,
            0x7f010019,
            0x7f01001a,
            0x7f01001b,
            0x7f01001c,
            0x7f01001d,
            0x7f01001e,
            0x7f01001f,
            0x7f010020,
            0x7f010021,
            0x7f010022
    };
    /**
     * Example: CustomAttributes_animate is 13, so CustomAttributes[13] yields 0x7f010020, the
     * fourteenth entry; inserting an id earlier in the array would shift this and every later
     * index.
     */
    public static final int CustomAttributes_animate = 13;
    public static final int CustomAttributes_check = 8;
    public static final int CustomAttributes_checkBoxSize = 9;
    public static final int CustomAttributes_clickAfterRipple = 15;
    public static final int CustomAttributes_iconDrawable = 11;
    public static final int CustomAttributes_iconSize = 12;
    public static final int CustomAttributes_max = 3;
    public static final int CustomAttributes_min = 4;
    public static final int CustomAttributes_progress = 6;
    public static final int CustomAttributes_ringWidth = 7;
    public static final int CustomAttributes_rippleBorderRadius = 14;
    public static final int CustomAttributes_rippleColor = 0;
    public static final int CustomAttributes_rippleSpeed = 1;
    public static final int CustomAttributes_showNumberIndicator = 2;
    public static final int CustomAttributes_thumbSize = 10;
    public static final int CustomAttributes_value = 5;
    /**
     * Three entries covered by indices 0 to 2; el_headerLayout at index 0 reads 0x7f010000.
     */
    public static final int[] ExpandableLayout = {
            0x7f010000,
            0x7f010001,
            0x7f010002
    };
    public static final int ExpandableLayout_el_contentLayout = 1;
    public static final int ExpandableLayout_el_duration = 2;
    public static final int ExpandableLayout_el_headerLayout = 0;
    /**
     * Seven entries indexed 0 to 6; the index constants below are alphabetical, so
     * fab_colorPressed is listed third yet holds index 0 and reads 0x7f010033.
     */
    public static final int[] FloatingActionButton = {
            0x7f010033,
            0x7f010034,
            0x7f010035,
            0x7f010036,
            0x7f010037,
            0x7f010038,
            0x7f010039
    };
    public static final int FloatingActionButton_fab_colorDisabled = 1;
    public static final int FloatingActionButton_fab_colorNormal = 2;
    public static final int FloatingActionButton_fab_colorPressed = 0;
    public static final int FloatingActionButton_fab_icon = 3;
    public static final int FloatingActionButton_fab_size = 4;
    public static final int FloatingActionButton_fab_stroke_visible = 6;
    public static final int FloatingActionButton_fab_title = 5;
    /**
     * Eight entries indexed 0 to 7; for example FloatingActionsMenu_fab_expandDirection is 7 and
     * so reads the last id, 0x7f010042.
     */
    public static final int[] FloatingActionsMenu = {
            0x7f01003b,
            0x7f01003c,
            0x7f01003d,
            0x7f01003e,
            0x7f01003f,
            0x7f010040,
            0x7f010041,
            0x7f010042
    };
    public static final int FloatingActionsMenu_fab_addButtonColorNormal = 1;
    public static final int FloatingActionsMenu_fab_addButtonColorPressed = 0;
    public static final int FloatingActionsMenu_fab_addButtonPlusIconColor = 3;
    public static final int FloatingActionsMenu_fab_addButtonSize = 2;
    public static final int FloatingActionsMenu_fab_addButtonStrokeVisible = 4;
    public static final int FloatingActionsMenu_fab_expandDirection = 7;
    public static final int FloatingActionsMenu_fab_labelStyle = 5;
    public static final int FloatingActionsMenu_fab_labelsPosition = 6;
    /**
     * Sixteen entries as in CustomAttributes but with different ids (0x7f010023 to 0x7f010032), so
     * a MaterialSpinner_ index read against the CustomAttributes array would fetch the wrong
     * attribute even though the index ranges match.
     */
    public static final int[] MaterialSpinner = {
            0x7f010023,
            0x7f010024,
            0x7f010025,
            0x7f010026,
            0x7f010027,
            0x7f010028,
            0x7f010029,
            0x7f01002a,
            0x7f01002b,
            0x7f01002c,
            0x7f01002d,
            0x7f01002e,
            0x7f01002f,
            0x7f010030,
            0x7f010031,
            0x7f010032
    };
    public static final int MaterialSpinner_ms_alignLabels = 10;
    public static final int MaterialSpinner_ms_arrowColor = 14;
    public static final int MaterialSpinner_ms_arrowSize = 13;
    public static final int MaterialSpinner_ms_baseColor = 0;
    public static final int MaterialSpinner_ms_error = 3;
    public static final int MaterialSpinner_ms_errorColor = 2;
    public static final int MaterialSpinner_ms_floatingLabelColor = 6;
    public static final int MaterialSpinner_ms_floatingLabelText = 5;
    public static final int MaterialSpinner_ms_highlightColor = 1;
    public static final int MaterialSpinner_ms_hint = 4;
    public static final int MaterialSpinner_ms_multiline = 7;
    public static final int MaterialSpinner_ms_nbErrorLines = 8;
    public static final int MaterialSpinner_ms_selectedColor = 15;
    public static final int MaterialSpinner_ms_thickness = 11;
    public static final int MaterialSpinner_ms_thickness_error = 12;
    public static final int MaterialSpinner_ms_typeface = 9;
    /**
     * Two entries: radio_color at index 0 reads 0x7f010003 and radio_checked_color at index 1
     * reads 0x7f010004.
     */
    public static final int[] RadioButton = {
            0x7f010003,
            0x7f010004
    };
    public static final int RadioButton_radio_checked_color = 1;
    public static final int RadioButton_radio_color = 0;
    /**
     * Eight entries indexed 0 to 7; Slider_slider_max is 6, which reads 0x7f01000b.
     */
    public static final int[] Slider = {
            0x7f010005,
            0x7f010006,
            0x7f010007,
            0x7f010008,
            0x7f010009,
            0x7f01000a,
            0x7f01000b,
            0x7f01000c
    };
    public static final int Slider_slider_bar_height = 5;
    public static final int Slider_slider_color = 0;
    public static final int Slider_slider_max = 6;
    public static final int Slider_slider_progress = 7;
    public static final int Slider_slider_ripple_color = 2;
    public static final int Slider_slider_ripple_radius = 4;
    public static final int Slider_slider_thumb_radius = 3;
    public static final int Slider_slider_tint_color = 1;
    /**
     * The six ids here, 0x7f01000d to 0x7f010012, follow straight on from the last Slider id,
     * 0x7f01000c, yet the two arrays are separate and each set of index constants applies only to
     * its own array.
     */
    public static final int[] TrackSlider = {
            0x7f01000d,
            0x7f01000e,
            0x7f01000f,
            0x7f010010,
            0x7f010011,
            0x7f010012
    };
    /**
     * This slider_thumb_border_width index belongs to TrackSlider despite its slider_ prefix, so
     * it selects position 5 of TrackSlider, id 0x7f010012, not an entry of Slider.
     */
    public static final int TrackSlider_slider_thumb_border_width = 5;
    public static final int TrackSlider_track_slider_bar_height = 4;
    public static final int TrackSlider_track_slider_color = 0;
    public static final int TrackSlider_track_slider_ripple_radius = 3;
    public static final int TrackSlider_track_slider_thumb_radius = 2;
    public static final int TrackSlider_track_slider_tint_color = 1;
}
