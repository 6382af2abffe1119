package com.raltaria.view;

import java.util.ArrayList;

/**
 * The deltas one running animator applies, with the mask of their property bits.
 */
class LegacyPropertyBundle {
	int propertyMask;
	ArrayList properties;

	LegacyPropertyBundle(int propertyMask, ArrayList properties) {
		this.propertyMask = propertyMask;
		this.properties = properties;
	}

	/**
	 * Drops the delta for this property bit and clears the bit; false when the bundle lacks it.
	 */
	boolean cancelProperty(int property) {
		if((this.propertyMask & property) != 0 && this.properties != null) {
			int count = this.properties.size();
			for(int i = 0; i < count; ++i) {
				LegacyPropertyDelta delta = (LegacyPropertyDelta)this.properties.get(i);
				if(delta.property == property) {
					this.properties.remove(i);
					this.propertyMask &= ~property;
					return true;
				}
			}
		}
		return false;
	}
}
