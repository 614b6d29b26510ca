/*
 * Shows app icons in a single horizontal RecyclerView with an optional arrow view beside it.
 * setAppsIcons builds the adapter, layout manager and spacing, and playLayoutAnimation later
 * rebinds and animates the icons in sequence. The list is found in onFinishInflate, while the
 * arrow is found during construction, so the arrow methods work right away. The list methods need
 * that inflate step, and playLayoutAnimation also needs a prior setAppsIcons call.
 */
package com.talmevik;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.power.clean.android.optimizer.R;

import java.util.HashMap;
import java.util.List;

public class AppIconPowerHorizontal extends RelativeLayout {
    private Context context;
    private RecyclerView recyclerView;
    private AppIconAdapter adapter;
    private List<AppIconItem> apps;
    private LayoutAnimationController layoutAnimation;
    private Animation itemAnimation;
    private ImageView showDetailsArrow;

    public AppIconPowerHorizontal(Context context) {
        super(context);
        initView();
    }

    public AppIconPowerHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        context = getContext();
        View.inflate(getContext(), R.layout.function_appicon_horizontal, this);
        // The arrow is looked up right after its layout is inflated, unlike the list, so
        // setIsNeedShowArrow works straight after construction.
        showDetailsArrow = findViewById(R.id.show_details_arrow);
        itemAnimation = AnimationUtils.loadAnimation(context, R.anim.appicon_out_anim);
        // Keeps each icon in its end state after its animation finishes.
        itemAnimation.setFillAfter(true);
        layoutAnimation = new LayoutAnimationController(itemAnimation);
        layoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // Each icon starts 0.4 of the animation's duration after the previous one, left to right.
        layoutAnimation.setDelay(0.4F);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.appicon_recycler);
    }

    public void playLayoutAnimation(Animation.AnimationListener listener) {
        // With an empty list there is nothing to animate, so the listener's end callback runs at
        // once, with a null animation, letting callers continue.
        if(adapter != null && adapter.getItemCount() == 0) {
            listener.onAnimationEnd(null);
            return;
        }

        recyclerView.setLayoutAnimation(layoutAnimation);
        recyclerView.setLayoutAnimationListener(listener);
        // After 50 ms every icon is rebound and the staggered animation started on the newly laid
        // out children.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                recyclerView.startLayoutAnimation();
            }
        }, 50L);

    }


    /**
     * Each call replaces the adapter and the decoration.
     */
    public void setAppsIcons(List<AppIconItem> relist) {
        apps = relist;
        adapter = new AppIconAdapter(apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        HashMap<String, Integer> decorationMap = new HashMap<>();
        // The left spacing is 22 dp converted to pixels for the current screen density.
        decorationMap.put("left_decoration", DensityUtils.dpToPx(context, 22));
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new SpacingItemDecoration(decorationMap));
        // The adapter is attached last, after the layout manager and the one remaining decoration
        // are in place.
        recyclerView.setAdapter(adapter);
    }

    public void setIsNeedShowArrow(boolean isNeed) {
        // GONE, not INVISIBLE, so the hidden arrow takes no space in the layout.
        showDetailsArrow.setVisibility(isNeed ? VISIBLE : GONE);
    }

    public void setArrowClickListener(OnClickListener listener) {
        showDetailsArrow.setOnClickListener(listener);
    }


    class AppIconAdapter extends RecyclerView.Adapter {
        private List<AppIconItem> apps;

        public AppIconAdapter(List<AppIconItem> relist) {
            apps = relist;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((AppIconHolder) holder, position);
        }

        public AppIconHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemContainer = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.function_appsicon_item, parent, false);
            return new AppIconHolder(itemContainer);
        }

        /**
         * Only the drawable is bound; each holder gets its ImageView once, at creation.
         */
        public void bindItemHolder(final AppIconHolder holder, final int position) {
            holder.icon.setImageDrawable(apps.get(position).icon);
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class  AppIconHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public AppIconHolder(View itemContainer) {
                super(itemContainer);
                icon = itemContainer.findViewById(R.id.icon_iv);
            }
        }
    }
}
