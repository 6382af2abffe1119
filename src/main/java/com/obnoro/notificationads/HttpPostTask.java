/*
 * Performs one form-encoded HTTP POST for a PostRequest on whatever thread runs it, then passes
 * the body or a failure to the request's listener. PostRequest.sendOnce runs it on a new thread,
 * so listeners are called off the main thread.
 */
package com.obnoro.notificationads;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

class HttpPostTask implements Runnable {
	final PostRequest req;
	
	HttpPostTask(PostRequest request) {
		this.req = request;
	}

	@Override
	public void run() {
		try {
			BasicHttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, AppConstants.CONN_TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, AppConstants.SO_TIMEOUT);
			HttpClient httpclient = new DefaultHttpClient(httpParams);
			HttpPost httppost = new HttpPost(req.url);
			// The pairs are rebuilt from the two parallel lists on every run, so repeated sends do
			// not pile up old pairs. paramValues must be at least as long as paramNames.
			req.postParams.clear();
			for(int i=0;i<req.paramNames.size();i++){
				req.postParams.add(new BasicNameValuePair(req.paramNames.get(i), req.paramValues.get(i)));
			}
			httppost.setEntity(new UrlEncodedFormEntity(req.postParams, "UTF-8"));
			httppost.setHeader("User-Agent", "MyAppAgent");
			HttpResponse response = httpclient.execute(httppost);
			// The body is read whatever the status code, so an error page also reaches the
			// listener as success.
			String responseString = req.readStream(response.getEntity().getContent());
			if(req.listener!=null)
				req.listener.onResult(responseString, true);
		} catch (ClientProtocolException e) {
			Log.i("errNetworkStatus", "ClientProtocolException");
			if(req.listener!=null)
				req.listener.onResult("", false);
			e.printStackTrace();
		} catch (IOException e) {
			Log.i("errNetworkStatus", "IOException ");
			if(req.listener!=null)
				req.listener.onResult("", false);
			e.printStackTrace();
		} catch (Exception e) {
			Log.i("errNetworkStatus", "Exception");
			if(req.listener!=null)
				req.listener.onResult("", false);
			e.printStackTrace();
		}
	}
	
}
