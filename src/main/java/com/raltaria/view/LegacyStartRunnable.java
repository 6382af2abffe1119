/*
 * Runnable that calls back into LegacyAnimatorImpl so that the pending animations start.
 */
package com.raltaria.view;

/**
 * Posted to the view to start the pending batch on its next frame.
 */
class LegacyStartRunnable implements Runnable {
	final LegacyAnimatorImpl owner;

	LegacyStartRunnable(LegacyAnimatorImpl owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.startAnimations();
	}
}
