package com.obnoro.notificationads;

class PeriodicRunner implements Runnable {
	final PostRequest app;

	PeriodicRunner(PostRequest ins) {
		this.app = ins;
	}

	@Override
	public void run() {
		while(app.running) {
			try {
				app.sendOnce();
				Thread.sleep(app.intervalMs);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
