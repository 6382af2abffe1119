/*
 * Expands every group of the category screen's expandable list when run; the group count is read
 * from the adapter on each pass.
 */
package com.alrivo.moharamsounds;

class ExpandGroupTask implements Runnable {
	final ActivitySoundsCategory category;
	ExpandGroupTask(ActivitySoundsCategory activitySoundsCategory) {
		category = activitySoundsCategory;
	}

	@Override
	public void run() {
		for (int i = 0; i < category.adapter.getGroupCount(); i++) {
			category.listView.expandGroup(i);
		}
	}

}
