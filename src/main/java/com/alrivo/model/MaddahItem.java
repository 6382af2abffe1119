/*
 * Holds one maddaha row: its id, its name and its img column value.
 */
package com.alrivo.model;

public class MaddahItem {
	public Integer id;
	public String name;
	public String image;
}
