/*
 * Shows one entry of G.sounds, picked by the position extra. It fills the title, maddah and
 * category from the database, shows whether the sound is liked, and sets filePath to the local
 * file or to the url. Listener classes handle play, seek, like, next and previous, and call back
 * into its package-private methods. downloadSoundWithName fetches to a temp path and gives its
 * listener the save path, and copyFile runs FileCopyTask. Rating progress is tracked by comparing
 * G.serverAddress with AesCrypto.encryptHex results, and each resume checks it again.
 */
package com.alrivo.moharamsounds;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alrivo.file.ContentLengthTask;
import com.alrivo.file.FileCopyTask;
import com.alrivo.file.FileDownloadTask;
import com.alrivo.model.SoundInfo;
import com.alrivo.network.AesCrypto;
import com.alrivo.network.AppUtils;
import com.alrivo.view.CustomDialog;

import ir.meltefen.Meltefen;

import java.io.File;

public class ActivityPlaySound extends ActivityEnhanced {

	/**
	 * The G.sounds entry at position, set by loadSoundInfo; it stays null when no position extra
	 * arrives.
	 */
	SoundInfo sound;
	/**
	 * Index into G.sounds; stays 0 unless the position extra is given.
	 */
	int position=0;
	private ImageView headerImage;
	private TextView titleText,maddahText,categoryText;
	ImageView likeImage;
	TextView likeCountText,downloadProgressText;
	SeekBar seekBar;
	ImageView playImage;
	private ImageView stopImage;
	ImageView downloadImage;
	private ImageView backImage;
	private ImageView nextImage;
	TextView fileSizeText;
	/**
	 * loadSoundInfo only ever sets isDownloaded to true, never back to false. While isDownloading
	 * is true, back shows an error instead of finishing.
	 */
	boolean isDownloaded=false,isDownloading=false;
	/**
	 * loadSoundInfo sets it to the local path when downloaded, else to the url; loadFileSize
	 * passes it to ContentLengthTask.
	 */
	String filePath=null;
	/**
	 * Held in a field so code outside this method can reach the running task.
	 */
	FileDownloadTask downloadTask=null;
	boolean isSeeking=false;
	/**
	 * progressRunnable must stay one object, because removeCallbacks only clears posts of that
	 * same instance.
	 */
	private final Handler handler=new Handler();
	private final Runnable progressRunnable=new PlaySoundRefresh(this);

	/**
	 * Name is id_categoryId_maddahId_ followed by the url's extension, as ActivityPlayVideo names it;
	 * id 12, categoryId 7, maddahId 3 gives soundsDir/12_7_3_ plus getFileExtension(url). Any exception returns null.
	 */
	public static String buildFilePath(SoundInfo sound) {
		// Stays null if building the name throws, for example when sound is null.
		String filePath = null;
		try {
			String fileName = sound.id + "_" + sound.categoryId + "_" + sound.maddahId + "_" + AppUtils.getFileExtension(sound.url);
			filePath = G.soundsDir + "/" + fileName;
		} catch (Exception localException) {
		}
		return filePath;
	}

	/**
	 * The callback is told the destination path; the task takes its paths from its constructor, so
	 * execute gets an empty array.
	 */
	final void copyFile(String from,String to) {
		PlaySoundCopyResult callback = new PlaySoundCopyResult(this, to);
		new FileCopyTask(callback, from, to).execute(new String[0]);
	}

	/**
	 * The task is stored in downloadTask before it starts; its listener gets both tempPath and
	 * savePath.
	 */
	final void downloadSoundWithName(String url,String tempPath, String savePath) {
		PlaySoundDownloadProgress listener =new PlaySoundDownloadProgress(this,tempPath, savePath);
		this.downloadTask = new FileDownloadTask(listener,url, tempPath);
		this.downloadTask.execute(new String[0]);
	}

	/**
	 * The size is queried only for a sound not yet downloaded and only while the network is up;
	 * otherwise the size text is hidden.
	 */
	private void loadFileSize() {
		if ((!isDownloaded) && (AppUtils.isNetworkAvailable(G.currentActivity))) {
			FileSizeListener listener =new FileSizeListener(this);
			new ContentLengthTask(listener, filePath).execute(new String[0]);
			return;
		}
		this.fileSizeText.setVisibility(View.INVISIBLE);
	}

	/**
	 * Adds a likes row for this sound_id; isLiked then finds any such row, and unlikeSound deletes
	 * all of them.
	 */
	final void likeSound(int id)
	{
		G.database.execSql("insert into likes (sound_id) VALUES ('" + id + "')");
	}

