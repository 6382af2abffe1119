/*
 * Runnable that hands control back to its animator so that the pending animations start.
 */
package com.raltaria.view;

/**
 * Posted to the view to start the pending batch on its next frame.
 */
class HoneycombStartRunnable implements Runnable {
	final HoneycombAnimatorImpl owner;

	HoneycombStartRunnable(HoneycombAnimatorImpl owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.startAnimations();
	}
}
