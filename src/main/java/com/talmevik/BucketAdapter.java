/*
 * Adapts a list of buckets, typed as MediaItem, to grid cells built from image_bucket_item.
 * setBuckets replaces the held list and calls notifyDataSetChanged so the grid rebinds. getView
 * inflates a cell only when the grid offers none to reuse, and fills cover, title and count on
 * every bind.
 */
package com.talmevik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.power.clean.android.optimizer.R;

import java.util.List;

/**
 * A grid cell per image bucket: its cover, its title and its number of images.
 */
public class BucketAdapter extends BaseAdapter {
    private final Context context;
    private List<MediaItem> buckets;

    public BucketAdapter(Context context, List<MediaItem> buckets) {
        this.context = context;
        this.buckets = buckets;
    }

    public void setBuckets(List<MediaItem> buckets) {
        this.buckets = buckets;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public Object getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so after setBuckets an id can name a different bucket.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_bucket_item, parent, false);
        }
        // Each element must be an ImageBucket, or this cast throws.
        ImageBucket bucket = (ImageBucket) buckets.get(position);
        ImageView cover = convertView.findViewById(R.id.cover);
        // An empty bucket clears the cover; otherwise the first image's thumbnail is read from
        // file on each bind. The count below goes through String.valueOf because setText with an
        // int would look it up as a resource id.
        cover.setImageDrawable(bucket.images.isEmpty() ? null : bucket.images.get(0).loadThumbnail());
        ((TextView) convertView.findViewById(R.id.title)).setText(bucket.title);
        ((TextView) convertView.findViewById(R.id.count)).setText(String.valueOf(bucket.count));
        return convertView;
    }
}
