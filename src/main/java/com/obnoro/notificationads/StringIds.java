/*
 * Fixed string resource ids; ActivityReadMessage shows searchNotFound when the message id has no
 * row.
 */
package com.obnoro.notificationads;

public final class StringIds {
    public static final int app_name=0x7f070001;
    public static final int hello=0x7f070000;
	public static final int newVersion=0x7f070002;
	public static final int searchNotFound=0x7f070003;
    public StringIds() {}
}
