/*
 * Renders MenuItem rows in an ArrayAdapter, filling each row's text and icon and showing a live
 * marker only when live checking is enabled and the item is flagged live.
 */
package br.com.velrerix.presentation.base.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import br.com.velrerix.models.MenuItem;
import br.com.velrerix.pibmontenegro.R;

import java.util.List;

public class MenuItemAdapter extends ArrayAdapter<MenuItem> {
    /**
     * Off by default, so no live marker shows until setLiveCheckEnabled(true).
     */
    protected boolean liveCheckEnabled = false;

    private int layoutResId;
    private Context context;
    private List<MenuItem> items;

    public MenuItemAdapter(Context context, int layoutResourceId, List<MenuItem> items) {
        super(context, layoutResourceId, items);
        layoutResId = layoutResourceId;
        this.context = context;
        this.items = items;
    }

    public boolean isLiveCheckEnabled() {
        return liveCheckEnabled;
    }

    public void setLiveCheckEnabled(boolean liveCheckEnabled) {
        this.liveCheckEnabled = liveCheckEnabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            // Inflates only when there is no recycled row; the cast requires the context to be an
            // Activity.
            row = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);

        }

        MenuItem item = items.get(position);

        // Both branches set visibility because a recycled row may still show the previous item's
        // marker.
        if (liveCheckEnabled && item.isLive) {
            row.findViewById(R.id.item_live_check).setVisibility(View.VISIBLE);
        } else {
            row.findViewById(R.id.item_live_check).setVisibility(View.GONE);
        }

        TextView drawerItemName = row.findViewById(R.id.item_text);
        drawerItemName.setText(item.title);

        ImageView imageView = row.findViewById(R.id.item_image);
        // item.image is used as a drawable resource id, resolved through AppCompatResources.
        imageView.setImageDrawable(AppCompatResources.getDrawable(this.context, item.image));
        return row;
    }
}
