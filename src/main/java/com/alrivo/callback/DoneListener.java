package com.alrivo.callback;

/**
 * Callback for a download that reports its start, its progress, then its end: null on success
 * or why it failed.
 */
public interface DoneListener {
	void onStart();
	void onProgress(int progress);
	void onFinish(String error);
}
