/*
 * Opens a player for a tapped sound row. The row position indexes G.sounds directly to read the
 * item, and only that position is passed on under "position", so the player receives an index
 * rather than the sound.
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alrivo.model.SoundInfo;

class SoundsItemClickListener implements AdapterView.OnItemClickListener {
    final ActivitySounds activity;

    SoundsItemClickListener(ActivitySounds activitySounds) {
        this.activity = activitySounds;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SoundInfo sound = (SoundInfo) G.sounds.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // The item's own isVideo field: 0 opens ActivityPlaySound, anything else ActivityPlayVideo.
        if (sound.isVideo == 0) {
            G.launchActivityWithExtras(ActivityPlaySound.class, bundle, false);
        } else {
            G.launchActivityWithExtras(ActivityPlayVideo.class, bundle, false);
        }
    }
}
