/*
 * Lists sounds for a maddah or category into the shared G.sounds, which ActivityPlayVideo later
 * indexes by position. The online tab fills the list from the server, and the offline tab fills it
 * from the local "sounds" table. The sort spinner sets G.isSortByNewest and the filter in
 * searchQuery, and the maddah spinner sets maddahId and the header image. Both then call
 * loadSounds, which clears G.sounds for a new request and schedules a SoundsRequest with maddahId,
 * categoryId, the query and the current list size. isOnline decides how a tapped row opens and
 * which tab looks active.
 */
package com.alrivo.moharamsounds;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrivo.file.SoundsRequest;
import com.alrivo.file.TaskCompleteListener;
import com.alrivo.model.MaddahItem;
import com.alrivo.model.SoundInfo;
import com.alrivo.network.AppUtils;
import com.alrivo.ringtone.SoundsAdapter;
import com.alrivo.ringtone.StringArrayAdapter;

import java.io.File;
import java.util.ArrayList;

public class ActivitySounds extends ActivityEnhanced {

	// Public vars
	public static boolean isOnline = true;
	public static ArrayAdapter adapter = null;
	
	// UI Items
	private ListView soundsList;
	LinearLayout statusLayout;
	RelativeLayout contentLayout;
	LinearLayout notFoundLayout, reloadLayout;
	ProgressBar loadingBar;
	private TextView onlineTab, offlineTab;
	private ImageView headerImage;
	
	// Vars
	int maddahId = 0;
	private int categoryId = 0;
	String searchQuery = "";
	int pageSize = 30, page = 0;
	/**
	 * The offline paths set it true and loadOfflineSounds leaves it so, which keeps the scroll
	 * listener from asking the server for pages of the local list.
	 */
	boolean isLoading = false;
	/**
	 * Index 0 is the "all" entry with id 0, and the other entries follow the table, so indexes
	 * match the maddah spinner's positions.
	 */
	ArrayList maddahList = new ArrayList();

