/*
 * Binds ImageItem rows from the list given at construction, held as given, to cells built from
 * image_grid_item. Each bind sets the thumbnail and check state, then attaches fresh click
 * handlers that capture this position and item, so a recycled cell acts on its new row. A tap on
 * the image reports the position and file path. A tap on the check box writes the box's state into
 * item.selected and then notifies the selection listener. Either listener may be null or set
 * later, since both are read only at click time.
 */
package com.talmevik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.power.clean.android.optimizer.R;

import java.util.List;

/**
 * A grid cell per image, with a check mark that selects it.
 */
public class ImageGridAdapter extends BaseAdapter {
    public interface OnImageClickListener {
        void onImageClick(int position, String path);
    }

    private final Context context;
    private final List<ImageItem> images;
    private OnImageClickListener imageClickListener;
    private SelectionListeners.OnSelectionChangeListener selectionChangeListener;

    public ImageGridAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnSelectionChangeListener(SelectionListeners.OnSelectionChangeListener listener) {
        selectionChangeListener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_grid_item, parent, false);
        }
        final ImageItem item = images.get(position);
        ImageView image = convertView.findViewById(R.id.image);
        image.setImageDrawable(item.loadThumbnail());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(position, item.path);
                }
            }
        });
        final CheckBox check = convertView.findViewById(R.id.check);
        // A recycled cell still shows the previous row's check state, so it is reset from
        // item.selected on every bind.
        check.setChecked(item.selected);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box toggles itself before its click listener runs, so isChecked already
                // gives the new state.
                item.selected = check.isChecked();
                if (selectionChangeListener != null) {
                    selectionChangeListener.onSelectionChanged(position, item);
                }
            }
        });
        return convertView;
    }
}
