package com.talmevik;

import com.power.clean.android.optimizer.R;

/**
 * The resources of the app list controls.
 */
public final class AppResources {
    public static final class LayoutRes {
        public static final int function_apps_detail = R.layout.function_apps_detail;
        public static final int function_appsdetail_item = R.layout.function_appsdetail_item;
        public static final int function_appicon_horizontal = R.layout.function_appicon_horizontal;
        public static final int function_appsicon_item = R.layout.function_appsicon_item;
        public static final int app_icon_grid_layout = R.layout.app_icon_grid_layout;
    }

    public static final class IdRes {
        public static final int appicon_recycler = R.id.appicon_recycler;
        public static final int app_icon = R.id.app_icon;
        public static final int app_label = R.id.app_label;
        public static final int app_percent = R.id.app_percent;
        public static final int app_checked = R.id.app_checked;
        public static final int app_line = R.id.app_line;
        public static final int show_details_arrow = R.id.show_details_arrow;
        public static final int icon_iv = R.id.icon_iv;
        public static final int app_icon_grid = R.id.app_icon_grid;
    }

    public static final class AnimRes {
        public static final int appicon_out_anim = R.anim.appicon_out_anim;
    }

    public static final class DimenRes {
        public static final int runapp_iconshow_size = R.dimen.runapp_iconshow_size;
    }
}
