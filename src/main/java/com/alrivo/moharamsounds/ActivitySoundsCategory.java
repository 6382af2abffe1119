/*
 * Reads top-level sound categories (rows with parent_id '0') from the cat_sounds table and shows
 * them in an expandable list, with each category's child rows as its children. onCreate attaches
 * the group and child click listeners, then calls loadCategories, and only then builds
 * CategoryExpandableAdapter from the categories list and the subcategoriesByTitle map, so loading
 * must happen before the adapter is created. getChildCount gives other code the number of children
 * in a group.
 */
package com.alrivo.moharamsounds;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.alrivo.model.CategoryInfo;
import com.alrivo.ringtone.CategoryExpandableAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivitySoundsCategory extends ActivityEnhanced
{
	ExpandableListView listView;
	ArrayList categories;
	/**
	 * Gets one 0 for each top-level category, in the same order as categories.
	 */
	ArrayList groupStates = new ArrayList();
	/**
	 * Maps a parent category's title to its list of child CategoryInfo; a category with no child
	 * rows gets no entry.
	 */
	HashMap subcategoriesByTitle;
	CategoryExpandableAdapter adapter;
	/**
	 * Returns the size of the child list for the group's title. It returns 0 when either
	 * collection is empty, when the title has no entry (the null list throws and the exception is
	 * caught), or when groupPosition is out of range. For example, a group with three child rows
	 * gives 3.
	 */
	final int getChildCount(int groupPosition) {
		if ((!this.categories.isEmpty()) && (!this.categories.isEmpty()) && (this.subcategoriesByTitle.size() > 0) && (this.categories.size() > 0))
			try {
				return ((ArrayList)this.subcategoriesByTitle.get(((CategoryInfo)this.categories.get(groupPosition)).name)).size();
			}
			catch (Exception e){
				return 0;
			}
		return 0;
	}

	private void bindDeleteButton(){
		findViewById(R.id.imgAdsDelete).setOnClickListener(new CategoryHideAdadClickListener(this));
	}

	private void loadCategories(){
		categories = new ArrayList();
		subcategoriesByTitle = new HashMap();
		String query="parent_id='0' Order by id ASC ";
		Cursor cursor = G.database.select("cat_sounds", query);
		if (cursor != null && cursor.getCount() > 0)
			for (int i = 0; ; i++){
				if (cursor.moveToNext()){
					CategoryInfo category = new CategoryInfo();
					category.id = cursor.getInt(cursor.getColumnIndex("id"));
					category.name = cursor.getString(cursor.getColumnIndex("title"));
					categories.add(category);
					groupStates.add(0);
					ArrayList subcategories = new ArrayList();
					int parentId = cursor.getInt(cursor.getColumnIndex("id"));
					Cursor subCursor = G.database.select("cat_sounds", "parent_id='" + parentId + "' Order by id ASC ");
					// With no child rows nothing is put in the map, so getChildCount falls back to
					// 0 for that group.
					if ((subCursor != null) && (subCursor.getCount() > 0)){
						while(true){
							if (!subCursor.moveToNext())
							{
								subCursor.close();
								// Subcategories are keyed by the title of their parent category
								subcategoriesByTitle.put(((CategoryInfo)categories.get(i)).name, subcategories);
								break;
							}
							else
							{
								CategoryInfo subcategory = new CategoryInfo();
								subcategory.id = subCursor.getInt(subCursor.getColumnIndex("id"));
								subcategory.name = subCursor.getString(subCursor.getColumnIndex("title"));
								subcategories.add(subcategory);
							}
						}
					} else if (subCursor != null)
						subCursor.close();
				}
				else
					break;
			}
		if (cursor != null)
			cursor.close();
		// ExpandGroupTask is posted with a 200 ms delay, so it does not run inside this call.
		G.mainHandler.postDelayed(new ExpandGroupTask(this), 200L);
	}

	public void onBackPressed()
	{
		// Going back always opens ActivityHome and finishes this screen.
		G.launchActivity(ActivityHome.class, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sounds_category);
		this.listView = ((ExpandableListView)findViewById(R.id.explvCategory));
		this.listView.setOnGroupClickListener(new CategoryGroupClickListener(this));
		this.listView.setOnChildClickListener(new CategoryChildClickListener(this));
		loadCategories();
		this.adapter = new CategoryExpandableAdapter(this, this.categories, this.subcategoriesByTitle);
		this.listView.setAdapter(adapter);
		bindDeleteButton();
	}
}
