/*
 * Gets a message string or an untyped ArrayList of result items.
 */
package com.alrivo.callback;

import java.util.ArrayList;

public interface ResultListener {
	void onMessage(String msg);
	void onItems(@SuppressWarnings("rawtypes") ArrayList list);
}
