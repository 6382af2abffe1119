/*
 * Searches sounds by the text in the search field and lists the results in the shared G.sounds,
 * adding more pages as the user scrolls. The search button starts a request that clears G.sounds,
 * and SearchScrollListener asks for the next page once the visible rows reach half the list. Each
 * SearchSoundsRequest gets the trimmed query and the current list size. SearchResponseCallback
 * stores the grown list, rebuilds the adapter and picks the content or not-found state. Tapping a
 * row opens ActivityPlayVideo with that row's position, which it reads back from the same
 * G.sounds.
 */
package com.alrivo.moharamsounds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alrivo.file.SearchSoundsRequest;
import com.alrivo.file.TaskCompleteListener;
import com.alrivo.network.AppUtils;
import com.alrivo.ringtone.SoundsAdapter;

import java.util.ArrayList;

public class ActivitySearch extends ActivityEnhanced {

	// Interface items
	private ListView listView;
	LinearLayout statusLayout;
	RelativeLayout contentLayout;
	LinearLayout notFoundLayout, reloadLayout;
	ProgressBar loadingBar;
	/**
	 * Replaced by a new SoundsAdapter after every successful non-empty response.
	 */
	public static ArrayAdapter adapter = null;

	// Vars
	int pageSize = 30;
	int page = 0;
	/**
	 * Set before a paging request and by stopPaging, cleared at the end of every response; while
	 * true no page is requested.
	 */
	boolean isLoading = false;
	private ImageView searchButton;
	EditText searchInput;

