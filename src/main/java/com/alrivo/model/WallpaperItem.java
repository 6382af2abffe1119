/*
 * Mutable state of one wallpaper row: its link, file name, id and download flags.
 */
package com.alrivo.model;

/**
 * id starts at 0 and both flags at false until filled.
 */
public class WallpaperItem {
	public Integer id=0;
	public String link;
	public String fileName;
	public boolean downloaded=false;
	public boolean downloading=false;
}
