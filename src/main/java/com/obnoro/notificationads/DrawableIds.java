/*
 * Holds the launcher icon id that NetworkChangeReceiver passes to AdNotifier as the notification's
 * small icon.
 */
package com.obnoro.notificationads;

public final class DrawableIds {
    public static final int ic_launcher=0x7f020051;


    public DrawableIds() {}
}
