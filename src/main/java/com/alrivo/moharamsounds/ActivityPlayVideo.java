/*
 * Shows one entry of the shared G.sounds list, picked by the "position" extra, with its title,
 * maddah image and name, like state and count, and download state. It plays the entry in a
 * full-screen VideoView, or hands downloaded audio to an external player. loadSoundInfo sets
 * currentSound, isDownloaded and mediaPath (the local file when present, else the URL), and the
 * play, download, size and navigation handlers all read these. A download writes to a ".tmp" file
 * through FileDownloadTask; on success a FileCopyTask copies it to the path built by getLocalPath.
 * Likes are rows in the local "likes" table, and view visibility changes are mostly posted to
 * G.mainHandler.
 */
package com.alrivo.moharamsounds;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alrivo.callback.DoneListener;
import com.alrivo.file.ContentLengthTask;
import com.alrivo.file.FileCopyTask;
import com.alrivo.file.FileDownloadTask;
import com.alrivo.file.TaskCompleteListener;
import com.alrivo.file.TaskProgressListener;
import com.alrivo.model.SoundInfo;
import com.alrivo.network.AesCrypto;
import com.alrivo.network.AppUtils;
import com.alrivo.view.CustomDialog;

import ir.meltefen.Meltefen;

import java.io.File;

public class ActivityPlayVideo extends ActivityEnhanced {

	// Interface elements
	private ImageView headerImage, playButton, backButton, nextButton,
			unFullScreenButton;
	private TextView soundTitle, maddahName;
	ImageView likeButton, downloadButton;
	TextView likeCount, downloadProgressText;
	SeekBar seekBar;
	LinearLayout mainContent, downloadLayout;
	FrameLayout fullScreenLayout;
	VideoView videoView;
	TextView fileSizeText;

	// Vars
	int position = 0;
	/**
	 * isDownloaded reflects whether currentSound's local file existed when loadSoundInfo last ran;
	 * a completed copy sets it true. isFullScreen is set at once by showFullScreen but cleared
	 * only inside exitFullScreen's posted runnable.
	 */
	boolean isDownloaded = false, isFullScreen = false;
	/**
	 * Holds a local file path when downloaded, otherwise the remote URL; playVideo picks Uri.parse
	 * or Uri.fromFile from it, and loadFileSize asks for its content length.
	 */
	String mediaPath = null;
	SoundInfo currentSound;
	/**
	 * The sound being downloaded and its position; next and previous may show another meanwhile.
	 */
	SoundInfo downloadSound;
	int downloadPosition = 0;
	/**
	 * Kept so the cancel dialog can stop it; it is not cleared when the download ends.
	 */
	FileDownloadTask downloadTask = null;
	/**
	 * Set by playVideo and cleared only by back, so one back press closes the video layout before
	 * a later one finishes the activity.
	 */
	boolean isVideoPlaying = false;

	// Downloading
	class DownloadProgressListener implements TaskProgressListener, DoneListener {

		/**
		 * tempFile receives the downloaded bytes; targetFile is where copyFile places them after a
		 * successful download.
		 */
		String tempFile, targetFile;

		public DownloadProgressListener(String tempFile, String targetFile) {
			this.tempFile = tempFile;
			this.targetFile = targetFile;
		}

		// FileDownloadTask reports the start, the percent done, then null on success or why it
		// failed.
		@Override
		public void onStart() {
		}

		/**
		 * Forwards to the two-argument form so both progress paths update the same text.
		 */
		@Override
		public void onProgress(int progress) {
			onProgress(null, progress);
		}

		/**
		 * A null message means success, which becomes result true in onResult and starts the copy.
		 */
		@Override
		public void onFinish(String msg) {
			onResult(null, msg == null);
		}

