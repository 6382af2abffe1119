package com.alrivo.model;

public class RingtoneItem {
	public String title;
	public String image;
	/**
	 * Defaults to 0; elsewhere a parent_id of 0 or less means no parent.
	 */
	public Integer parentId=0;
	public boolean downloaded = false;
	public boolean liked = false;
	public boolean playing = false;
}
