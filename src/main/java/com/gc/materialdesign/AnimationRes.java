/*
 * Holds int ids for animation resources as compile-time constants that callers read by name; Java
 * copies such constants into calling classes, so callers must be recompiled after a value here
 * changes.
 */
package com.gc.materialdesign;

/**
 * Animation resource ids.
 */

public final class AnimationRes {
    public static final int dialog_main_hide_amination = 0x7f040001;
    public static final int dialog_main_show_amination = 0x7f040002;
    public static final int dialog_root_hide_amin = 0x7f040003;
    public static final int dialog_root_show_amin = 0x7f040004;
    public static final int expandable_hide = 0x7f040005;
    public static final int expandable_show = 0x7f040006;
    /**
     * The values skip 0x7f040007, so the ids in this class are distinct but not a dense run.
     */
    public static final int progress_indeterminate_animation = 0x7f040008;
    public static final int snackbar_hide_animation = 0x7f040017;
    public static final int snackbar_show_animation = 0x7f040018;
}
