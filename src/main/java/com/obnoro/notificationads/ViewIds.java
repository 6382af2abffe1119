/*
 * Fixed view resource ids for the message screen and the four notification variants.
 */
package com.obnoro.notificationads;

public final class ViewIds {

	/**
	 * AdNotifier looks these names up at run time with getIdentifier, so the layout names must
	 * stay in step with them.
	 */
	public static final int llNotificationMessage1=0x7f080070;
	public static final int llNotificationMessage2=0x7f080073;
	public static final int llNotificationMessage3=0x7f080076;
	public static final int llNotificationMessage4=0x7f080079;
	public static final int txtDec1=0x7f080072;
	public static final int txtDec2=0x7f080075;
	public static final int txtDec3=0x7f080078;
	public static final int txtDec4=0x7f08007b;
	/**
	 * txtTitle and txtMessageContent are the title and body views that ActivityReadMessage fills.
	 */
	public static final int txtTitle=0x7f08003a;
	public static final int txtTitle1=0x7f080071;
	public static final int txtTitle2=0x7f080074;
	public static final int txtTitle3=0x7f080077;
	public static final int txtTitle4=0x7f08007a;
	public static final int txtMessageContent=0x7f08003c;
	public static final int imageView1=0x7f080008;
	public static final int ImageView01=0x7f08000d;
	public static final int ImageView02=0x7f080013;
	public static final int ImageView03=0x7f080019;
	public static final int scrlPageText=0x7f08003b;

}
