/*
 * Loads more ringtones on ActivityRingtones when the list is scrolled to its end, showing the
 * loading bar before the request.
 */
package com.alrivo.moharamsounds;

import android.view.View;
import android.widget.AbsListView;

class RingtonesScrollListener implements AbsListView.OnScrollListener {
    final ActivityRingtones ringtones;

    RingtonesScrollListener(ActivityRingtones ringtones) {
        this.ringtones = ringtones;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is visible, for example first 10 plus 5 visible equals 15 total.
        // A page of 0 blocks loading, and page is set to 0 right after the request, so each
        // nonzero page triggers a single request.
        if (!ringtones.isLoading && firstVisibleItem + visibleItemCount == totalItemCount)
            if (ringtones.page != 0) {
                ringtones.loadingBar.setVisibility(View.VISIBLE);
                ringtones.loadRingtones(false, true);
                ringtones.page = 0;
            }

    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {

    }

}
