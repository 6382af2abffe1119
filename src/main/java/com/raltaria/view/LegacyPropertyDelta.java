/*
 * Adds nothing; every field and its meaning come from HoneycombPropertyDelta.
 */
package com.raltaria.view;

/**
 * One queued property change of the legacy animator; the same holder as the Honeycomb one.
 */
class LegacyPropertyDelta extends HoneycombPropertyDelta {

	LegacyPropertyDelta(int property, float fromValue, float deltaValue) {
		super(property, fromValue, deltaValue);
	}
}
