/*
 * Downloads a URL to a file path on a background thread and reports start, percent progress and a
 * result string to a DoneListener. A first connection only reads the content length and is then
 * dropped. After the old file is deleted and free space is checked, a second connection streams
 * the body into the file. A null result means success, while "failed", "lowSpace" and "cancel"
 * mark the other outcomes.
 */
package com.alrivo.file;

import android.os.AsyncTask;

import com.alrivo.callback.DoneListener;
import com.alrivo.network.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

public class FileDownloadTask extends AsyncTask<String, Integer, String> {

	private DoneListener callback;
	private HttpURLConnection urlConnection = null;
	private String url = "", path = "";

	public FileDownloadTask(DoneListener callback, String url, String path) {
		this.callback = callback;
		this.url = url;
		this.path = path;
	}

	@Override
	protected String doInBackground(String... sUrl) {
		InputStream input = null;
		OutputStream output = null;
		HttpURLConnection urlc;
		try {
			int contentSize;
			byte data[];

			urlc = (HttpURLConnection) new URL(url).openConnection();
			contentSize = urlc.getContentLength();
			urlc.disconnect();
			URL url = new URL(this.url);
			urlConnection = (HttpURLConnection) url.openConnection();
			File file = new File(path);
			if (file.exists())
				file.delete();
			long total = 0;
			// An unknown length (-1) or an empty body fails before anything is written, so the
			// progress division never divides by zero.
			if (contentSize <= 0)
				return "failed";
			float freeSpace = AppUtils.freeSpaceMb();

			// freeSpaceMb returns 0 when the storage query fails, so 0 lets the download go ahead.
			// Otherwise at least 20 MB must be free.
			if (freeSpace == 0 || freeSpace >= 20) {
				urlConnection.setConnectTimeout(4000);
				urlConnection.setDoInput(true);

				input = urlConnection.getInputStream();
				if (total == 0)
					output = new FileOutputStream(path);
				else
					output = new FileOutputStream(path, true);
				output = new BufferedOutputStream(output, 1024);
				data = new byte[1024];
				int count;
				while ((count = input.read(data, 0, 1024)) >= 0) {
					// After cancel(), AsyncTask calls onCancelled instead of onPostExecute, so the
					// listener gets no onFinish for this result.
					if (isCancelled())
						return "cancel";
						output.write(data, 0, count);
						total += count;
						if (contentSize > 0)
							publishProgress((int) (total * 100 / contentSize));

				}
			} else
				return "lowSpace";
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			return "failed";
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			return "failed";
		} catch (Exception e) {
			e.printStackTrace();
			return "failed";
		} finally {
			try {
				if (output != null)
					output.close();
				if (input != null)
					input.close();
				if (urlConnection != null)
					urlConnection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
				// Returning here replaces any result from the try block, so a close failure after
				// a full download still reports "failed".
				return "failed";
			}
		}
		return null;
	}

	protected void notifyResult(String result) {
		callback.onFinish(result);
	}

	protected void notifyProgress(Integer... progress) {
		super.onProgressUpdate(progress);
		callback.onProgress(progress[0]);
	}	

	@Override
	protected void onPostExecute(String result) {

		notifyResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		callback.onStart();
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		notifyProgress(progress);
	}
}
