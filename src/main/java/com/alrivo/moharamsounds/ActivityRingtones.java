/*
 * onCreate binds a RingtoneAdapter over the static G.ringtones list and asks for the first page
 * when a network is present, or shows the retry layout otherwise. RingtonesScrollListener asks for
 * another page once the visible rows reach half the list, guarded by isLoading. Each
 * RingtoneListRequest is given the current list size. RingtonesResponseCallback then stores the
 * grown list, rebuilds the adapter, restores the scroll position and clears isLoading. Every view
 * state is a Runnable posted to G.mainHandler.
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alrivo.file.RingtoneListRequest;
import com.alrivo.file.TaskCompleteListener;
import com.alrivo.network.AppUtils;
import com.alrivo.ringtone.RingtoneAdapter;

import java.util.ArrayList;

/**
 * Lists ringtones fetched page by page into G.ringtones, switching between loading, content and
 * retry states.
 */
public class ActivityRingtones extends ActivityEnhanced {

	// Interface items
	private ListView listView;
	LinearLayout statusLayout;
	RelativeLayout contentLayout;
	LinearLayout notFoundLayout, reloadLayout;
	ProgressBar loadingBar;
	/**
	 * Replaced by a new RingtoneAdapter after every successful non-empty response.
	 */
	public static ArrayAdapter adapter = null;

	// Vars
	int pageSize = 30;
	int page = 0;
	/**
	 * Set before a paging request and by stopPaging, cleared at the end of every response; while
	 * true the scroll listener asks for nothing.
	 */
	boolean isLoading = false;

