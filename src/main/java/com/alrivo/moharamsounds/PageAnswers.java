/*
 * Shared base for paged list loaders. A subclass supplies stopPaging and onTaskComplete and gets
 * one object that serves three callback interfaces, all sharing one list.
 */
package com.alrivo.moharamsounds;

import com.alrivo.callback.ItemsListener;
import com.alrivo.callback.ListListener;
import com.alrivo.file.TaskCompleteListener;

import java.util.ArrayList;

/**
 * Hands the answers of a paged list request to the screen's onTaskComplete on the main thread. A
 * page arrives on the request's thread and is added to the list, after the rows of an earlier
 * answer to a new request are dropped. A message completes the request with the list as it is,
 * "ServerError" as a failure; "empty" ends the data, and stopPaging then keeps paging stopped.
 */
abstract class PageAnswers implements TaskCompleteListener, ItemsListener, ListListener {
	private final ArrayList list;
	private final boolean clearFirst;

	PageAnswers(ArrayList list, boolean clearFirst) {
		this.list = list;
		this.clearFirst = clearFirst;
	}

	abstract void stopPaging();

	@Override
	public void onItems(final ArrayList items) {
		// Both callbacks post to G.mainHandler, so the list and the screen are changed on the main
		// thread.
		G.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// With clearFirst set, every page replaces the list and no rows from before
				// remain; without it, each page is appended.
				if (clearFirst) {
					list.clear();
				}
				list.addAll(items);
				onTaskComplete(list, true);
			}
		});
	}

	@Override
	public void onMessage(final String msg) {
		G.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Any message other than "ServerError", including "empty", counts as success, so
				// the screen still shows the rows it has.
				onTaskComplete(list, !msg.equals("ServerError"));
				if (msg.equals("empty")) {
					// stopPaging runs after onTaskComplete, so the screen handles this last answer
					// first.
					stopPaging();
				}
			}
		});
	}
}
