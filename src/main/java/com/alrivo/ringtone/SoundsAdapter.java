/*
 * Adapts SoundInfo rows through SoundViewHolder and holds the static helpers those rows use: the
 * delete confirmation dialog, the database delete and the count formatting. The dialog's confirm
 * listener calls deleteFromDatabase and also edits the shared G.sounds list.
 */
package com.alrivo.ringtone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.alrivo.model.SoundInfo;
import com.alrivo.moharamsounds.G;
import com.alrivo.moharamsounds.R;
import com.alrivo.view.CustomDialog;

import java.util.ArrayList;

public class SoundsAdapter extends ArrayAdapter<SoundInfo> {


    public SoundsAdapter(ArrayList<SoundInfo> list) {
        super(G.appContext, R.layout.adapter_sounds, list);
    }

    static void showDeleteDialog(int position) {
        final CustomDialog dialog = new CustomDialog(G.currentActivity, R.style.DialogAnimation);
        dialog.messageText.setText(G.appContext.getResources().getString(R.string.delete_file));
        dialog.okButton.setTexts(G.appContext.getResources().getString(R.string.ok));
        dialog.cancelButton.setTexts(G.appContext.getResources().getString(R.string.cancel));
        // Only the OK button acts on the data; cancel and close just dismiss the dialog.
        dialog.okButton.setOnClickListener(new DeleteConfirmListener(position, dialog));
        dialog.cancelButton.setOnClickListener(new DialogDismissListener(dialog));
        dialog.closeButton.setOnClickListener(new DialogCancelListener(dialog));
        dialog.show();
    }

    static void deleteFromDatabase(int id) {
        try {
            // The id is embedded as a quoted literal, and any exception from the statement is
            // swallowed, so callers get no sign of failure.
            G.database.execSql("Delete From sounds Where id='" + id + "'");
        } catch (Exception ex) {
            ;
        }
    }

    static String formatCount(int count) {
        String countStr = "";
        if (count >= 1000) {
            // Values of 1000 or more are shown in thousands to one decimal, so 1234 gives "1.2 k";
            // String.format uses the default locale, so the decimal separator may be a comma.
            countStr = String.format("%.1f", count / 1000.0);
            countStr += " k";
        } else {
            // Below 1000, negatives included, the number is printed as it is.
            countStr += count;
        }
        return countStr;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SoundInfo currentItem = getItem(position);
        SoundViewHolder holder;

        if (convertView == null) {
            convertView = G.inflater.inflate(R.layout.adapter_sounds,
                    parent, false);
            holder = new SoundViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SoundViewHolder) convertView.getTag();
        }
        holder.bind(this, currentItem, position);

        return convertView;
    }
}
