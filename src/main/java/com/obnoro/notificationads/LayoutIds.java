/*
 * Resource ids of the message screen layout and the notification layout, used by
 * ActivityReadMessage and AdNotifier.
 */
package com.obnoro.notificationads;

public final class LayoutIds {
    public static final int activity_read_message=0x7f030005;
    public static final int notification_layout=0x7f030018;
    public LayoutIds() {}
}
