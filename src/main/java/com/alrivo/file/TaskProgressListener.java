/*
 * Callback pair for a task that reports percent progress and then its outcome.
 */
package com.alrivo.file;

/**
 * Progress of a task in percent, then its end and whether it succeeded.
 */
public interface TaskProgressListener {
	void onProgress(Object param, Integer progress);
	void onResult(Object param, Boolean result);
}
