/*
 * Caches a row's name and avatar views and fills them from a MaddahItem, loading the avatar as a
 * bitmap from the app's assets.
 */
package com.alrivo.ringtone;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrivo.model.MaddahItem;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.network.AppUtils;

class MaddahaViewHolder {
    private ImageView avatarView;
    private TextView nameView;

    public MaddahaViewHolder(View v) {
        avatarView = (ImageView) v.findViewById(R.id.imgAvatar);
        nameView = (TextView) v.findViewById(R.id.txtName);
    }

    public void bind(ArrayAdapter<MaddahItem> adapter, MaddahItem currentItem, int position) {
        nameView.setText(currentItem.name);

        try {
            // The path is "maddaha/" plus the item's image name; if loading throws, the view keeps
            // whatever image it already shows.
            Bitmap bitmap = AppUtils.loadAssetBitmap(G.appContext, "maddaha/" + currentItem.image);
            avatarView.setImageBitmap(bitmap);
        } catch (Exception ex) {
        }
    }
}
