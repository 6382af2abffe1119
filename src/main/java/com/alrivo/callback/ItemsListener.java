/*
 * Delivers either a text message or a raw ArrayList of items.
 */
package com.alrivo.callback;

import java.util.ArrayList;

public interface ItemsListener {
	void onMessage(String msg);
	void onItems(@SuppressWarnings("rawtypes") ArrayList list);
}