	private void setupDeleteButton() {
		findViewById(R.id.imgAdsDelete).setOnClickListener(new HideAdadClickListener(this));
	}

	void unlikeSound(int id) {
		G.database.execSql("Delete From likes where sound_id='" + id + "'");
	}
	
	/**
	 * Uses the same name rule as buildFilePath and is true only if that file exists; any exception
	 * gives false. It shares its name with the field.
	 */
	private static boolean isDownloaded(SoundInfo sound) {
		try {
			String fileName = sound.id + "_" + sound.categoryId + "_" + sound.maddahId + "_" + AppUtils.getFileExtension(sound.url);
			File file = new File(G.soundsDir + "/" + fileName);
			return file.exists();
		} catch (Exception localException) {
			return false;
		}
	}

	/**
	 * Returns only the file name part of buildFilePath's result, or null if building it throws.
	 */
	static String getFileKey(SoundInfo sound) {
		String fileName=null;
		try {
			fileName = sound.id + "_" + sound.categoryId + "_" + sound.maddahId +
					"_" + AppUtils.getFileExtension(sound.url);
			return fileName;
		} catch (Exception localException) {
		}
		return fileName;
	}
	

	/**
	 * position must be a valid index into G.sounds.
	 */
	private void loadSoundInfo() {
		this.sound = (SoundInfo) G.sounds.get(this.position);
		this.titleText.setText(this.sound.title);
		// maddahId is the key into the maddaha table and fills the maddah text.
		if (this.sound.maddahId > 0) {
			Cursor maddahData = G.database.select("maddaha", "id='" + this.sound.maddahId + "' ");
			// The header image and maddah text are set only when the row is found; otherwise they
			// keep their layout values.
			if ((maddahData != null) && (maddahData.getCount() > 0)) {
				maddahData.moveToFirst();
				// A failed asset image load is swallowed, so the maddah name is still set.
				try {
					Bitmap imageBmp = AppUtils.loadAssetBitmap(G.appContext, "maddaha/" +
							maddahData.getString(maddahData.getColumnIndex("img")));
					this.headerImage.setImageBitmap(imageBmp);
				} catch (Exception localException) {
				}
				this.maddahText.setText(G.appContext.getString(R.string.maddah) + " " +
						maddahData.getString(maddahData.getColumnIndex("name")));
			}
			if (maddahData != null)
				maddahData.close();
		} else {
			this.maddahText.setVisibility(View.GONE);
		}
		if (this.sound.categoryId > 0) {
			Cursor categoryData = G.database.select("cat_sounds", "id='" + this.sound.categoryId + "' ");
			if ((categoryData != null) && (categoryData.getCount() > 0)) {
				categoryData.moveToFirst();
				// Label plus parent title plus " - " plus own title when a parent exists, else
				// label plus a space plus own title. For example, label L, parent Music and own
				// Piano give "LMusic - Piano".
				int parentId = categoryData.getInt(categoryData.getColumnIndex("parent_id"));
				String categoryTitle = G.appContext.getString(R.string.category);
				if (parentId > 0) {
					Cursor parentData = G.database.select("cat_sounds", "id='" + parentId + "' ");
					if ((parentData != null) && (parentData.getCount() > 0)) {
						parentData.moveToFirst();
						categoryTitle = categoryTitle + parentData.getString(parentData.getColumnIndex("title")) + " - ";
					}
					if (parentData != null)
						parentData.close();
				} else {
					categoryTitle = categoryTitle + " ";
				}
				categoryTitle = categoryTitle + categoryData.getString(categoryData.getColumnIndex("title"));
				this.categoryText.setText(categoryTitle);
			}
			if (categoryData != null)
				categoryData.close();
		} else {
			this.categoryText.setVisibility(View.GONE);
		}
		// The count comes from the SoundInfo and is not recounted from the likes table.
		this.likeCountText.setText("" + this.sound.likeCount);
		// The dislike selector shows for a sound that is already liked.
		if (isLiked(this.sound.id)) {
			this.likeImage.setImageResource(R.drawable.btn_sound_dislike_selector);
		} else {
			this.likeImage.setImageResource(R.drawable.btn_sound_like_selector);
		}
		// isDownloaded here means a local file exists; it selects the file path over the url below.
		if (isDownloaded(this.sound)) {
			this.isDownloaded = true;
		}
		// a downloaded sound plays from the local file, otherwise from its url
		if (this.isDownloaded) {
			this.downloadImage.setVisibility(View.GONE);
			this.filePath = buildFilePath(this.sound);
		} else {
			this.downloadImage.setOnClickListener(new PlaySoundDownloadClick(this));
			this.filePath = this.sound.url;
		}
	}

