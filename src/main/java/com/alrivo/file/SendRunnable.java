/*
 * Performs one form-encoded POST for an HttpPoster and delivers the outcome to its listener on
 * this worker thread. On every run it rebuilds the parameters from the owner's name and value
 * lists and reads the reply body into a string. Each kind of failure is reported as a fixed label.
 */
package com.alrivo.file;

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

class SendRunnable implements Runnable{

    final HttpPoster owner;

    SendRunnable(HttpPoster owner){
        this.owner=owner;
    }

    @Override
    public void run() {
        try {
            BasicHttpParams httpParameters = new BasicHttpParams();
            // The connect wait and the read wait use the same limit, 60000 ms by default.
            HttpConnectionParams.setConnectionTimeout(httpParameters, owner.timeoutMs);
            HttpConnectionParams.setSoTimeout(httpParameters, owner.timeoutMs);

            HttpClient client = new DefaultHttpClient(httpParameters);
            HttpPost userPost = new HttpPost(owner.url);
            // The list belongs to the owner and is shared by every run, so it is cleared first to
            // drop the previous request's pairs.
            owner.params.clear();

            for(int i=0;i<owner.paramNames.size();i++){
                // paramValues must hold at least as many String entries as paramNames. A shorter
                // list or a different type lands in the generic branch and is reported as
                // "Exception".
                owner.params.add(new BasicNameValuePair((String) owner.paramNames.get(i), (String) owner.paramValues.get(i)));
            }

            userPost.setEntity(new UrlEncodedFormEntity(owner.params, "UTF-8"));
            userPost.setHeader("User-Agent", "MyAppAgent");
            HttpResponse httpResponse = client.execute(userPost);
            String res=owner.readStream(httpResponse.getEntity().getContent());
            client.getConnectionManager().shutdown();
            // The listener runs on this background thread, not on the UI thread.
            if (owner.listener != null)
                owner.listener.onResponse(res);
        } catch (ClientProtocolException e) {
            Log.i("errNetworkStatus","ClientProtocolException");
            if (owner.listener != null)
                owner.listener.onError("ClientProtocolException");
            e.printStackTrace();
        } catch (IOException e) {
            Log.i("errNetworkStatus","IOException ");
            if (owner.listener != null)
                owner.listener.onError("IOException");
            e.printStackTrace();
        } catch (Exception e) {
            Log.i("errNetworkStatus","Exception");
            if (owner.listener != null)
                owner.listener.onError("Exception");
            e.printStackTrace();
        }
    }
}
