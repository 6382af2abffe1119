/*
 * Reacts to a selection in the spinner that SoundsSpinnerSetupRunnable wires up. With a network,
 * the chosen item's id becomes maddahId, the header image reloads, and sounds reload from scratch
 * with the current searchQuery. Without a network, paging is blocked and a toast asks for a
 * connection.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.widget.AdapterView;

import com.alrivo.model.MaddahItem;
import com.alrivo.network.AppUtils;

class SoundsCategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    final SoundsSpinnerSetupRunnable owner;

    SoundsCategorySpinnerListener(SoundsSpinnerSetupRunnable soundsSpinnerSetupRunnable) {
        this.owner = soundsSpinnerSetupRunnable;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (AppUtils.isNetworkAvailable(this.owner.activity)) {
            this.owner.activity.isLoading = false;
            // The spinner position indexes maddahList directly, so the spinner's entries must
            // follow that list's order.
            this.owner.activity.maddahId = ((MaddahItem) this.owner.activity.maddahList.get(position)).id;
            this.owner.activity.loadHeaderImage();
            this.owner.activity.loadSounds(true, this.owner.activity.searchQuery, true);
            return;
        }
        // Setting isLoading to true also stops SoundsScrollListener from paging while there is no
        // network.
        this.owner.activity.isLoading = true;
        G.showToast(R.string.connectToNet, 2, false);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
