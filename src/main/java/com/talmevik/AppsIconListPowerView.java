/*
 * Shows app icons in a GridView, each cell a square ImageView built in code, and can play a
 * staggered layout animation over the cells. Both the grid and the icon side length are read in
 * onFinishInflate, which runs when this view is inflated from XML. setAppsIcons must be called
 * before the grid can show anything, and getView relies on iconSize from that inflate step.
 */
package com.talmevik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.power.clean.android.optimizer.R;

import java.util.List;

public class AppsIconListPowerView extends FrameLayout {
    private Context context;

    private GridView gridView;
    private GridIconAdapter adapter;
    private List<AppIconItem> apps;

    private LayoutAnimationController layoutAnimation;
    private Animation itemAnimation;
    /**
     * Side length in pixels for each grid cell, read from a dimension resource in onFinishInflate.
     */
    private int iconSize;

    public AppsIconListPowerView(Context context) {
        super(context);
        initView();
    }

    public AppsIconListPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        context = getContext();
        View.inflate(getContext(), R.layout.app_icon_grid_layout, this);
        itemAnimation = AnimationUtils.loadAnimation(context, R.anim.appicon_out_anim);
        // Each cell stays in its end state when its animation finishes.
        itemAnimation.setFillAfter(true);
        layoutAnimation = new LayoutAnimationController(itemAnimation);
        layoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // Cells start one after another, each 0.4 of the animation's duration later than the
        // previous one.
        layoutAnimation.setDelay(0.4F);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        gridView = findViewById(R.id.app_icon_grid);
        iconSize = getResources().getDimensionPixelOffset(R.dimen.runapp_iconshow_size);
    }


    public void playLayoutAnimation(Animation.AnimationListener listener) {
        gridView.setLayoutAnimation(layoutAnimation);
        gridView.setLayoutAnimationListener(listener);
        // After 50 ms the animation starts on the cells already laid out; unlike the RecyclerView
        // versions, nothing is rebound first.
        gridView.postDelayed(new Runnable() {
            @Override
            public void run() {
                gridView.startLayoutAnimation();
            }
        }, 50L);

    }

    public void setAppsIcons(List<AppIconItem> relist) {
        apps = relist;
        adapter = new GridIconAdapter(apps);
        // A new adapter replaces any earlier one, so the grid shows only the latest list.
        gridView.setAdapter(adapter);
    }

    class GridIconAdapter extends BaseAdapter{
        private List<AppIconItem> apps;

        public GridIconAdapter(List<AppIconItem> relist) {
            apps = relist;
        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // New cells get fixed square layout params; recycled cells keep the ones they were
            // given and only have their drawable replaced.
            if(convertView == null) {
                imageView = new ImageView(context);
                imageView.setLayoutParams(new AbsListView.LayoutParams(iconSize, iconSize));
            } else {
                imageView = (ImageView) convertView;
            }

            imageView.setImageDrawable(apps.get(position).icon);
            return imageView;
        }
    }

}