	// Classes
	class MaddahSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view,
				int pos, long id) {
			// The spinner position indexes maddahList directly, so both must keep the same order;
			// the reload keeps the current filter and shows the footer bar.
			if (pos >= 0) {
				MaddahItem mi = (MaddahItem) maddahList.get(pos);
				maddahId = mi.id.intValue();
				loadHeaderImage();
				loadSounds(true, searchQuery, true);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
		}
	}

	/**
	 * Attaches MaddahSelectedListener when run; onCreate posts it with a delay.
	 */
	class MaddahSetupRunnable implements Runnable {

		Spinner spinner;

		public MaddahSetupRunnable(Spinner spinner) {
			this.spinner = spinner;
		}

		@Override
		public void run() {
			spinner.setOnItemSelectedListener(new MaddahSelectedListener());
		}
	}

	class SoundsHideAdadClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			LinearLayout adsLayout = (LinearLayout) findViewById(R.id.llAdad);
			adsLayout.setVisibility(View.GONE);
		}
	}

	class OnlineTabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// With a network this always starts a new online load, switching the tab's look first
			// when coming from offline.
			if (AppUtils.isNetworkAvailable(ActivitySounds.this)) {
				G.showToast(R.string.retryRequest, 1, true);
				if (!isOnline) {
					showOnlineTab();
					loadSounds(true, searchQuery, false);
				} else {
					loadSounds(true, searchQuery, false);
				}
			} else {
				G.showToast(R.string.retryFailed, 2, false);
			}
		}
	}

	class OfflineTabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// The offline tab acts as a toggle: from online it loads the local table, and from
			// offline it switches back and reloads from the server without a network check.
			if (isOnline) { // Load offline
				showOfflineTab();
				isLoading = true;
				loadOfflineSounds();
			} else {
				showOnlineTab();
				loadSounds(true, searchQuery, false);
			}
			G.showToast(R.string.refreshMsg, 1, true);
		}
	}

	class SoundsRetryClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// Same as the online tab: with a network, a new online load, restoring the online tab
			// first when needed.
			if (AppUtils.isNetworkAvailable(ActivitySounds.this)) {
				G.showToast(R.string.retryRequest, 1, true);
				if (!isOnline) {
					showOnlineTab();
					loadSounds(true, searchQuery, false);
				} else {
					loadSounds(true, searchQuery, false);
				}
			} else {
				G.showToast(R.string.retryFailed, 2, false);
			}

		}
	}

	class SoundsScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView absListView, int first, int visibleItems, int totalItems) {
			if ((visibleItems < totalItems) && isLoading == false && (totalItems > 0)) {
				int visibleTotal = (first + visibleItems);
				int listViewCount = G.sounds.size();
				// With 30 rows, pageCount is 15, so first 12 plus 4 visible triggers a page that
				// keeps searchQuery and maddahId.
				int pageCount = (int) Math.ceil(listViewCount / 2);
				// Load the next page once half of the list has been reached
				if (visibleTotal >= pageCount && listViewCount > 0) {
					isLoading = true;
					loadSounds(false, searchQuery, true);
				}
			}
		}
	}

	class SoundsItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			Intent i;
			// Online, an audio row opens ActivityPlaySound and a video row ActivityPlayVideo. Offline
			// audio first starts an external player, then also opens ActivityPlayVideo. If the
			// external start throws, neither opens.
			if (isOnline) { // Open play item
				// Online clicks go to the top-level SoundsItemClickListener; i is null so nothing
				// else starts here.
				new com.alrivo.moharamsounds.SoundsItemClickListener(ActivitySounds.this).onItemClick(parent, v, position, id);
				i = null;
			} else {
				SoundInfo sound = (SoundInfo) G.sounds.get(position);
				if (sound.isVideo == 0) { // Sound
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// The file path comes from ActivityPlayVideo's naming scheme for the row's ids
					// and URL.
					File file = new File(ActivityPlayVideo.getLocalPath(sound));
					intent.setDataAndType(Uri.fromFile(file), "audio/*");
					
					try{
						startActivity(intent);
						i = new Intent(ActivitySounds.this, ActivityPlayVideo.class);
						i.putExtra("position", position);
					} catch(Exception ex){
						G.showToast(R.string.playSestemFailed, 2, false);
						i = null;
					}
							
				} else { // Video
					i = new Intent(ActivitySounds.this, ActivityPlayVideo.class);
					i.putExtra("position", position);
				}
			}
			if(i != null){
				startActivity(i);
			}

		}
	}

	/**
	 * Hands G.sounds and the request kind to PageAnswers; stopPaging sets isLoading so paging
	 * stops.
	 */
	class SoundsResponseCallback extends PageAnswers {

		boolean newRequest = false;

		public SoundsResponseCallback(boolean newRequest) {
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
					int firstVisible = soundsList.getFirstVisiblePosition();
					// Set view
					ActivitySounds.adapter = new SoundsAdapter(
							G.sounds);
					soundsList.setAdapter(ActivitySounds.adapter);
					// Keep the scroll position when a further page was loaded
					if (!newRequest) {
						// firstVisible was read before setAdapter because a new adapter starts the
						// list at the top; only paging restores it.
						soundsList.setSelection(firstVisible);
					}
					showContentState();
					ActivitySounds.this.page++;
				} else {
					// Not found any records
					G.showToast(R.string.listEmpty, 1, true);
					// showNotFound posts SoundsShowReloadRunnable, so empty results and failures
					// both show the retry layout.
					showNotFound();
				}
			} else {
				G.showToast(R.string.requestFailed, 2, false);
				showNotFound();
			}
			// The footer is hidden and isLoading cleared on every outcome.
			loadingBar.setVisibility(View.GONE);
			isLoading = false;
		}
	}

	/**
	 * This runnable and SoundsShowFooterRunnable do the same thing, showing only the progress bar.
	 */
	class SoundsShowLoadingRunnable implements Runnable {
		@Override
		public void run() {
			loadingBar.setVisibility(View.VISIBLE);
		}
	}

	class SoundsShowFooterRunnable implements Runnable {
		@Override
		public void run() {
			loadingBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the list with the status layout still visible.
	 */
	class SoundsShowListRunnable implements Runnable {
		@Override
		public void run() {
			notFoundLayout.setVisibility(View.GONE);
			loadingBar.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
			statusLayout.setVisibility(View.VISIBLE);
		}
	}

	class SoundsShowReloadRunnable implements Runnable {
		@Override
		public void run() {
			notFoundLayout.setVisibility(View.GONE);
			loadingBar.setVisibility(View.GONE);
			reloadLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			statusLayout.setVisibility(View.VISIBLE);
		}
	}

	class SoundsFilterSelectedListener implements
			AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view,
				int pos, long id) {
			// Position 0 sets newest-first, which also flips which way previous and next move in
			// ActivityPlayVideo.
			if (pos == 0) {
				G.isSortByNewest = true;
			} else {
				G.isSortByNewest = false;
			}
			// Positions 0, 1 and 2 are sent as the filter "", "like" and "download". The first
			// layout selects the sort already in use, which needs no reload.
			String filter = pos == 1 ? "like" : pos == 2 ? "download" : "";
			if (filter.equals(searchQuery)) {
				return;
			}
			// searchQuery is reused by paging, retry, tab and maddah reloads, so the filter holds
			// until another pick.
			searchQuery = filter;
			loadSounds(true, searchQuery, false);
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
		}
	}

	/* Helper methods */

	private int findMaddahIndex() {
		// Returns -1 when no entry has this maddahId, in which case onCreate leaves the spinner on
		// the "all" entry.
		int position = -1;
		for (int i = 0; i < this.maddahList.size(); i++) {
			MaddahItem item = (MaddahItem) this.maddahList.get(i);
			if (item.id.intValue() == this.maddahId) {
				position = i;
				break;
			}
		}
		return position;
	}

	/**
	 * A new request clears G.sounds and refreshes the adapter before scheduling, so it is given
	 * size 0; paging passes the current count. maddahId and categoryId of 0 are sent as they are.
	 */
	final void loadSounds(Boolean newRequest, String query, boolean showLoading) {
		if (showLoading) {
			G.mainHandler.post(new SoundsShowLoadingRunnable());
		}

		// Clear array if new request
		if (newRequest) {
			G.sounds.clear();
			adapter.notifyDataSetChanged();
		}

		SoundsResponseCallback callback = new SoundsResponseCallback(newRequest);
		new SoundsRequest(callback, G.appContext.getPackageName(),
				this.maddahId, categoryId, query, G.sounds.size())
				.schedule();
	}

	private void loadMaddahList() {
		maddahList.clear();
		// First entry stands for all maddahs
		MaddahItem defaultItem = new MaddahItem();
		defaultItem.id = 0;
		defaultItem.name = G.appContext
				.getString(R.string.all_maddah);
		defaultItem.image = null;
		maddahList.add(defaultItem);

		// The always-true condition 1 lets the ordering ride in the where text, so entries follow
		// ascending id.
		String where = "1 Order by `id` ASC";

		Cursor cursor = G.database.select("maddaha", where);
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				MaddahItem item = new MaddahItem();
				item.id = cursor.getInt(cursor.getColumnIndex("id"));
				item.name = cursor.getString(cursor.getColumnIndex("name"));
				item.image = cursor.getString(cursor.getColumnIndex("img"));
				this.maddahList.add(item);
			}
		}
		if (cursor != null)
			cursor.close();
	}

	private void setupAdClose() {
		findViewById(R.id.imgAdsDelete).setOnClickListener(
				new SoundsHideAdadClickListener());
	}

	// Online tab
	final void showLoadingState() {
		G.mainHandler.post(new SoundsShowFooterRunnable());
	}

	final void showContentState() {
		G.mainHandler.post(new SoundsShowListRunnable());
	}

	final void showOnlineTab() {
		// Unlike the posted states, this changes views directly and must run on the UI thread; it
		// also shows the filter bar.
		contentLayout.setVisibility(View.VISIBLE);
		notFoundLayout.setVisibility(View.GONE);
		findViewById(R.id.llFillters).setVisibility(View.VISIBLE);
		onlineTab.setBackgroundResource(R.drawable.tab_active_bg);
		onlineTab.setTextColor(G.appContext.getResources().getColor(
				R.color.white));

		offlineTab.setBackgroundResource(R.drawable.tab_deactive_bg);
		offlineTab.setTextColor(G.appContext.getResources().getColor(
				R.color.black));

		isOnline = true;
	}

	final void showOfflineTab() {
		// INVISIBLE hides the filter bar but keeps its space in the layout.
		findViewById(R.id.llFillters).setVisibility(View.INVISIBLE);
		offlineTab.setBackgroundResource(R.drawable.tab_active_bg);
		offlineTab.setTextColor(G.appContext.getResources().getColor(
				R.color.white));

		onlineTab.setBackgroundResource(R.drawable.tab_deactive_bg);
		onlineTab.setTextColor(G.appContext.getResources().getColor(
				R.color.black));

		isOnline = false;
	}

	final void loadHeaderImage() {
		// maddahId 0 shows the default drawable; otherwise the image is read from "maddaha/" in
		// assets, and any failure leaves the old one.
		if (maddahId == 0) {
			headerImage.setImageResource(R.drawable.hossein1);
		} else {
			Cursor cursor = G.database.select("maddaha", "id='" + maddahId
					+ "' ");
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				try {
					Bitmap bitmap = AppUtils.loadAssetBitmap(
							G.appContext, "maddaha/"
									+ cursor.getString(cursor
											.getColumnIndex("img")));
					headerImage.setImageBitmap(bitmap);
				} catch (Exception ex) {

				}
			}
			if (cursor != null)
				cursor.close();
		}
	}

	final void loadOfflineSounds() {
		// Reads the table on the calling thread and replaces G.sounds with every row in id order,
		// ignoring maddahId, categoryId and searchQuery.
		loadingBar.setVisibility(View.VISIBLE);
		G.sounds.clear();

		Cursor cursor = G.database.select("sounds",
				"1 Order by `id` ASC");

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					SoundInfo si = new SoundInfo();
					si.id = cursor.getInt(cursor.getColumnIndex("id"));
					si.title = cursor.getString(cursor.getColumnIndex("title"));
					si.categoryId = cursor.getInt(cursor.getColumnIndex("cat_id"));
					si.maddahId = cursor.getInt(cursor.getColumnIndex("m_id"));
					// Local rows carry no like state, so a fixed 1 is stored.
					si.liked = 1;
					si.url = cursor.getString(cursor.getColumnIndex("dl_link"));
					si.isVideo = cursor.getInt(cursor.getColumnIndex("isVideo"));
					G.sounds.add(si);
				}
				showContentState();
			} else {
				showNotFound();
			}
			cursor.close();
		} else {
			showNotFound();
		}
		// G.sounds was changed in place, so the adapter is told on every path, empty ones
		// included.
		adapter.notifyDataSetChanged();
		loadingBar.setVisibility(View.GONE);
	}

	// Not found
	final void showNotFound() {
		G.mainHandler.post(new SoundsShowReloadRunnable());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sounds);
		headerImage = (ImageView) findViewById(R.id.imgHeader);
		onlineTab = (TextView) findViewById(R.id.txtSoundsOnline);
		offlineTab = (TextView) findViewById(R.id.txtSoundsOffline);

		onlineTab.setOnClickListener(new OnlineTabClickListener());
		offlineTab.setOnClickListener(new OfflineTabClickListener());

		StringArrayAdapter sortAdapter = new StringArrayAdapter(this,
				getResources().getStringArray(R.array.sortSoundList));
		Spinner sortFillter = (Spinner) findViewById(R.id.spFillter);
		sortFillter.setAdapter(sortAdapter);
		sortFillter
				.setOnItemSelectedListener(new SoundsFilterSelectedListener());

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// m_id takes priority; cat_id is read only without it, and Bundle.getInt yields 0 when
			// the key is absent.
			if (extras.containsKey("m_id")) {
				this.maddahId = extras.getInt("m_id");
				loadHeaderImage();
			} else {
				this.categoryId = extras.getInt("cat_id");
			}
		}
		Spinner maddahSpinner = (Spinner) findViewById(R.id.spMaddah);

		// For categoryId 15 the maddah spinner is hidden and no maddah list is built; any other
		// value fills the spinner from the table.
		if (categoryId != 15) {
			loadMaddahList();

			String[] maddahNames = new String[this.maddahList.size()];
			for (int i = 0; i < this.maddahList.size(); i++) {
				MaddahItem mItem = (MaddahItem) this.maddahList.get(i);
				maddahNames[i] = mItem.name;
			}

			StringArrayAdapter maddahAdapter = new StringArrayAdapter(this,
					maddahNames);
			maddahSpinner.setAdapter(maddahAdapter);

			// Preselects the maddah passed in, so the spinner matches the header already loaded.
			if (this.maddahId > 0) {
				int position = findMaddahIndex();
				if (position >= 0) {
					maddahSpinner.setSelection(position);
				}
			}

			// Attach the listener after the initial selection has been applied
			G.mainHandler.postDelayed(new MaddahSetupRunnable(
					maddahSpinner), 500);
		} else {
			maddahSpinner.setVisibility(View.INVISIBLE);
		}

		ActivitySounds.adapter = new SoundsAdapter(G.sounds);
		soundsList = (ListView) findViewById(R.id.lvSounds);
		soundsList.setAdapter(ActivitySounds.adapter);
		soundsList.setOnScrollListener(new SoundsScrollListener());
		soundsList.setOnItemClickListener(new SoundsItemClickListener());

		statusLayout = (LinearLayout) findViewById(R.id.llStatus);
		contentLayout = (RelativeLayout) findViewById(R.id.llContent);

		loadingBar = (ProgressBar) findViewById(R.id.nexPageLoading);
		notFoundLayout = (LinearLayout) findViewById(R.id.llNotFound);
		reloadLayout = (LinearLayout) findViewById(R.id.llReload);
		reloadLayout.setOnClickListener(new SoundsRetryClickListener());

		setupAdClose();

		// With a network the online list loads; without one the offline tab is shown and the local
		// table fills the list.
		if (AppUtils.isNetworkAvailable(ActivitySounds.this)) {
			isOnline = true;
			loadSounds(true, searchQuery, false);
		} else {
			showOfflineTab();
			isLoading = true;
			loadOfflineSounds();
		}
	}
}
