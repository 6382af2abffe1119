/*
 * Listener for ActivityReadMessage's read report. It ignores the reply, so success and failure
 * change nothing.
 */
package com.obnoro.notificationads;

class ReadStatusCallback implements ResponseListener {
	final ActivityReadMessage activity;

	ReadStatusCallback(ActivityReadMessage act) {
		this.activity = act;
	}

	@Override
	public void onResult(String sr, Boolean status) {
	}

}
