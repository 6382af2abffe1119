/*
 * Opens the delete confirmation, through SoundsAdapter.showDeleteDialog, for the row position
 * captured when the row was bound.
 */
package com.alrivo.ringtone;

import android.view.View;

class DeleteButtonListener implements View.OnClickListener {
    final SoundViewHolder holder;
    private final int position;

    DeleteButtonListener(SoundViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SoundsAdapter.showDeleteDialog(position);
    }
}
