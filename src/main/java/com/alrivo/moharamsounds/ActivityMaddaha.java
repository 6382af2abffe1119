/*
 * Lists every maddaha table row, ordered by id, in a ListView backed by a MaddahaAdapter built
 * over the items list. onCreate must create the adapter before loadMaddahaList fills items,
 * because loading ends by notifying it. Back always opens ActivityHome.
 */
package com.alrivo.moharamsounds;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrivo.model.MaddahItem;
import com.alrivo.ringtone.MaddahaAdapter;

import java.util.ArrayList;

public class ActivityMaddaha extends ActivityEnhanced {

	private ArrayAdapter adapter=null;
	ArrayList items=new ArrayList();
	private ListView listView;
	

	private void setupAdsDelete() {
		findViewById(R.id.imgAdsDelete).setOnClickListener(new MaddahaAdadHideClick(this));
	}

	private void loadMaddahaList() {
		// The where clause 1 matches every row, and the ORDER BY rides on it.
		Cursor cursor = G.database.select("maddaha", "1 Order by `id` ASC");
		// A null or empty result leaves items empty and skips the adapter notify.
		if (cursor == null || cursor.getCount() <= 0)
		{
			if (cursor != null)
				cursor.close();
			return;	
		}

		MaddahItem maddahItem;
		while (cursor.moveToNext()) {
			maddahItem = new MaddahItem();
			maddahItem.id = cursor.getInt(cursor.getColumnIndex("id"));
			maddahItem.name = cursor.getString(cursor.getColumnIndex("name"));
			maddahItem.image = cursor.getString(cursor.getColumnIndex("img"));
			items.add(maddahItem);
		}
		cursor.close();
		// Tells the adapter its list changed after the rows were appended.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		G.launchActivity(ActivityHome.class, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maddaha);
		adapter = new MaddahaAdapter(items);
		listView = (ListView)super.findViewById(R.id.lvMaddaha);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MaddahaItemClick(this));
		setupAdsDelete();
		loadMaddahaList();
	}
}
