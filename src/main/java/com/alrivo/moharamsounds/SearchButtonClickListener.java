/*
 * Search button handler. A query with at least one character after trimming starts a fresh search
 * with searchSounds(true, false).
 */
package com.alrivo.moharamsounds;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
    final ActivitySearch activity;

    SearchButtonClickListener(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    public void onClick(View view) {
        // Trimming makes an input of only spaces count as empty, so it shows the toast instead.
        if (this.activity.searchInput.getText().toString().trim().length() > 0) {
            this.activity.searchSounds(true, false);
        } else {
            G.showToast(R.string.search_empty_error, 2, false);
        }
    }
}
