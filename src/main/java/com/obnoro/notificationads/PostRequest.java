/*
 * Builder for a form POST. Callers set parallel name and value lists, the URL, a listener, a
 * context and whether it repeats, then call start. start sends once, or starts a PeriodicRunner
 * thread for periodic requests. Each send checks connectivity and starts an HttpPostTask that
 * reads this object's fields.
 */
package com.obnoro.notificationads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class PostRequest {
	/**
	 * Static, so setAppContext on any request changes the context that every request uses for the
	 * connectivity check.
	 */
	private static Context appContext;
	ArrayList<String> paramNames = new ArrayList<String>();
	ArrayList<String> paramValues = new ArrayList<String>();
	/**
	 * Defaults to periodic; both callers switch it off before start.
	 */
	private boolean periodic = true;
	ArrayList<NameValuePair> postParams = new ArrayList<NameValuePair>();
	String url;
	ResponseListener listener;
	/**
	 * Pause between periodic sends, in milliseconds, read by PeriodicRunner.
	 */
	long intervalMs;
	boolean running=true;
	/**
	 * No setter assigns it. A value of 2 blocks sends while the active network is mobile.
	 */
	private int allowedNetworkType;

	public PostRequest() {
	}

	/**
	 * Appends a newline after every line and closes the stream. A read error returns what was read
	 * up to that point.
	 */
	String readStream(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder strBuilder = new StringBuilder();
		String line;

		try {
			while ((line = reader.readLine()) != null) {
				strBuilder.append(line + "\n");
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		return strBuilder.toString();
	}
	
	// 1: wifi, 2: mobile, 0: not connected
	private int currentNetworkType(){
		// appContext must be set before any send, or this throws.
		ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		
		if(activeNetwork != null && activeNetwork.isConnected()){
			if(activeNetwork.getType()==ConnectivityManager.TYPE_WIFI) return 1;
			else if(activeNetwork.getType()==ConnectivityManager.TYPE_MOBILE) return 2;
		}
		return 0;
	}

	/**
	 * For a non-periodic request, sendOnce runs on the caller's thread but only starts a network
	 * thread, so start returns at once.
	 */
	public PostRequest start(){
		if(periodic)
			new Thread(new PeriodicRunner(this)).start();
		else{
			sendOnce();
		}
		return this;
	}

	public PostRequest setAppContext(Context m) {
		appContext = m;
		return this;
	}

	public PostRequest setListener(ResponseListener l) {
		listener = l;
		return this;
	}

	public PostRequest setPeriodic(Boolean periodic) {
		this.periodic = periodic;
		return this;
	}

	public PostRequest setUrl(String url) {
		this.url = url;
		return this;
	}

	public PostRequest setParamValues(ArrayList<String> vals) {
		this.paramValues = vals;
		return this;
	}

	public PostRequest setParamNames(ArrayList<String> names) {
		this.paramNames = names;
		return this;
	}

	public void sendOnce() {
		int netType = currentNetworkType();
		// Example: wifi (1) sends. No connection (0) drops the request silently without calling
		// the listener. Mobile (2) sends unless allowedNetworkType is 2.
		if(netType!=0 &&
				!(allowedNetworkType==2 && netType==2) ){
			new Thread(new HttpPostTask(this)).start();
		}
	}

}
