/*
 * Opens ActivitySounds for the tapped row of the maddaha list, passing that row's id as "m_id".
 */
package com.alrivo.moharamsounds;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alrivo.model.MaddahItem;

class MaddahaItemClick implements AdapterView.OnItemClickListener {
	final ActivityMaddaha maddaha;
	MaddahaItemClick(ActivityMaddaha activityMaddaha) {
		maddaha = activityMaddaha;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter position indexes maddaha.items directly, so the items list must stay in the
		// same order as the list rows and hold MaddahItem objects.
		MaddahItem item = (MaddahItem) maddaha.items.get(position);
		Bundle bundle = new Bundle();
		bundle.putInt("m_id", item.id); //it's the maddah-id.
		G.launchActivityWithExtras(ActivitySounds.class, bundle, false);
		
	}

}
