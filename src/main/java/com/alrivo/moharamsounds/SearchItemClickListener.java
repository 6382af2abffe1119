/*
 * Opens ActivityPlaySound for a tapped search result. Only the row index is passed under
 * "position", never the item itself, so the player receives an index rather than the sound.
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySearch activity;

    SearchItemClickListener(ActivitySearch activitySearch) {
        this.activity = activitySearch;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        G.launchActivityWithExtras(ActivityPlaySound.class, bundle, false);
    }
}
