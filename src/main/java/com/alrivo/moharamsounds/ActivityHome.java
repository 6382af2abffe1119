/*
 * Home screen whose tiles all go through one click handler, which opens another screen and for
 * some tiles passes an id extra. On creation it wires the tiles and the ad-hide button, queues
 * DefaultCategoriesInserter on G.mainHandler for 500 ms later, and shows the install dialog while
 * the INSTALL_APP_Follower preference is true. Back must be pressed twice within two seconds to
 * exit.
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alrivo.network.AppUtils;
import com.alrivo.view.ConfirmDialog;

public class ActivityHome extends ActivityEnhanced implements View.OnClickListener {

	/**
	 * Static, so the two-second window outlives a single ActivityHome instance; it starts at 0, so
	 * the first press only shows the toast.
	 */
	private static long lastBackPress;

	/**
	 * The now, later, never and close buttons each get their own listener, built with this
	 * activity and the dialog.
	 */
	private void showInstallDialog() {
		final ConfirmDialog dialog = new ConfirmDialog(G.currentActivity, R.style.DialogAnimation);
		dialog.messageText.setText(G.appContext.getResources().getString(R.string.install_app_desc));
		dialog.nowButton.setTexts(G.appContext.getResources().getString(R.string.install_app_now));
		dialog.laterButton.setTexts(G.appContext.getResources().getString(R.string.install_app_later));
		dialog.neverButton.setTexts(G.appContext.getResources().getString(R.string.install_app_never));
		dialog.nowButton.setOnClickListener(new InstafollowerClickListener(this, dialog));
		dialog.laterButton.setOnClickListener(new DismissHomeDialogClickListener(this, dialog));
		dialog.neverButton.setOnClickListener(new HomeInstallDismissClickListener(this, dialog));
		dialog.closeButton.setOnClickListener(new HomeDialogDismiss(this, dialog));
		dialog.show();
	}

	private void setupAdsDelete() {
		findViewById(R.id.imgAdsDelete).setOnClickListener(new HomeAdadHideClick(this));
	}

	@Override
	public void onBackPressed() {
		// a second press within two seconds exits the app
		if (lastBackPress + 2000L > System.currentTimeMillis()) {
			AppUtils.exitApp();
		} else {
			Toast.makeText(getBaseContext(), getResources().getString(R.string.exitProgram), Toast.LENGTH_SHORT).show();
			lastBackPress = System.currentTimeMillis();
		}
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		switch (view.getId()) {
		case R.id.imgSearch:
			G.launchActivity(ActivitySearch.class, true);
			break;
		case R.id.llSoundsCategory:
			G.launchActivity(ActivitySoundsCategory.class, true);
			break;
		case R.id.llMaddaha:
			// Passes m_id as 0, not a cat_id; one Bundle serves all cases because only one branch
			// runs.
			bundle.putInt("m_id", 0);
			G.launchActivityWithExtras(ActivitySounds.class, bundle, false);
			break;
		case R.id.llWallpapers:
			G.launchActivity(ActivityWallpaper.class, true);
			break;
		case R.id.llRingtones:
			G.launchActivity(ActivityRingtones.class, true);
			break;
		case R.id.llMusics:
			// Music and video tiles both open ActivitySounds and differ only by cat_id, 15 or 16.
			bundle.putInt("cat_id", 15);
			G.launchActivityWithExtras(ActivitySounds.class, bundle, false);
			break;
		case R.id.llVideos:
			bundle.putInt("cat_id", 16);
			G.launchActivityWithExtras(ActivitySounds.class, bundle, false);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		findViewById(R.id.llMaddaha).setOnClickListener(this);
		findViewById(R.id.llSoundsCategory).setOnClickListener(this);
		findViewById(R.id.llRingtones).setOnClickListener(this);
		findViewById(R.id.llWallpapers).setOnClickListener(this);
		findViewById(R.id.llVideos).setOnClickListener(this);
		findViewById(R.id.llMusics).setOnClickListener(this);
		findViewById(R.id.imgSearch).setOnClickListener(this);
		setupAdsDelete();
		// Runs 500 ms later rather than inside onCreate.
		G.mainHandler.postDelayed(new DefaultCategoriesInserter(this), 500L);
		// The preference defaults to true, so the dialog shows on each creation until false is
		// stored under INSTALL_APP_Follower.
		if (G.prefs.getBoolean("INSTALL_APP_Follower", true))
			showInstallDialog();
	}
}
