package com.alrivo.callback;

/**
 * bytesRead is a long, so counts past 2 GB don't overflow an int.
 */
public interface ProgressListener {
	void onBytes(long bytesRead);
}
