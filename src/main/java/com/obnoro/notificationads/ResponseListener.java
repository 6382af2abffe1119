/*
 * Callback for PostRequest results: the body with true on success, or an empty string with false
 * on failure.
 */
package com.obnoro.notificationads;

public interface ResponseListener {
	public void onResult(String sr, Boolean status);
}
