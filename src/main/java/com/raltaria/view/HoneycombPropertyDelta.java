/*
 * Plain value holder that the animator reads when it applies a queued change.
 */
package com.raltaria.view;

/**
 * One queued property change: the property bit, its start value and the change to apply.
 */
class HoneycombPropertyDelta {
	int property;
	float fromValue;
	float deltaValue;

	HoneycombPropertyDelta(int property, float fromValue, float deltaValue) {
		this.property = property;
		this.fromValue = fromValue;
		this.deltaValue = deltaValue;
	}
}
