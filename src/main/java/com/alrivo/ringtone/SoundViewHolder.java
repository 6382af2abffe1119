/*
 * Holds the views of one sound row and fills them from a SoundInfo, choosing the layout from the
 * static ActivitySounds.isOnline flag. In offline rows the delete button is wired to a
 * DeleteButtonListener for the row position. Online rows format their like and download counts
 * with SoundsAdapter.formatCount.
 */
package com.alrivo.ringtone;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrivo.model.SoundInfo;
import com.alrivo.moharamsounds.ActivitySounds;
import com.alrivo.moharamsounds.R;

class SoundViewHolder {
    private ImageView likeIcon;
    private ImageView downloadIcon;
    private ImageView deleteIcon;
    private TextView titleView;
    private TextView likeCountView;
    private TextView downloadCountView;

    public SoundViewHolder(View v) {
        titleView = (TextView) v.findViewById(R.id.txtTitle);
        likeIcon = (ImageView) v.findViewById(R.id.imgSoundLike);
        likeCountView = (TextView) v.findViewById(R.id.txtSoundLikeCount);
        downloadIcon = (ImageView) v.findViewById(R.id.imgSoundDownload);
        downloadCountView = (TextView) v.findViewById(R.id.txtSoundDownloadCount);
        deleteIcon = (ImageView) v.findViewById(R.id.imgDelete);
    }

    /**
     * Offline rows show only the delete button; online rows hide it and show like and download counts.
     */
    public void bind(ArrayAdapter<SoundInfo> adapter, SoundInfo sound, int position) {
        titleView.setText(sound.title);
        // Any non-zero liked value shows the liked icon; the image is set even when the offline
        // branch then hides the icon.
        if (sound.liked == 0)
            likeIcon.setImageResource(R.drawable.ic_not_like);
        else
            likeIcon.setImageResource(R.drawable.ic_liked);

        if (!ActivitySounds.isOnline) {
            // Each branch sets the visibility of every view it controls, because a recycled row
            // may still carry the other branch's state.
            likeIcon.setVisibility(View.INVISIBLE);
            likeCountView.setVisibility(View.INVISIBLE);
            downloadIcon.setVisibility(View.INVISIBLE);
            downloadCountView.setVisibility(View.INVISIBLE);

            deleteIcon.setVisibility(View.VISIBLE);
            // A new listener captures the current position on each bind, replacing the one left
            // from the row's previous item.
            deleteIcon.setOnClickListener(new DeleteButtonListener(this, position));
        } else {
            // GONE frees the delete button's space, while the hidden counts below use INVISIBLE
            // and keep theirs.
            deleteIcon.setVisibility(View.GONE);

            // A count and its icon are visible only when the count is positive.
            if (sound.likeCount > 0) {
                // For example, 1234 likes show as "1.2 k" and 987 likes as "987".
                likeCountView.setText(SoundsAdapter.formatCount(sound.likeCount));
                likeIcon.setVisibility(View.VISIBLE);
                likeCountView.setVisibility(View.VISIBLE);
            } else {
                likeIcon.setVisibility(View.INVISIBLE);
                likeCountView.setVisibility(View.INVISIBLE);
            }
            if (sound.downloadCount > 0) {
                downloadCountView.setText(SoundsAdapter.formatCount(sound.downloadCount));
                downloadIcon.setVisibility(View.VISIBLE);
                downloadCountView.setVisibility(View.VISIBLE);
            } else {
                downloadIcon.setVisibility(View.INVISIBLE);
                downloadCountView.setVisibility(View.INVISIBLE);
            }
        }

    }
}
