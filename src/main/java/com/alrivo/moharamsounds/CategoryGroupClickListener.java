/*
 * Handles taps on category headers. A category with no children opens ActivitySounds for its own
 * id. A category with children swaps its arrow icon and flips its entry in the activity's
 * groupStates list. Returning false leaves the expand or collapse itself to the
 * ExpandableListView.
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.alrivo.model.CategoryInfo;

class CategoryGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ActivitySoundsCategory activity;

    CategoryGroupClickListener(ActivitySoundsCategory activitySoundsCategory) {
        this.activity = activitySoundsCategory;
    }

    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        // A group with no subcategories has nothing to expand, so the tap navigates instead.
        if (this.activity.getChildCount(groupPosition) == 0) {
            CategoryInfo category = (CategoryInfo) this.activity.categories.get(groupPosition);
            Bundle bundle = new Bundle();
            bundle.putInt("cat_id", category.id);
            G.launchActivityWithExtras(ActivitySounds.class, bundle, false);
        } else {
            ImageView imgArrow = (ImageView) view.findViewById(R.id.imgArrow);
            // groupStates holds 1 alongside the up arrow and 0 alongside the down arrow, so each
            // tap toggles between the two pairs.
            if (((Integer) this.activity.groupStates.get(groupPosition)).intValue() == 1) {
                imgArrow.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_arrow_bottom));
                this.activity.groupStates.set(groupPosition, Integer.valueOf(0));
            } else {
                imgArrow.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_arrow_up));
                this.activity.groupStates.set(groupPosition, Integer.valueOf(1));
            }
            // Set to 200 on every toggle of a group that has children.
            G.childAnimationDuration = 200;
        }
        return false;
    }
}
