/*
 * Shows a paged grid of server wallpapers and a photo panel for the selected item. onCreate binds
 * the views and requests the first page if a network is available. WallpaperListRequest callbacks
 * and the scroll loader grow the shared static list, and the show*State methods switch the visible
 * layout through G.mainHandler. From the panel, fetchWallpaper downloads a file and copyFile
 * reports its result, while setDownloading and setDownloaded flip flags on an item and refresh the
 * grid. setAsWallpaper passes the saved file to a system chooser.
 */
package com.alrivo.moharamsounds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrivo.file.FileCopyTask;
import com.alrivo.file.FileDownloadTask;
import com.alrivo.file.WallpaperListRequest;
import com.alrivo.model.WallpaperItem;
import com.alrivo.network.AppUtils;
import com.alrivo.ringtone.WallpaperAdapter;
import com.alrivo.view.CustomDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class ActivityWallpaper extends ActivityEnhanced
{
	/**
	 * Static, so the list outlives any one activity. Each onCreate wraps this same list in a new
	 * adapter, and loadWallpapers with clear set to true empties it.
	 */
	static ArrayList wallpapers = new ArrayList();
	ArrayAdapter adapter;
	TextView downloadProgressText;
	boolean loading = false;
	private GridView gridView;
	ImageView downloadButton;
	LinearLayout notFoundLayout;
	LinearLayout reloadLayout;
	RelativeLayout contentLayout;
	ProgressBar loadingBar;
	LinearLayout statusLayout;
	/**
	 * Must be set before showPhotoView or setAsWallpaper is called, because both dereference it.
	 */
	WallpaperItem selectedItem = null;
	int selectedIndex = 0;
	int pageSize = 30;
	int currentPage = 0;
	/**
	 * Read by onBackPressed to decide whether back closes the panel or leaves the screen.
	 */
	boolean photoViewVisible = false;
	LinearLayout photoLayout;
	private ImageView photoView;
	private ImageView setWallpaperButton;
	private ImageView exitButton;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;


	/**
	 * The OK button passes index to WallpaperDeleteClick; cancel and close each get their own
	 * dismiss listener.
	 */
	final void showDeleteDialog(final int index)
	{
		final CustomDialog dialog = new CustomDialog(G.currentActivity, R.style.DialogAnimation);
		dialog.messageText.setText(G.appContext.getResources().getString(R.string.delete_file));
		dialog.okButton.setTexts(G.appContext.getResources().getString(R.string.ok));
		dialog.cancelButton.setTexts(G.appContext.getResources().getString(R.string.cancel));
		dialog.okButton.setOnClickListener(new WallpaperDeleteClick(this, index, dialog));
		dialog.cancelButton.setOnClickListener(new WallpaperDialogDismiss(this, dialog));
		dialog.closeButton.setOnClickListener(new WallpaperCancelDismiss(this, dialog));
		dialog.show();
	}

	/**
	 * The request offset is wallpapers.size(), taken after the optional clear. With clear set it
	 * starts at 0; with 30 items already loaded, the next request asks from offset 30. The header
	 * is shown through the main handler.
	 */
	void loadWallpapers(Boolean clear, boolean showHeader){
		if (showHeader)
			G.mainHandler.post(new WallpaperShowHeader(this));
		WallpaperListCallback callback = new WallpaperListCallback(this, clear);
		if (clear)
			wallpapers.clear();

		WallpaperListRequest request = new WallpaperListRequest(callback, G.appContext.getPackageName(), wallpapers.size());
		request.send();
	}

	/**
	 * Downloads imageUrl to tempFile; the progress callback also receives destFile and the grid
	 * index.
	 */
	final void fetchWallpaper(String imageUrl, String tempFile, String destFile, final int index)
	{
		WallpaperDownloadProgress callback = new WallpaperDownloadProgress(this, index, tempFile, destFile);
		// All inputs go through the constructor, so execute receives an empty array.
		FileDownloadTask task = new FileDownloadTask(callback, imageUrl, tempFile);
		task.execute(new String[0]);
	}

	final void copyFile(String sourceFile, String destFile, int index)
	{
		// The copy result comes back through WallpaperDownloadResult along with the grid index.
		WallpaperDownloadResult resultTask = new WallpaperDownloadResult(this, index);
		new FileCopyTask(resultTask, sourceFile, destFile).execute(new String[0]);
	}

	/**
	 * Changes the item at position in place and writes it back; throws if position is outside the
	 * list.
	 */
	void setDownloading(boolean downloading, int position)
	{
		WallpaperItem item = (WallpaperItem)wallpapers.get(position);
		item.downloading = downloading;
		wallpapers.set(position, item);
		adapter.notifyDataSetChanged();
	}

	private void bindDeleteButton(){
		findViewById(R.id.imgAdsDelete).setOnClickListener(new WallpaperAdadHideClick(this));
	}

	private void configureImageOptions(int defaultImageResId)
	{
		// The same drawable stands in while loading, for an empty URI and on failure. Images are
		// cached in memory but not on disk, scaled exactly, and EXIF orientation is honoured.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(defaultImageResId).showImageForEmptyUri(defaultImageResId).showImageOnFail(defaultImageResId).cacheOnDisk(false).considerExifParams(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).cacheInMemory(true).build();
	}

	/**
	 * Same pattern as setDownloading; a position outside the list throws before the adapter is
	 * notified.
	 */
	final void setDownloaded(boolean downloaded, int position)
	{
		WallpaperItem item = (WallpaperItem)wallpapers.get(position);
		item.downloaded = downloaded;
		wallpapers.set(position, item);
		adapter.notifyDataSetChanged();
	}

	final void showPhotoView()
	{
		// Views are looked up again on every call, which also sets photoViewVisible and picks the
		// download button icon from the current item.
		bindPhotoViews();
		photoLayout.setVisibility(View.VISIBLE);
		// With a null link the panel opens with no image loaded; loader exceptions are printed
		// only in debug mode.
		if (selectedItem.link != null) {
			try {
				// Requests a 200 by 200 crop of the item's link instead of the full image.
				String url = "http://ws.studio.example/imageCrop.php?src=" + selectedItem.link + "&w=200&h=200&zc=1";
				imageLoader.displayImage(url, photoView, displayOptions, new WallpaperImageLoadListener(this));
			}
			catch (Exception e){
				if (G.DEBUG)
					e.printStackTrace();
			}
		}

	}

	private void bindPhotoViews()
	{
		photoViewVisible = true;
		photoLayout = ((LinearLayout)findViewById(R.id.llViewPhoto));
		photoView = ((ImageView)findViewById(R.id.imgPhoto));
		downloadButton = ((ImageView)findViewById(R.id.imgDownload));
		// A downloaded item shows the delete icon and any other shows the download icon;
		// WallpaperPrimaryClick handles the click in both cases.
		if (selectedItem.downloaded)
			downloadButton.setImageResource(R.drawable.btn_delete_selector);
		else
			downloadButton.setImageResource(R.drawable.btn_download_selector);
		downloadButton.setOnClickListener(new WallpaperPrimaryClick(this));
		downloadProgressText = ((TextView)findViewById(R.id.txtDownlodProgress));
		setWallpaperButton = ((ImageView)findViewById(R.id.imgSetAsWallpaper));
		setWallpaperButton.setOnClickListener(new WallpaperSecondaryClick(this));
		exitButton = ((ImageView)findViewById(R.id.imgExitDialog));
		exitButton.setOnClickListener(new WallpaperCloseClick(this));
	}

	final void setAsWallpaper()
	{
		try
		{
			// Assumes the file was saved as wallpaperDir/fileName. ATTACH_DATA with image/jpeg
			// lets the user choose an app to apply it, and any failure is only printed.
			Uri fileUri = Uri.fromFile(new File(G.wallpaperDir + "/" + selectedItem.fileName));
			Intent intent = new Intent("android.intent.action.ATTACH_DATA");
			intent.addCategory("android.intent.category.DEFAULT");
			intent.setDataAndType(fileUri, "image/jpeg");
			intent.putExtra("mimeType", "image/jpeg");
			startActivity(Intent.createChooser(intent, "Set as:"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	final void showReloadState()
	{
		// Each of these three methods posts its view change to G.mainHandler rather than changing
		// views in the caller.
		G.mainHandler.post(new WallpaperShowReloadState(this));
	}

	final void showListState()
	{
		G.mainHandler.post(new WallpaperShowListState(this));
	}

	final void showNotFoundState()
	{
		G.mainHandler.post(new WallpaperShowNotFoundState(this));
	}
	
	public void onBackPressed()
	{
		// Back first closes an open photo panel; only a second back returns to ActivityHome.
		if (photoViewVisible){
	    	photoViewVisible = false;
	    	photoLayout.setVisibility(View.GONE);
		}
		else {
			G.launchActivity(ActivityHome.class, true);
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		statusLayout = ((LinearLayout)findViewById(R.id.llStatus));
		contentLayout = ((RelativeLayout)findViewById(R.id.llContent));
		loadingBar = ((ProgressBar)findViewById(R.id.nexPageLoading));
		notFoundLayout = ((LinearLayout)findViewById(R.id.llNotFound));
		reloadLayout = ((LinearLayout)findViewById(R.id.llReload));
		reloadLayout.setOnClickListener(new WallpaperTabClick(this));
		gridView = ((GridView)findViewById(R.id.gvWallpapers));
		adapter = new WallpaperAdapter(wallpapers);
		gridView.setAdapter(adapter);
		// Scrolling drives loading of the following pages.
		gridView.setOnScrollListener(new WallpaperScrollLoader(this));
		gridView.setOnItemClickListener(new WallpaperItemClick(this));
		imageLoader = ImageLoader.getInstance();
		configureImageOptions(R.drawable.ic_default_img);
		bindDeleteButton();
		// Without a network the first page is never requested; the reload state and a short
		// toast are shown instead.
		if (AppUtils.isNetworkAvailable(this))
			loadWallpapers(true, false);
		else {
			showReloadState();
			G.showToast(R.string.connectToNet, 2, false);
		}
	}
}
