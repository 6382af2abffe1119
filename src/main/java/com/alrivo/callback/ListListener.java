/*
 * Receives either a message string or an untyped ArrayList of items.
 */
package com.alrivo.callback;

import java.util.ArrayList;

public interface ListListener {
	void onMessage(String msg);
	void onItems(@SuppressWarnings("rawtypes") ArrayList items);
}
