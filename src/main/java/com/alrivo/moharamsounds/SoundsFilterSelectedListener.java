/*
 * Turns the filter spinner position into a searchQuery and, when online, reloads sounds from
 * scratch. When offline, isLoading is set so scrolling does not page, and a toast asks for a
 * connection.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.widget.AdapterView;

import com.alrivo.network.AppUtils;

class SoundsFilterSelectedListener implements AdapterView.OnItemSelectedListener {
    final ActivitySounds activity;

    SoundsFilterSelectedListener(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (AppUtils.isNetworkAvailable(this.activity)) {
            // Clearing isLoading re-enables scroll paging for the new results.
            this.activity.isLoading = false;
            // Position 0 clears the query, 1 gives "like" and 2 gives "download"; any other
            // position keeps the previous searchQuery.
            if (position == 0) {
                this.activity.searchQuery = "";
            } else if (position == 1) {
                this.activity.searchQuery = "like";
            } else if (position == 2) {
                this.activity.searchQuery = "download";
            }
            this.activity.loadSounds(true, this.activity.searchQuery, true);
            return;
        }
        this.activity.isLoading = true;
        G.showToast(R.string.connectToNet, 2, false);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
