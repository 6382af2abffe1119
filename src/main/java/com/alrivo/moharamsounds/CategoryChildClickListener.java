/*
 * Opens the sound list for a tapped subcategory. The group position picks a category from the
 * activity's categories, and that category's name keys subcategoriesByTitle. The child position
 * then picks the subcategory whose id is passed to ActivitySounds as "cat_id".
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.alrivo.model.CategoryInfo;

import java.util.ArrayList;

class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {
    final ActivitySoundsCategory activity;

    CategoryChildClickListener(ActivitySoundsCategory activitySoundsCategory) {
        this.activity = activitySoundsCategory;
    }

    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        CategoryInfo category = (CategoryInfo) ((ArrayList) this.activity.subcategoriesByTitle.get(((CategoryInfo) this.activity.categories.get(groupPosition)).name)).get(childPosition);
        Bundle bundle = new Bundle();
        bundle.putInt("cat_id", category.id);
        G.launchActivityWithExtras(ActivitySounds.class, bundle, false);
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