	/**
	 * True when at least one likes row matches; a failing query gives false.
	 */
	static boolean isLiked(int id) {
		try {
			Cursor likedData = G.database.select("likes","sound_id='" + id + "'");
			if ((likedData != null) && (likedData.getCount() > 0)) {
				likedData.close();
				return true;
			}
			if (likedData != null)
				likedData.close();
			return false;
		} catch (Exception localException) {
		}
		return false;
	}

	/**
	 * OK, cancel and close each get a listener holding this activity and the dialog.
	 */
	final void showCancelDownloadDialog() {
		CustomDialog dialog = new CustomDialog(this, R.style.DialogAnimation);
		dialog.messageText.setText(G.appContext.getResources().getString(R.string.downloadingCancelDesc));
		dialog.okButton.setTexts(G.appContext.getResources().getString(R.string.ok));
		dialog.cancelButton.setTexts(G.appContext.getResources().getString(R.string.cancel));
		dialog.okButton.setOnClickListener(new PlaySoundCancelClick(this,dialog));
		dialog.cancelButton.setOnClickListener(new PlaySoundDismissClick(this,dialog));
		dialog.closeButton.setOnClickListener(new PlaySoundCloseClick(this,dialog));
		dialog.show();
	}

	/**
	 * Releases any current player first, then queues PlaySoundStartRunnable with seekPosition 100
	 * ms later.
	 */
	final void playSoundAt(int seekPosition) {
		stopPlayback();
		G.mainHandler.postDelayed(new PlaySoundStartRunnable(this,seekPosition), 100L);
	}

	final void showDownloadingError() {
		G.mainHandler.post(new PlaySoundErrorToast(this));
	}

	final void updateDownloadUi() {
		G.mainHandler.post(new PlaySoundDownloadUpdate(this));
	}

	/**
	 * Removing first leaves at most one pending progressRunnable, so repeated calls never stack
	 * updates.
	 */
	final void startProgressUpdates()
	{
		handler.removeCallbacks(progressRunnable);
		seekBar.setProgress(G.player.getCurrentPosition());
		handler.postDelayed(progressRunnable, 500L);
	}

	private void stopProgressUpdates() {
		handler.removeCallbacks(progressRunnable);
	}

	/**
	 * After stop, reset and release, G.player becomes null, so later null checks see no player.
	 * playingIndex -1 breaks the position match that onCreate uses to reattach. The play icon is
	 * reset even when there was no player.
	 */
	final void stopPlayback() {
		if (G.player != null) {
			G.player.stop();
			G.player.reset();
			G.player.release();
			G.player = null;
			seekBar.setProgress(0);
			stopProgressUpdates();
			G.playingIndex = -1;
		}
		playImage.setImageResource(R.drawable.btn_media_play_selector);
	}

	/**
	 * The player object is kept, but playingIndex becomes -1, so a new screen for this position
	 * will not reattach progress.
	 */
	final void pausePlayback() {
		if (G.player != null) {
			G.player.pause();
			G.playingIndex = -1;
			stopProgressUpdates();
		}
		playImage.setImageResource(R.drawable.btn_media_play_selector);
	}

	final void showRatingDialog() {
		G.mainHandler.post(new RatingDialogTask(this));
	}

	/**
	 * Needs the network and the store package, and otherwise shows a toast. It opens the store's
	 * details page for this package with an EDIT intent. Launch failures are swallowed.
	 */
	static void rateApp() {
	    if (AppUtils.isNetworkAvailable(G.currentActivity)) {
	      if (AppUtils.isPackageInstalled(G.appContext, "com.farsitel.bazaar")) {
	        // NEW_TASK is needed when starting from the application context.
	        Intent bazaarIntent = new Intent("android.intent.action.EDIT");
	        bazaarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        try {
	          bazaarIntent.setData(Uri.parse("bazaar://details?id=" + G.appContext.getPackageName()));
	          G.appContext.startActivity(bazaarIntent);
	          // If the address equals the key 138 value, it and the stored preference become the
	          // key 17321 value, which onResume treats as a finished rating.
	          if (G.serverAddress.equals(AesCrypto.encryptHex("http://sample-host.example", "138"))) {
	            G.serverAddress = AesCrypto.encryptHex("http://sample-host.example", "17321");
	            G.prefsEditor.putString("14826b4e97496bf22fbd24dba72be3dff", AesCrypto.encryptHex("http://sample-host.example", "17321"));
	            G.prefsEditor.commit();
	          }
	        } catch (ActivityNotFoundException localActivityNotFoundException) {
	        } catch (Exception localException) {
	        }
	      }
	      else {
	        G.showToast(R.string.bazaarNotInstalled, 2, false);
	      }
	    }
	    else {
	      G.showToast(R.string.connectToNet, 2, false);
	    }
	}