	// Classes
	class SearchHideAdadClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			LinearLayout adsLayout = (LinearLayout) findViewById(R.id.llAdad);
			adsLayout.setVisibility(View.GONE);
		}
	}
	
	class SearchScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView absListView, int first, int visibleItems, int totalItems) {
			if ((visibleItems < totalItems) && isLoading == false && (totalItems > 0)) {

				int visibleTotal = (first + visibleItems);
				int listViewCount = G.sounds.size();
				// With 60 rows, pageCount is 30, so first 25 plus 5 visible reaches it and asks
				// for the next page.
				int pageCount = (int) Math.ceil(listViewCount / 2);

				// Load the next page once half of the list has been reached
				if (visibleTotal >= pageCount && listViewCount > 0) {
					isLoading = true;
					// Paging keeps the loaded rows and shows the footer bar.
					searchSounds(false, true);
				}
			}
		}
	}

	class SearchButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// A button press is always a new search, so earlier results are cleared.
			searchSounds(true, false);
		}
	}

	class SearchItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The list position passes straight through because ActivityPlayVideo indexes G.sounds
			// with it.
			Intent intent = new Intent(ActivitySearch.this, ActivityPlayVideo.class);
			intent.putExtra("position", position);
			startActivity(intent);
		}
	}

	class SearchRetryClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (AppUtils.isNetworkAvailable(G.currentActivity)) {
				G.showToast(R.string.retryRequest, 1, true);
				showLoadingState();
				// Unlike the other screens, retry here keeps the rows and asks again with the
				// current size and query.
				searchSounds(false, false);
			} else {
				showEmptyState();
				G.showToast(R.string.retryFailed, 2, false);
			}

		}
	}

	class SearchShowFooterRunnable implements Runnable {
		@Override
		public void run() {
			loadingBar.setVisibility(View.VISIBLE);
		}
	}

	class SearchShowReloadRunnable implements Runnable {
		@Override
		public void run() {
			notFoundLayout.setVisibility(View.GONE);
			loadingBar.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			statusLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the list and the status layout together; every request, paging included, goes through
	 * this state.
	 */
	class SearchShowMainRunnable implements Runnable {
		@Override
		public void run() {
			notFoundLayout.setVisibility(View.GONE);
			loadingBar.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			statusLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Final list state, with the status layout hidden.
	 */
	class SearchShowListRunnable implements Runnable {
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
	 * Used when a search succeeds but returns no rows.
	 */
	class SearchShowNotFoundRunnable implements Runnable {
		@Override
		public void run() {
			notFoundLayout.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			statusLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hands G.sounds and the request kind to PageAnswers; stopPaging sets isLoading so the scroll
	 * listener stops asking for pages.
	 */
	class SearchResponseCallback extends PageAnswers {

		boolean newRequest = false;

		public SearchResponseCallback(boolean newRequest) {
			super(G.sounds, newRequest);
			this.newRequest = newRequest;
		}

		@Override
		void stopPaging() {
			isLoading = true;
		}

		@Override
		public void onTaskComplete(Object param, Boolean result) {
			if (result) {
				// param is the shared G.sounds with the new page added; ActivityPlayVideo indexes it
				// by position.
				G.sounds = (ArrayList) param;
				if (G.sounds.size() > 0) {
					// Request success
					int firstVisible = listView.getFirstVisiblePosition();
					// Set view
					ActivitySearch.adapter = new SoundsAdapter(
							G.sounds);
					// firstVisible was read before this call because a new adapter starts the list
					// at the top; setSelection returns to it only for paging.
					listView.setAdapter(ActivitySearch.adapter);
					// Keep the scroll position when a further page was loaded
					if (!newRequest) {
						listView.setSelection(firstVisible);
					}
					showContentState();
					ActivitySearch.this.page++;
				} else {
					// Not found any records
					G.showToast(R.string.listEmpty, 1, true);
					// An empty result shows the not-found layout, while a failed request shows the
					// retry layout.
					showErrorState();
				}
			} else {
				G.showToast(R.string.requestFailed, 2, false);
				showEmptyState();
			}
			// The footer is hidden and isLoading cleared on every outcome, so scrolling can ask
			// again.
			loadingBar.setVisibility(View.GONE);
			isLoading = false;
		}
	}

	private void setupAdClose() {
		findViewById(R.id.imgAdsDelete).setOnClickListener(
				new SearchHideAdadClickListener());
	}

	// Loading
	final void searchSounds(Boolean newRequest, boolean showLoading) {

		// Offline, only a toast shows and neither the list nor isLoading changes.
		if(AppUtils.isNetworkAvailable(G.currentActivity)){
			showLoadingState();
			if (showLoading) {
				G.mainHandler.post(new SearchShowFooterRunnable());
			}
			SearchResponseCallback callback = new SearchResponseCallback(newRequest);
			// Clear array if new request
			if (newRequest) {
				G.sounds.clear();
				// The adapter is told at once so the old rows vanish before the response arrives.
				adapter.notifyDataSetChanged();
			}
			// The query is trimmed, and an empty query is still sent.
			String query = searchInput.getText().toString().trim();
			new SearchSoundsRequest(callback, G.appContext.getPackageName(), query,
					G.sounds.size()).schedule();
		} else {
			G.showToast(R.string.connectToNet, 2, false);
		}
	}

	final void showEmptyState() {
		G.mainHandler.post(new SearchShowReloadRunnable());
	}

	private void showLoadingState() {
		G.mainHandler.post(new SearchShowMainRunnable());
	}

	final void showContentState() {
		G.mainHandler.post(new SearchShowListRunnable());
	}

	final void showErrorState() {
		G.mainHandler.post(new SearchShowNotFoundRunnable());
	}

	/* Event methods */
	@Override
	public void onBackPressed() {
		G.launchActivity(ActivityHome.class, true);
	}

	/* Activity methods */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// No request runs until the search button is pressed.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);

		searchInput = (EditText) findViewById(R.id.etSearch);
		searchInput.setTypeface(G.persianFont);
		searchButton = (ImageView) findViewById(R.id.imgSearch);

		searchButton.setOnClickListener(new SearchButtonClickListener());

		// The adapter wraps the shared G.sounds, so rows left from another screen show until the
		// first search clears them.
		ActivitySearch.adapter = new SoundsAdapter(G.sounds);
		listView = (ListView) findViewById(R.id.lvSounds);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new SearchScrollListener());
		listView.setOnItemClickListener(new SearchItemClickListener());

		statusLayout = (LinearLayout) findViewById(R.id.llStatus);
		contentLayout = (RelativeLayout) findViewById(R.id.llContent);

		loadingBar = (ProgressBar) findViewById(R.id.nexPageLoading);
		notFoundLayout = (LinearLayout) findViewById(R.id.llNotFound);
		reloadLayout = (LinearLayout) findViewById(R.id.llReload);
		reloadLayout.setOnClickListener(new SearchRetryClickListener());
		
		setupAdClose();

	}

}
