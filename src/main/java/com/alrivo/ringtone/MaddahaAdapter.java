/*
 * Lists MaddahItem rows, inflating each row layout once and keeping a MaddahaViewHolder in the
 * view's tag, so recycled rows skip both the inflate and the view lookups.
 */
package com.alrivo.ringtone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alrivo.model.MaddahItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;

import java.util.ArrayList;

public class MaddahaAdapter extends ArrayAdapter<MaddahItem> {
	
	public MaddahaAdapter(ArrayList<MaddahItem> list) {
		super(G.appContext, R.layout.adapter_maddaha, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaddahItem currentItem = getItem(position);
		MaddahaViewHolder holder;

		if (convertView == null) {
			// Passing parent with false applies the parent's layout params without attaching the
			// row; the list attaches it itself.
			convertView = G.inflater.inflate(R.layout.adapter_maddaha,
					parent, false);
			holder = new MaddahaViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (MaddahaViewHolder) convertView.getTag();
		}
		holder.bind(this, currentItem, position);

		return convertView;
	}
}
