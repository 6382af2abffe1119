/*
 * Mutable state of one ringtone row: its link, file name and id, and its download and playback
 * flags.
 */
package com.alrivo.model;

public class RingtoneItem {
	public String link;
	public String fileName;
	/**
	 * Defaults to 0 until the list parser sets the ringtone's id.
	 */
	public Integer id=0;
	public boolean downloaded = false;
	public boolean downloading = false;
	public boolean playing = false;
}
