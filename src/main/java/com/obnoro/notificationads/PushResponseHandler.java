/*
 * Handles the server reply to fetchAdsFromServer, which is expected to be a JSON array of message
 * objects. It inserts each message whose id is not stored yet, with text going to the content
 * column, then has AdNotifier post notifications for every unshown row.
 */
package com.obnoro.notificationads;

import android.database.Cursor;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PushResponseHandler implements ResponseListener {
	final AdNotifier owner;

	PushResponseHandler(AdNotifier owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String sr, Boolean status) {
		Log.i("startPushNotification", sr);
		try {
			// On failure the body is empty and status is false, so nothing is parsed and no
			// notification is shown.
			if (status && sr!=null) {
				JSONArray result = new JSONArray(sr);
				for (int i = 0; i < result.length(); i++) {
					// Each object needs id, title, text, url, desc and type. A missing key throws
					// JSONException, which ends the whole loop and skips showNotifications.
					JSONObject jao = result.getJSONObject(i);
					int msgId = jao.getInt("id");
					String title = jao.getString("title");
					String text = jao.getString("text");
					String url = jao.getString("url");
					String desc = jao.getString("desc");
					int type = jao.getInt("type");
					try {
						// Ids that are already stored are skipped, so a message sent twice is
						// stored and shown once.
						Cursor c = AdNotifier.dbHelper.query(AppConstants.TBL_MESSAGES, AppConstants.CLM_MSG_ID+"='"+msgId+"' ");
						if(c.getCount()==0) {
							// quotes are doubled so server text stays inside the SQL string literals
							AdNotifier.dbHelper.execute("Insert into " + AppConstants.TBL_MESSAGES + " (" 
									+ AppConstants.CLM_MSG_ID + ", " 
									+ AppConstants.CLM_MSG_TITLE + ", " 
									+ AppConstants.CLM_MSG_DESC + ", " 
									+ AppConstants.CLM_MSG_CONTENT + ", " 
									+ AppConstants.CLM_MSG_URL + ", " 
									+ AppConstants.CLM_MSG_TYPE + ") VALUES ('" + msgId + "', '" + title.replace("'", "''") + "', '" + desc.replace("'", "''") + "', '" + text.replace("'", "''") + "', '" + url.replace("'", "''") + "', '" + type + "')");
						}
						c.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Runs on the HttpPostTask thread, so notifications are posted from that thread.
				owner.showUnshownNotifications();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
