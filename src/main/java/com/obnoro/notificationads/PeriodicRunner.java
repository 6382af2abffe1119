/*
 * Loop for periodic PostRequests: sends once, sleeps intervalMs, and repeats while running is
 * true.
 */
package com.obnoro.notificationads;

class PeriodicRunner implements Runnable {
	final PostRequest request;

	PeriodicRunner(PostRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		while(request.running) {
			try {
				request.sendOnce();
				// An interrupt only cuts the current sleep short; the loop ends only when running
				// becomes false.
				Thread.sleep(request.intervalMs);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