	// Classes
	class RingtonesHideAdadClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			LinearLayout adsLayout = (LinearLayout) findViewById(R.id.llAdad);
			adsLayout.setVisibility(View.GONE);
		}
	}
	
	class RingtonesScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView absListView, int first, int visibleItems, int totalItems) {
			// Paging is considered only when the list overflows the screen, no request is pending
			// and rows exist.
			if ((visibleItems < totalItems) && isLoading == false && (totalItems > 0)) {

				int visibleTotal = (first + visibleItems);
				int listViewCount = G.ringtones.size();
				// With 30 rows, pageCount is 15, so first 10 plus 6 visible gives 16 and triggers
				// the next page.
				int pageCount = (int) Math.ceil(listViewCount / 2);

				// Load the next page once half of the list has been reached
				if (visibleTotal >= pageCount && listViewCount > 0) {
					isLoading = true;
					// newRequest false keeps the loaded rows; showLoading true shows the footer
					// bar.
					loadRingtones(false, true);
				}
			}
		}
	}

	class RingtonesRetryClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (AppUtils.isNetworkAvailable(G.currentActivity)) {
				G.showToast(R.string.retryRequest, 1, true);
				showLoadingState();
				// A retry starts over, clearing the list before the request.
				loadRingtones(true, false);
			} else {
				showEmptyState();
				G.showToast(R.string.retryFailed, 2, false);
			}

		}
	}

	class RingtonesShowFooterRunnable implements Runnable {
		@Override
		public void run() {
			loadingBar.setVisibility(View.VISIBLE);
		}
	}

	class RingtonesShowReloadRunnable implements Runnable {
		@Override
		public void run() {
			notFoundLayout.setVisibility(View.GONE);
			loadingBar.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			statusLayout.setVisibility(View.VISIBLE);
		}
	}

	class RingtonesShowLoadingRunnable implements Runnable {
		@Override
		public void run() {
			notFoundLayout.setVisibility(View.GONE);
			loadingBar.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			statusLayout.setVisibility(View.VISIBLE);
		}
	}

	class RingtonesShowContentRunnable implements Runnable {
		@Override
		public void run() {
			notFoundLayout.setVisibility(View.GONE);
			loadingBar.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			statusLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Hands G.ringtones and the request kind to PageAnswers; stopPaging sets isLoading so the
	 * scroll listener stops asking for pages.
	 */
	class RingtonesResponseCallback extends PageAnswers {

		boolean newRequest = false;

		public RingtonesResponseCallback(boolean newRequest) {
			super(G.ringtones, newRequest);
			this.newRequest = newRequest;
		}

		@Override
		void stopPaging() {
			isLoading = true;
		}

		@Override
		public void onTaskComplete(Object param, Boolean result) {
			if (result) {
				// param is G.ringtones with the new page added.
				G.ringtones = (ArrayList) param;
				if (G.ringtones.size() > 0) {
					// Request success
					int firstVisible = listView.getFirstVisiblePosition();
					// Set view
					ActivityRingtones.adapter = new RingtoneAdapter(G.ringtones);
					// firstVisible was read before this call because a new adapter starts the list
					// at the top; setSelection returns to it only for paging.
					listView.setAdapter(ActivityRingtones.adapter);
					// Keep the scroll position when a further page was loaded
					if (!newRequest) {
						listView.setSelection(firstVisible);
					}
					showContentState();
					ActivityRingtones.this.page++;
				} else {
					// Not found any records
					G.showToast(R.string.listEmpty, 1, true);
					// An empty result shows the retry layout, not the not-found layout.
					showEmptyState();
				}
			} else {
				G.showToast(R.string.requestFailed, 2, false);
				showEmptyState();
			}
			// The footer is hidden and isLoading cleared on every outcome, so a failed page can be
			// asked for again by scrolling.
			loadingBar.setVisibility(View.GONE);
			isLoading = false;
		}
	}

	private void setupAdClose() {
		findViewById(R.id.imgAdsDelete).setOnClickListener(
				new RingtonesHideAdadClickListener());
	}

	// Loading
	final void loadRingtones(Boolean newRequest, boolean showLoading) {
		if (showLoading) {
			G.mainHandler.post(new RingtonesShowFooterRunnable());
		}
		RingtonesResponseCallback callback = new RingtonesResponseCallback(
				newRequest);
		// Clear array if new request
		if (newRequest) {
			G.ringtones.clear();
		}
		// The list is cleared before this line, so a new request is given size 0; a paging request
		// after one page is given 30.
		new RingtoneListRequest(callback, G.appContext
				.getPackageName(), G.ringtones.size()).schedule();
	}

	final void showEmptyState() {
		G.mainHandler.post(new RingtonesShowReloadRunnable());
	}

	final void showLoadingState() {
		G.mainHandler.post(new RingtonesShowLoadingRunnable());
	}

	final void showContentState() {
		G.mainHandler.post(new RingtonesShowContentRunnable());
	}

	/* Event methods */
	@Override
	public void onBackPressed() {
		// Back always goes to the home activity through G.launchActivity.
		G.launchActivity(ActivityHome.class, true);
	}

	/* Activity methods */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ringtone);

		// The adapter is built over whatever G.ringtones already holds; the first request then
		// clears it.
		ActivityRingtones.adapter = new RingtoneAdapter(G.ringtones);
		
		listView = (ListView) findViewById(R.id.lvRingtones);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new RingtonesScrollListener());

		statusLayout = (LinearLayout) findViewById(R.id.llStatus);
		contentLayout = (RelativeLayout) findViewById(R.id.llContent);

		loadingBar = (ProgressBar) findViewById(R.id.nexPageLoading);
		notFoundLayout = (LinearLayout) findViewById(R.id.llNotFound);
		reloadLayout = (LinearLayout) findViewById(R.id.llReload);
		reloadLayout.setOnClickListener(new RingtonesRetryClickListener());
		
		setupAdClose();

		// Without a network the retry layout appears and no request is made.
		if (AppUtils.isNetworkAvailable(ActivityRingtones.this)) {
			loadRingtones(true, false);
		} else {
			showEmptyState();
			G.showToast(R.string.connectToNet, 2, false);
		}
	}

}
