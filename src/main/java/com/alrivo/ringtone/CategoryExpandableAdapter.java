/*
 * Supplies the rows of an expandable list: each group row shows a category's name, and each child
 * row shows the name of one entry from the list stored in the map under that category's name. Rows
 * are inflated once and reused through convertView, and both kinds of id are simply the row
 * position. Child rows play R.anim.scale_fade_in with a duration read from, and then advanced in,
 * G.childAnimationDuration, so that timing is shared across calls.
 */
package com.alrivo.ringtone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alrivo.model.CategoryInfo;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Two-level list: groups are CategoryInfo categories, and children are looked up in the map by
 * category name.
 */
public class CategoryExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Group order; each element is cast to CategoryInfo, and its name is the key into
     * itemsByCategory.
     */
    private ArrayList categories;
    /**
     * Maps a category name to an ArrayList whose elements are cast to CategoryInfo; only their
     * names are shown as children.
     */
    private HashMap itemsByCategory;
    private Context context;

    public CategoryExpandableAdapter(Context context, ArrayList categories, HashMap itemsContent) {
        this.context = context;
        this.categories = categories;
        this.itemsByCategory = itemsContent;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return ((CategoryInfo) ((ArrayList) this.itemsByCategory.get(((CategoryInfo) this.categories.get(groupPosition)).name)).get(childPosition)).name;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String childTitle = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            // Inflated with a null parent, so the root's layout attributes from the XML are not
            // applied; the view is then reused on later calls.
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_sounds_category_child,
                    null);
        }

        TextView txtListChild = (TextView) convertView.findViewById(R.id.txtChildTitle);
        txtListChild.setText(childTitle);
        // each child animates a little longer than the one before, up to a limit
        Animation selectionAnimation =
                AnimationUtils.loadAnimation(G.currentActivity, R.anim.scale_fade_in);
        // The current duration is applied before the increment, so a starting value of 100 gives
        // children 100, 130 and 160 ms, and growth stops once the value reaches 400 or more.
        selectionAnimation.setDuration(G.childAnimationDuration);
        if (G.childAnimationDuration < 400)
            G.childAnimationDuration += 30;
        convertView.startAnimation(selectionAnimation);

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {

        int contentSize = 0;
        // An empty map or an empty category list yields no children without any lookup.
        if (itemsByCategory.isEmpty() || categories.isEmpty() || itemsByCategory.size() <= 0 ||
                categories.size() <= 0)
            return contentSize;

        // A missing key, a value that is not a list, or an out-of-range group makes this throw,
        // and that is reported as zero children.
        try {
            contentSize = ((ArrayList) this.itemsByCategory.get(((CategoryInfo) this.categories.get(groupPosition)).name)).size();
        } catch (Exception ex) {
            contentSize = 0;
        }
        return contentSize;
    }

    public Object getGroup(int groupPosition) {
        return ((CategoryInfo) this.categories.get(groupPosition)).name;
    }

    public int getGroupCount() {
        return this.categories.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_sounds_category_mother,
                    null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.txtMotherTitle);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    /**
     * false fits ids that are plain positions, which shift whenever the lists change.
     */
    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
