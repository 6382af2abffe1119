package com.alrivo.model;

public class SoundInfo {
	public String title;
	public Integer id=0;
	/**
	 * maddahId and categoryId start null; loadSoundInfo unboxes them, so set both first.
	 */
	public Integer maddahId;
	public Integer categoryId;
	public Integer likeCount=0;
	public Integer playCount=0;
	/**
	 * duration starts null, unlike the counters set to 0; null-check before use.
	 */
	public Integer duration=null;
	public Integer fileSize=0;
	public String url=null;
	public Integer isVideo=0;
}
