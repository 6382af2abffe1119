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
	public Integer downloadCount=0;
	/**
	 * year starts null, unlike the counters set to 0; null-check before use.
	 */
	public Integer year=null;
	public Integer liked=0;
	public String url=null;
	public Integer isVideo=0;
}