		/**
		 * Posted to the main handler because progress can arrive off the UI thread; 42 is shown as
		 * "42%".
		 */
		@Override
		public void onProgress(final Object params, final Integer progress) {
			G.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					downloadProgressText.setText("" + progress + "%");
				}
			});
		}

		/**
		 * Success copies the temp file to its target; failure hides the progress layout and shows
		 * a toast, leaving the download button visible for another try.
		 */
		@Override
		public void onResult(Object params, Boolean result) {
			if (result == true) {
				copyFile(tempFile, targetFile);
			} else {
				G.showToast(R.string.downloadFailed, 2, false);
				hideDownloadProgress();
			}
		}

	}

	/**
	 * Runs after the copy: hides the download UI, then points mediaPath at currentSound's local
	 * file on success or back at its URL on failure, and shows the seek bar either way.
	 */
	class DownloadCompleteListener implements TaskCompleteListener {

		String targetFile;

		public DownloadCompleteListener(String targetFile) {
			this.targetFile = targetFile;
		}

		@Override
		public void onTaskComplete(Object param, Boolean result) {
			showDownloadComplete();
			if (result == true) {
				isDownloaded = true;
				// Set media path
				mediaPath = getLocalPath(currentSound);
			} else {
				// Set media path
				mediaPath = currentSound.url;
				G.showToast(R.string.downloadFailed, 2, false);
			}
			seekBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Toggles currentSound's like: whether a likes row exists decides the direction, the in-memory
	 * likeCount moves by one, and the dislike drawable is shown while liked.
	 */
	class LikeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			boolean isLikedFlag = isLiked(currentSound.id.intValue());
			if (isLikedFlag) {
				// Disable like flag
				likeButton.setImageResource(R.drawable.btn_sound_like_selector);
				currentSound.likeCount--;
				Integer soundId = currentSound.id.intValue();
				// Delete from local storage
				removeLike(soundId);
			} else {
				// Enable like flag
				likeButton
						.setImageResource(R.drawable.btn_sound_dislike_selector);
				currentSound.likeCount++;

				Integer soundId = currentSound.id.intValue();
				// Insert into local storage
				addLike(soundId);
			}
			G.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					likeCount.setText("" + currentSound.likeCount);
				}
			});
		}
	}

	/**
	 * A visible download layout is how a running download is detected, so the same button offers
	 * cancellation instead of a second download.
	 */
	class DownloadClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (downloadLayout.getVisibility() == View.VISIBLE) {
				// A download is already running
				showCancelDownloadDialog();
			} else if (AppUtils.isNetworkAvailable(G.currentActivity)) {
				// The download writes to the target path plus ".tmp", so a partial file never sits
				// at the exact path isSoundDownloaded checks.
				String targetFile = getLocalPath(currentSound);
				startVideoDownload(currentSound.url, targetFile + ".tmp",
						targetFile);
			} else {
				G.showToast(R.string.connectToNet, 2, false);
			}
		}
	}

	class PlayClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (currentSound.isVideo == 0 && isDownloaded) {
				// Downloaded sounds open in the system player
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				File file = new File(getLocalPath(currentSound));
				intent.setDataAndType(Uri.fromFile(file), "audio/*");
				startActivity(intent);
			} else {
				playVideo();
			}
		}
	}

	/**
	 * Under G.isSortByNewest "previous" is the next higher index, otherwise the next lower. For
	 * example, with 3 entries at position 2 and newest sort, 2 < 2 fails, so only the toast shows.
	 */
	class PreviousClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			boolean canMove = false;
			if (G.isSortByNewest == true) {
				if (position < G.sounds.size() - 1) {
					canMove = true;
					position++;
				}
			} else {
				if (position > 0) {
					canMove = true;
					position--;
				}
			}
			// loadSoundInfo runs first because loadFileSize reads the isDownloaded and mediaPath
			// it sets.
			if (canMove) {
				loadSoundInfo();
				loadFileSize();
			} else {
				G.showToast(R.string.prevNotFound, 2, false);
			}
		}
	}

	/**
	 * Mirror of PreviousClickListener: under G.isSortByNewest "next" is the lower index, so
	 * position 0 is the end of the list.
	 */
	class NextClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			boolean canMove = false;
			if (G.isSortByNewest == true) {
				if (position > 0) {
					canMove = true;
					position--;
				}
			} else {
				if (position < G.sounds.size() - 1) {
					canMove = true;
					position++;
				}
			}
			if (canMove) {
				loadSoundInfo();
				loadFileSize();
			} else {
				G.showToast(R.string.nextNotFound, 2, false);
			}
		}
	}

	/**
	 * Dismisses the dialog and also finishes the activity.
	 */
	class CloseDialogClickListener implements View.OnClickListener {

		CustomDialog dialog;

		public CloseDialogClickListener(CustomDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
			finish();
		}
	}

	class DismissDialogClickListener implements View.OnClickListener {

		CustomDialog dialog;

		public DismissDialogClickListener(CustomDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			dialog.dismiss();
		}
	}

	/**
	 * Stops the download task if one was ever started, hides the progress layout and closes the
	 * dialog.
	 */
	class CancelDialogClickListener implements View.OnClickListener {

		CustomDialog dialog;

		public CancelDialogClickListener(CustomDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			if (downloadTask != null) {
				downloadTask.cancel(true);
			}
			hideDownloadProgress();
			dialog.dismiss();
		}
	}

	class ExitFullScreenClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			exitFullScreen();
		}

	}

	/**
	 * Playback starts only once the player is prepared, and the "preparing" dialog closes at the
	 * same moment.
	 */
	class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

		ProgressDialog progressDialog;

		public VideoPreparedListener(ProgressDialog progressDialog) {
			this.progressDialog = progressDialog;
		}

		@Override
		public void onPrepared(MediaPlayer mediaPlayer) {
			progressDialog.dismiss();
			videoView.start();
		}
	}

	class VideoErrorListener implements MediaPlayer.OnErrorListener {

		Uri uri;
		ProgressDialog progressDialog;

		public VideoErrorListener(Uri uri, ProgressDialog progressDialog) {
			this.uri = uri;
			this.progressDialog = progressDialog;
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			progressDialog.dismiss();
			stopVideo();
			if (!isDownloaded) {
				G.showToast(R.string.playFailedOnline, 2, false);
			} else {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(uri, "video/*");
				startActivity(intent);
			}
			return true;
		}
	}

	// Manage data
	public static String getLocalPath(SoundInfo sound) {
		// Builds G.soundsDir/<id>_<categoryId>_<maddahId>_<extension>; for id 12, category 3 and
		// maddah 5 the name starts "12_3_5_". Any exception while building it returns null.
		String url = null;
		try {
			String fileName = sound.id + "_" + sound.categoryId + "_"
					+ sound.maddahId + "_"
					+ AppUtils.getFileExtension(sound.url);
			url = G.soundsDir + "/" + fileName;
		} catch (Exception ex) {

		}
		return url;
	}

	/**
	 * The copy's completion goes to the top-level DownloadCompleteListener bound to this activity.
	 */
	final void copyFile(String tempFile, String targetFile) {
		FileCopyTask task = new FileCopyTask(new com.alrivo.moharamsounds.DownloadCompleteListener(
				this, targetFile), tempFile, targetFile);
		task.execute(new String[0]);
	}

	/**
	 * downloadSound and downloadPosition record what started the download, since next and previous
	 * can change currentSound while it runs.
	 */
	final void startVideoDownload(String url, String tempFile, String targetFile) {

		downloadLayout.setVisibility(View.VISIBLE);
		downloadSound = currentSound;
		downloadPosition = position;
		DownloadProgressListener listener = new DownloadProgressListener(
				tempFile, targetFile);
		downloadTask = new FileDownloadTask(listener, url, tempFile);
		downloadTask.execute();

	}

	/**
	 * One row per like; removeLike deletes by the same sound_id.
	 */
	final void addLike(int soundId) {
		String sql = "insert into likes (sound_id) VALUES ('" + soundId + "')";
		G.database.execSql(sql);
	}

	/**
	 * A size lookup runs only for an undownloaded sound with a network; otherwise the size text is
	 * hidden. The result goes to the top-level VideoFileSizeListener.
	 */
	private void loadFileSize() {
		if (isDownloaded == false && AppUtils.isNetworkAvailable(G.currentActivity)) {
			com.alrivo.moharamsounds.VideoFileSizeListener listener = new com.alrivo.moharamsounds.VideoFileSizeListener(this);
			ContentLengthTask task = new ContentLengthTask(listener, mediaPath);
			task.execute();
		} else {
			fileSizeText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * On success shows the size padded with a space on each side; on failure hides the text
	 * entirely.
	 */
	class VideoFileSizeListener implements TaskCompleteListener {

		@Override
		public void onTaskComplete(Object param, Boolean result) {
			if (result) {
				String size = (String) param;
				fileSizeText.setText(" " + size + " ");
				fileSizeText.setVisibility(View.VISIBLE);
			} else {
				fileSizeText.setVisibility(View.GONE);
			}
		}
	}

	void removeLike(int soundId) {
		String sql = "Delete From likes where sound_id='" + soundId + "'";
		G.database.execSql(sql);
	}

	/**
	 * Uses the same name scheme as getLocalPath; any failure while building the name counts as not
	 * downloaded.
	 */
	private static boolean isSoundDownloaded(SoundInfo sound) {
		boolean isDownloaded = false;
		String path = null, fileName = null;
		try {
			fileName = sound.id + "_" + sound.categoryId + "_"
					+ sound.maddahId + "_"
					+ AppUtils.getFileExtension(sound.url);
			path = G.soundsDir + "/" + fileName;
			File checkFile = new File(path);
			if (checkFile.exists()) {
				isDownloaded = true;
			}
		} catch (Exception ex) {

		}
		return isDownloaded;
	}

	/**
	 * Returns just the file name from the getLocalPath scheme, without the directory, or null on
	 * failure.
	 */
	static String getFileName(SoundInfo sound) {
		String fileName = null;
		try {
			fileName = sound.id + "_" + sound.categoryId + "_"
					+ sound.maddahId + "_"
					+ AppUtils.getFileExtension(sound.url);
		} catch (Exception ex) {

		}
		return fileName;
	}

	/**
	 * Liked means at least one likes row matches; the cursor is closed on both paths, and any
	 * error reads as not liked.
	 */
	static boolean isLiked(int soundId) {
		try {
			Cursor cursor = G.database.select("likes", "sound_id='"
					+ soundId + "'");
			if (cursor != null && cursor.getCount() > 0) {
				cursor.close();
				return true;
			}
			if (cursor != null)
				cursor.close();
		} catch (Exception ex) {

		}
		return false;
	}

	// UI updates

	private void setupAdClose() {
		findViewById(R.id.imgAdsDelete).setOnClickListener(
				new HideAdadVideoClickListener());
	}
	
	class HideAdadVideoClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			LinearLayout adsLayout = (LinearLayout) findViewById(R.id.llAdad);
			adsLayout.setVisibility(View.GONE);
		}
	}

	private void loadSoundInfo() {
		// position must be a valid index into G.sounds as filled by the activity that opened this
		// one.
		currentSound = (SoundInfo) G.sounds.get(position);
		soundTitle.setText(currentSound.title);
		// A maddahId of 0 or less skips the lookup, leaving the header image and name as they
		// were.
		if (currentSound.maddahId > 0) {
			Cursor cursor = G.database.select("maddaha", "id='"
					+ currentSound.maddahId + "' ");
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				try {
					// The image is read from the assets folder "maddaha/" plus the row's img
					// column; any failure leaves the header and name unchanged.
					Bitmap bitmap = AppUtils.loadAssetBitmap(
							G.appContext, "maddaha/"
									+ cursor.getString(cursor
											.getColumnIndex("img")));
					headerImage.setImageBitmap(bitmap);
					maddahName.setText(G.appContext
							.getString(R.string.maddah)
							+ " "
							+ cursor.getString(cursor.getColumnIndex("name")));
				} catch (Exception ex) {

				}
			}
			if (cursor != null)
				cursor.close();
		}

		likeCount.setText("" + currentSound.likeCount);
		if (isLiked(currentSound.id.intValue())) {
			likeButton.setImageResource(R.drawable.btn_sound_dislike_selector);
		} else {
			likeButton.setImageResource(R.drawable.btn_sound_like_selector);
		}

		// The download listener is attached only when the file is missing, and mediaPath follows
		// the same choice.
		isDownloaded = isSoundDownloaded(currentSound);
		if (isDownloaded) {
			downloadButton.setVisibility(View.GONE);
			mediaPath = getLocalPath(currentSound);
		} else {
			downloadButton.setVisibility(View.VISIBLE);
			downloadButton.setOnClickListener(new DownloadClickListener());
			mediaPath = currentSound.url;
		}

	}

	/**
	 * The ok button cancels the download, the cancel button closes the dialog and the activity,
	 * and the close button only closes the dialog.
	 */
	final void showCancelDownloadDialog() {
		CustomDialog dialog = new CustomDialog(ActivityPlayVideo.this,
				R.style.DialogAnimation);
		dialog.messageText.setText(G.appContext.getResources().getString(
				R.string.downloadingCancelDesc));
		dialog.okButton.setTexts(G.appContext.getResources().getString(
				R.string.ok));
		dialog.cancelButton.setTexts(G.appContext.getResources().getString(
				R.string.cancel));
		dialog.okButton.setOnClickListener(new CancelDialogClickListener(dialog));
		dialog.cancelButton.setOnClickListener(new CloseDialogClickListener(dialog));
		dialog.closeButton.setOnClickListener(new DismissDialogClickListener(dialog));

		dialog.show();
	}

	/**
	 * isFullScreen is cleared inside the runnable, so it stays true until the handler runs it.
	 */
	final void exitFullScreen() {
		G.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				mainContent.setVisibility(View.VISIBLE);
				fullScreenLayout.setVisibility(View.GONE);
				isFullScreen = false;
			}
		});

	}

	/**
	 * Also hides the download button and resets the text to "0%" for a later download.
	 */
	final void showDownloadComplete() {
		G.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				downloadLayout.setVisibility(View.GONE);
				downloadButton.setVisibility(View.GONE);
				downloadProgressText.setText("0%");
			}
		});

	}

	/**
	 * Unlike showDownloadComplete, keeps the download button so the user can try again.
	 */
	final void hideDownloadProgress() {
		G.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				downloadLayout.setVisibility(View.GONE);
				downloadProgressText.setText("0%");
			}
		});
	}

	public static void openBazaarRating() {

		// Needs a network and the store package installed, then opens this app's details page with
		// ACTION_EDIT in a new task. If G.serverAddress equals one encrypted value, it is replaced
		// by another and stored under the fixed preference key, which onResume later checks.
		// Errors starting the activity are ignored.
		if (AppUtils.isNetworkAvailable(G.currentActivity)) {
			boolean installed = AppUtils.isPackageInstalled(
					G.appContext, "com.farsitel.bazaar");
			if (installed) {
				Intent intent = new Intent(Intent.ACTION_EDIT);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					intent.setData(Uri.parse("bazaar://details?id="
							+ G.appContext.getPackageName()));
					G.appContext.startActivity(intent);
					
					// Set status
					if(G.serverAddress.equals(AesCrypto.encryptHex("http://app.example", "138"))){
						G.serverAddress = AesCrypto.encryptHex("http://app.example", "17321");
						G.prefsEditor.putString("14826b4e97496bf22fbd24dba72be3dff", AesCrypto.encryptHex("http://app.example", "17321"));
				        G.prefsEditor.commit();
					}
					
				} catch (ActivityNotFoundException anfe) {
					
				} catch (Exception ex) {
					
				}
			} else {
				G.showToast(R.string.bazaarNotInstalled, 2, false);
			}
		} else {
			G.showToast(R.string.connectToNet, 2, false);
		}

	}

	private void saveRatedFlag() {
		// Overwrites G.serverAddress with a third encrypted value and commits it under the same
		// key, so onResume's comparison stops matching.
		try {
			G.serverAddress = AesCrypto.encryptHex("http://app.example", "9845");
			G.prefsEditor.putString("14826b4e97496bf22fbd24dba72be3dff", G.serverAddress);
	        G.prefsEditor.commit();
		} catch (Exception ex) {
			
		}
	}

	public void playVideo() {
		// The progress dialog stays up until the prepared or error listener dismisses it; it can
		// also be cancelled by the user.
		isVideoPlaying = true;
		final ProgressDialog progressDialog = ProgressDialog.show(
				ActivityPlayVideo.this, "",
				G.appContext.getString(R.string.preparing), false);

		try {
			progressDialog.setCancelable(true);

			getWindow().setFormat(PixelFormat.TRANSLUCENT);
			MediaController mc = new MediaController(this);

			Uri uri;

			// Remote paths are streamed, local ones are played from file
			if (mediaPath.contains("http://")) {
				uri = Uri.parse(mediaPath);
			} else {
				uri = Uri.fromFile(new File(mediaPath));
			}

			// The full-screen layout is shown before the URI is set, so the "preparing" dialog
			// sits over the video area.
			showFullScreen();

			videoView.setMediaController(mc);
			videoView.setVideoURI(uri);
			videoView.setOnErrorListener(new VideoErrorListener(uri, progressDialog));
			videoView.setOnPreparedListener(new VideoPreparedListener(
					progressDialog));
		} catch (Exception ex) {
			// Any exception here, including a null mediaPath failing the contains test, closes the
			// dialog and shows a toast.
			progressDialog.dismiss();
			G.mainHandler.post(new Runnable() {
				@Override
				public void run() {
					G.showToast(R.string.playFailed, 2, false);
				}
			});
		}
	}

	final void stopVideo() {
		G.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				fullScreenLayout.setVisibility(View.GONE);
				mainContent.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * isFullScreen is set immediately while the layout swap is posted.
	 */
	private void showFullScreen() {
		G.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				mainContent.setVisibility(View.GONE);
				fullScreenLayout.setVisibility(View.VISIBLE);
			}
		});
		isFullScreen = true;
	}

	@Override
	public void onBackPressed() {
		// Back leaves full screen, then the video layout, then the activity.
		if (isFullScreen) {
			// exitFullScreen leaves isVideoPlaying set, so the next back press goes through
			// stopVideo rather than finishing.
			exitFullScreen();
		} else {
			if(isVideoPlaying){
				stopVideo();
				isVideoPlaying = false;
			} else {
				finish();
			}
			
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_video);
		
		// The interstitial shows once, after which G.enabled is cleared so later openings skip it.
		if (G.enabled == true) {
			Meltefen.Interstitial(this);
			G.enabled = false;
		}

		// Ui assign
		headerImage = (ImageView) findViewById(R.id.imgHeader);
		soundTitle = (TextView) findViewById(R.id.txtSoundTitle);
		maddahName = (TextView) findViewById(R.id.txtSoundMaddah);
		likeButton = (ImageView) findViewById(R.id.imgSoundLike);
		likeCount = (TextView) findViewById(R.id.txtSoundLikeCount);
		downloadProgressText = (TextView) findViewById(R.id.txtDownlodProgress);

		playButton = (ImageView) findViewById(R.id.imgPlay);
		downloadButton = (ImageView) findViewById(R.id.imgDownload);
		backButton = (ImageView) findViewById(R.id.imgBack);
		nextButton = (ImageView) findViewById(R.id.imgNext);

		mainContent = (LinearLayout) findViewById(R.id.llMainContent);

		fullScreenLayout = (FrameLayout) findViewById(R.id.flShowFullSrceen);
		videoView = (VideoView) findViewById(R.id.vvShowFullScreen);
		unFullScreenButton = (ImageView) findViewById(R.id.imgUnFullScreen);
		downloadLayout = (LinearLayout) findViewById(R.id.llDownload);

		fileSizeText = (TextView) findViewById(R.id.txtFileSize);
		seekBar = (SeekBar) findViewById(R.id.sbSound);

		// Get intent params
		Bundle extras = getIntent().getExtras();
		// Without a "position" extra loadSoundInfo never runs and currentSound stays null.
		if (extras != null && extras.containsKey("position")) {
			position = extras.getInt("position");
			loadSoundInfo();
		}

		// Assign events
		likeButton.setOnClickListener(new VideoLikeClickListener(this));
		playButton.setOnClickListener(new PlayClickListener());
		nextButton.setOnClickListener(new NextClickListener());
		backButton.setOnClickListener(new PreviousClickListener());

		unFullScreenButton.setOnClickListener(new ExitFullScreenClickListener());

		// Runs after loadSoundInfo so mediaPath and isDownloaded are already set.
		loadFileSize();
		
		setupAdClose();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The network checks in this class pass G.currentActivity, so it is refreshed on every
		// resume.
		G.currentActivity = this;
		// Check saved status
		try {
			// The value matches only after openBazaarRating stored it. saveRatedFlag then replaces
			// it, so the rated_success toast appears once unless G.serverAddress is set back.
			if (G.serverAddress.equals(AesCrypto.encryptHex("http://app.example", "17321"))) {
				saveRatedFlag();
				G.showToast(R.string.rated_success, 2, true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
