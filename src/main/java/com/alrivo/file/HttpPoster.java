/*
 * Sends a form POST with paired parameters to a URL on worker threads and passes the reply text or
 * an error label to a ResponseListener. It is set up with chained setters and then start(). By
 * default start() runs a PollRunnable that resends every timeoutMs; otherwise it sends once.
 * SendRunnable reads the url, params and listener fields directly, so they must be set before
 * start().
 */
package com.alrivo.file;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alrivo.moharamsounds.G;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class HttpPoster {

	ResponseListener listener;
	String url;
	/**
	 * Names and values are matched by index when the request body is built.
	 */
	ArrayList paramNames=new ArrayList(),paramValues=new ArrayList();
	int timeoutMs = 60*1000; 
	private boolean periodic=true;
	ArrayList params = new ArrayList();
	private int networkType;
	boolean running=true;

	String readStream(InputStream in) {
		BufferedReader reader = null;
		reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				// Each line gets a trailing newline, so a non-empty reply always ends with one. A
				// read error returns whatever was read so far.
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	private int getNetworkType(){
		ConnectivityManager connManager = (ConnectivityManager) G.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getActiveNetworkInfo();
		// 0 means no connected network, 1 Wi-Fi, 2 mobile.
		int networkType=0;
		if(mWifi != null && mWifi.isConnected())
			if(mWifi.getType()==ConnectivityManager.TYPE_WIFI)
				networkType=1;
			else if(mWifi.getType()==ConnectivityManager.TYPE_MOBILE)
				networkType=2;
		return networkType;
	}

	public HttpPoster start(){
		if(periodic)
			new Thread(new PollRunnable(this)).start();
		else
			sendRequest();
		return this;
	}

	public HttpPoster setListener(ResponseListener listener){
		this.listener=listener;
		return this;
	}

	public HttpPoster setPeriodic(Boolean periodic){
		this.periodic=periodic;
		return this;
	}

	public HttpPoster setUrl(String url){
		this.url=url;
		return this;
	}

	public HttpPoster setParamNames(ArrayList paramNames) {
		this.paramNames = paramNames;
		return this;
	}

	public HttpPoster setParamValues(ArrayList paramValues) {
		this.paramValues = paramValues;
		return this;
	}

	public void sendRequest(){
		int networkType = getNetworkType();
		// No request is sent without a connection. The second test also skips mobile networks when
		// the networkType field holds 2.
		if(networkType==0 || (this.networkType==2 && networkType==2))
			return;
		new Thread(new SendRunnable(this)).start();
	}

}
