/*
 * Holds int ids for layout resources as compile-time constants; the six values are distinct but
 * not consecutive, for example 0x7f030014 is followed by 0x7f030019.
 */
package com.gc.materialdesign;

/**
 * Layout resource ids.
 */

public final class LayoutRes {
    public static final int color_selector = 0x7f030013;
    public static final int dialog = 0x7f030014;
    public static final int number_indicator_spinner = 0x7f030019;
    public static final int progress_dialog = 0x7f03001a;
    public static final int snackbar = 0x7f03001b;
    public static final int view_expandable = 0x7f03001d;
}
