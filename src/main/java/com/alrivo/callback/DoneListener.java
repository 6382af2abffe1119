package com.alrivo.callback;

/**
 * Callback for work that reports progress, completion or an error message.
 */
public interface DoneListener {
	void onDone();
	void onProgress(int progress);
	void onError(String msg);
}
