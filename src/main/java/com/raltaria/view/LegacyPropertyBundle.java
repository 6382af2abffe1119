/*
 * Adds no fields or behaviour; cancelProperty works exactly as it does in the parent.
 */
package com.raltaria.view;

import java.util.ArrayList;

/**
 * The deltas one running legacy animator applies; the same holder as the Honeycomb one.
 */
class LegacyPropertyBundle extends HoneycombPropertyBundle {

	LegacyPropertyBundle(int propertyMask, ArrayList properties) {
		super(propertyMask, properties);
	}
}
