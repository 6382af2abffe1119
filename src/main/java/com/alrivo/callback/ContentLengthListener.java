/*
 * Callback that receives the total byte size of some content.
 */
package com.alrivo.callback;

/**
 * contentLength is a long, so sizes past 2 GB don't overflow an int.
 */
public interface ContentLengthListener {
	void onBytes(long contentLength);
}
