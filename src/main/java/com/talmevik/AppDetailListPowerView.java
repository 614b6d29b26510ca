/*
 * Shows a vertical RecyclerView of app entries, each with an icon, a label, a line view driven by
 * a clamped percent, a percent or level text and a checkbox, followed by a fixed-height footer.
 * The list is looked up in onFinishInflate, which runs when this view is inflated from XML.
 * setAppsIcons must then run before playLayoutAnimation or setIsBatteryInform, since both use the
 * adapter it builds. Checkbox states live in the adapter, keyed by position, and getHasSelected
 * reads them. isBatteryInform and threshold are shared with the inner adapter and decide how each
 * row is bound.
 */
package com.talmevik;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.power.clean.android.optimizer.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDetailListPowerView extends RelativeLayout {
    private Context context;
    private RecyclerView recyclerView;
    private AppDetailAdapter adapter;
    private List<AppPowerInfo.AppEntry> apps;
    /**
     * Chooses between percent text and level labels for every row; only setIsBatteryInform changes
     * it.
     */
    private boolean isBatteryInform = false;
    /**
     * Limit passed to each row's line view and used to pick the "Lv 3" label; 50 until
     * setIsBatteryInform sets another value.
     */
    private int threshold = 50;
    private LayoutAnimationController layoutAnimation;
    private Animation itemAnimation;

    public AppDetailListPowerView(Context context) {
        super(context);
        initView();
    }

    public AppDetailListPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        context = getContext();
        View.inflate(getContext(), R.layout.function_apps_detail, this);
        // setFillAfter keeps each item in the animation's final state once it ends.
        itemAnimation = AnimationUtils.loadAnimation(context, R.anim.appicon_out_anim);
        itemAnimation.setFillAfter(true);
        layoutAnimation = new LayoutAnimationController(itemAnimation);
        layoutAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the animation's duration, so with ORDER_NORMAL each child
        // starts 0.4 durations after the one before; for a 300 ms animation children start at 0,
        // 120, 240 ms.
        layoutAnimation.setDelay(0.4F);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recyclerView = findViewById(R.id.appicon_recycler);
    }

    /**
     * The listener receives the RecyclerView's layout animation callbacks; adapter must already
     * exist or the posted task fails.
     */
    public void playLayoutAnimation(Animation.AnimationListener listener) {
        recyclerView.setLayoutAnimation(layoutAnimation);
        recyclerView.setLayoutAnimationListener(listener);
        // Waits 50 ms, then rebinds every row so the children are laid out again and the layout
        // animation applies to them.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                recyclerView.startLayoutAnimation();
            }
        }, 50L);

    }


    /**
     * Each call replaces the adapter and the SpacingItemDecoration, so repeated calls keep one.
     */
    public void setAppsIcons(List<AppPowerInfo.AppEntry> relist) {
        apps = relist;
        adapter = new AppDetailAdapter(apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        HashMap<String, Integer> decorationMap = new HashMap<>();
        decorationMap.put("top_decoration", 11);
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new SpacingItemDecoration(decorationMap));

        // The footer is a yellow TextView 60 dp high, placed after the last entry; it is set
        // before setAdapter so the first layout already counts it.
        TextView footView = new TextView(context);
        footView.setBackgroundColor(Color.YELLOW);
        footView.setHeight(DensityUtils.dpToPx(context, 60));
        adapter.setFooterView(footView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the display mode and threshold, then rebinds all rows; needs setAppsIcons to have
     * created the adapter.
     */
    public void setIsBatteryInform(boolean isBatteryInform, int threshold) {
        this.isBatteryInform = isBatteryInform;
        this.threshold = threshold;
        adapter.notifyDataSetChanged();
    }

    public boolean getHasSelected() {
        // With no adapter yet there is nothing to clear, so this reports a selection rather than
        // blocking the caller.
        if (adapter == null) return true;
        return adapter.hasCheckedItems();
    }

    /**
     * Holds one row per entry plus an optional footer row, and owns the checked state of each
     * entry position.
     */
    class AppDetailAdapter extends RecyclerView.Adapter {
        /**
         * Position to checked flag; a position with no key is shown as checked.
         */
        private Map<Integer, Boolean> checkedStates;
        private List<AppPowerInfo.AppEntry> apps;
        private View mFooterView;

        public AppDetailAdapter(List<AppPowerInfo.AppEntry> relist) {
            apps = relist;
            checkedStates = new HashMap<>();
            // Every entry starts checked, so an unchanged list reports a selection; an empty list
            // has no keys and reports none.
            for (int i = 0; i < apps.size(); i++) {
                checkedStates.put(i, true);
            }
        }

        public void setFooterView(View footView) {
            mFooterView = footView;
            // getItemCount already includes the footer at this point, so the insert is announced
            // at the footer's own index.
            notifyItemInserted(getItemCount() - 1);
        }

        public boolean hasCheckedItems() {
            // Any single true value is enough; all false or an empty map gives false.
            return checkedStates != null && checkedStates.containsValue(true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((AppDetailHolder) holder, position);
        }

        public AppDetailHolder createItemHolder(ViewGroup parent, int viewType) {
            // Every footer holder wraps the same footer View instance.
            if (mFooterView != null && viewType == IS_FOOTVIEW) {
                return new AppDetailHolder(mFooterView);
            } else {
                View itemContainer = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.function_appsdetail_item, parent, false);
                return new AppDetailHolder(itemContainer);
            }
        }

        public void bindItemHolder(final AppDetailHolder holder, final int position) {
            int viewType = getItemViewType(position);
            // Footer rows have null child fields in their holder, so binding is skipped for them.
            if(viewType != IS_FOOTVIEW) {
                if (holder instanceof AppDetailHolder) {
                    holder.icon.setImageDrawable(apps.get(position).icon);
                    holder.label.setText(apps.get(position).label);
                    int value = apps.get(position).percent;
                    // Values above 60 are folded into 49..58 by their last digit: 87 becomes 7 +
                    // 49 = 56. Values of 0 or below become 1, so the line always gets at least 1.
                    if (value > 60) {
                        value = value % 10 + 49;
                    } else if (value < 1) {
                        value = 1;
                    }
                    holder.line.setThreshold(threshold);
                    holder.line.setCurrentValue(value);

                    if (isBatteryInform) {
                        holder.line.setIsBeeLine(false);
                        holder.percent.setText(value + "%");
                    } else {
                        holder.line.setIsBeeLine(true);
                        // Checked in order, so with threshold 50 a value of 56 gives "Lv 3", 30
                        // gives "Lv 2" and 8 gives "Lv 1"; a threshold below 10 makes "Lv 3" win
                        // for small values too.
                        if (value > threshold) {
                            holder.percent.setText("Lv 3");
                        } else if (value <= 10) {
                            holder.percent.setText("Lv 1");
                        } else {
                            holder.percent.setText("Lv 2");
                        }
                    }

                    // The listener is replaced before setChecked below. Otherwise a recycled
                    // holder's old listener would receive that change and record it under the
                    // position the holder showed before.
                    holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            checkedStates.put(position, isChecked);
                        }
                    });

                    // A stored true or a missing key both show as checked; only a stored false
                    // shows unchecked.
                    if (checkedStates.containsKey(position) && checkedStates.get(position)) {
                        holder.checkBox.setChecked(true);
                    } else if (!checkedStates.containsKey(position)) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                }

            }
        }

        @Override
        public int getItemCount() {
            // One extra row when a footer is set; an empty list with a footer has a count of 1.
            return mFooterView == null ? apps.size() : apps.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (mFooterView == null) {
                return IS_ITEM;
            }

            // The footer is always the last position; every other position is an entry row.
            return position == getItemCount() - 1 ? IS_FOOTVIEW : IS_ITEM;
        }

        private static final int IS_ITEM = 2;
        private static final int IS_FOOTVIEW = 1;
        @Override
        public long getItemId(int position) {
            // Ids are simply the positions, so an id changes whenever rows shift.
            return position;
        }

        public class  AppDetailHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView  label;
            public TextView  percent;
            public CheckBox  checkBox;
            public SchematicLinePowerView  line;
            public AppDetailHolder(View itemContainer) {
                super(itemContainer);
                // The footer holder keeps all its fields null; bindItemHolder never touches them
                // for footer rows.
                if(itemContainer == mFooterView) {
                    return;
                }

                icon = itemContainer.findViewById(R.id.app_icon);
                label = itemContainer.findViewById(R.id.app_label);
                percent = itemContainer.findViewById(R.id.app_percent);
                checkBox = itemContainer.findViewById(R.id.app_checked);
                line = itemContainer.findViewById(R.id.app_line);
            }
        }
    }
}
