/*
 * Receives either the reply text or an error label from an HTTP request.
 */
package com.alrivo.file;

public interface ResponseListener {
	void onResponse(String result);
	void onError(String error);
}
