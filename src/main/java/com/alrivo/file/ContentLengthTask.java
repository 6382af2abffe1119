/*
 * Reads the size of a remote resource on a background thread and hands it to a
 * ContentLengthListener on the UI thread. It uses the url given to the constructor, not the
 * execute() arguments. On any failure the listener still gets the stored length, which starts at
 * 0.
 */
package com.alrivo.file;

import android.os.AsyncTask;

import com.alrivo.callback.ContentLengthListener;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.apache.http.conn.ConnectTimeoutException;

public class ContentLengthTask extends AsyncTask<String, Integer, String> {

	private ContentLengthListener callback;
	private String url = "";
	private long contentLength=0;

	public ContentLengthTask(ContentLengthListener callback, String url) {
		this.callback = callback;
		this.url = url;
	}

	@Override
	protected String doInBackground(String... sUrl) {
		HttpURLConnection urlc;
		String ret=null;
		try {
			urlc = (HttpURLConnection) new URL(url).openConnection();
			// getContentLength() connects implicitly and returns -1 when the server sends no
			// length.
			contentLength = urlc.getContentLength();
		} catch (SocketTimeoutException e) {
			ret="failed";
		} catch (ConnectTimeoutException e) {
			ret="failed";
		} catch (Exception e) {
			ret="failed";
		}
		return ret;
	}

	protected void notifyLength(String result) {
		callback.onBytes(contentLength);
	}

	@Override
	protected void onPostExecute(String result) {
		notifyLength(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