	/**
	 * Switches the address and its preference to the key 9845 value, so the next onResume no
	 * longer matches the key 17321 value and the rated toast shows once.
	 */
	private void saveRatingSuccess() {
		try {
			G.serverAddress = AesCrypto.encryptHex("http://sample-host.example", "9845");
			G.prefsEditor.putString("14826b4e97496bf22fbd24dba72be3dff", G.serverAddress);
			G.prefsEditor.commit();
		} catch (Exception e) {
			
		}
	}

	@Override
	public void onBackPressed() {
	    // When isDownloading, back only posts PlaySoundErrorToast and the activity stays open.
	    if (this.isDownloading)
	      showDownloadingError();
	    else {
	      // Only the progress updates stop; the player keeps playing after finish.
	      if ((G.player != null) && (G.player.isPlaying())) {
	        stopProgressUpdates();
	      }
	      finish();
	    }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_play_sound);
	    // The Interstitial call runs only while G.enabled is true, and the flag is cleared right
	    // after.
	    if(G.enabled){
			Meltefen.Interstitial(this);
			G.enabled = false;
		}
	    this.headerImage = ((ImageView)super.findViewById(R.id.imgHeader));
	    this.titleText = ((TextView)super.findViewById(R.id.txtSoundTitle));
	    this.maddahText = ((TextView)super.findViewById(R.id.txtSoundMaddah));
	    this.categoryText = ((TextView)super.findViewById(R.id.txtSoundCategory));
	    this.likeImage = ((ImageView)super.findViewById(R.id.imgSoundLike));
	    this.likeCountText = ((TextView)super.findViewById(R.id.txtSoundLikeCount));
	    this.downloadProgressText = ((TextView)super.findViewById(R.id.txtDownlodProgress));
	    this.playImage = ((ImageView)super.findViewById(R.id.imgPlay));
	    this.stopImage = ((ImageView)super.findViewById(R.id.imgStop));
	    this.downloadImage = ((ImageView)super.findViewById(R.id.imgDownload));
	    this.backImage = ((ImageView)super.findViewById(R.id.imgBack));
	    this.nextImage = ((ImageView)super.findViewById(R.id.imgNext));
	    this.fileSizeText = ((TextView)super.findViewById(R.id.txtFileSize));
	    this.seekBar = ((SeekBar)super.findViewById(R.id.sbSound));
	    this.seekBar.setOnSeekBarChangeListener(new PlaySoundSeekListener(this));
	    Bundle extras = getIntent().getExtras();
	    // Without a position extra, loadSoundInfo is skipped and position stays 0.
	    if ((extras != null) && (extras.containsKey("position"))) {
	      this.position = extras.getInt("position");
	      loadSoundInfo();
	    }
	    // Reattaches to a player still playing this same position: the seek bar max becomes its
	    // duration, progress updates restart, and the pause icon shows.
	    if ((G.player != null) && (G.playingIndex == this.position) && (G.player.isPlaying())) {
	      this.seekBar.setMax(G.player.getDuration());
	      startProgressUpdates();
	      this.playImage.setImageResource(R.drawable.btn_media_pause_selector);
	    }
	    this.likeImage.setOnClickListener(new LikeClickListener(this));
	    this.playImage.setOnClickListener(new PlayPauseClickListener(this));
	    this.stopImage.setOnClickListener(new StopSoundClickListener(this));
	    this.nextImage.setOnClickListener(new NextSoundClickListener(this));
	    this.backImage.setOnClickListener(new PreviousSoundClickListener(this));
	    loadFileSize();
	    setupDeleteButton();
	  }

	  /**
	   * Sets G.currentActivity on every resume, then finishes the rating flow when the key 17321
	   * value is present; any exception here is only printed.
	   */
	  @Override
	  public void onResume() {
	    super.onResume();
	    G.currentActivity = this;
	    try {
	      if (G.serverAddress.equals(AesCrypto.encryptHex("http://sample-host.example", "17321"))) {
	        saveRatingSuccess();
	        G.showToast(R.string.rated_success, 2, true);
	      }
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
}
