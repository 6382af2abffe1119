/*
 * Reports how an operation ended, as an error message or a success message.
 */
package com.alrivo.callback;

public interface ErrorListener {
	void onError(String message);
	void onSuccess(String message);
}
