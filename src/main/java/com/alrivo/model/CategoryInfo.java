/*
 * Plain holder for a category's name and integer id.
 */
package com.alrivo.model;

public class CategoryInfo {
	public String name;
	public Integer id;
}
