package com.raltaria.view;

/**
 * One queued property change: the property bit, its start value and the change to apply.
 */
class LegacyPropertyDelta {
	int property;
	float fromValue;
	float deltaValue;

	LegacyPropertyDelta(int property, float fromValue, float deltaValue) {
		this.property = property;
		this.fromValue = fromValue;
		this.deltaValue = deltaValue;
	}
}
