package com.talmevik;

import com.power.clean.android.optimizer.R;

/**
 * The resources of the image screens.
 */
public final class Res {
    public static final class LayoutRes {
        public static final int image_file = R.layout.image_file;
        public static final int image_show = R.layout.image_show;
    }

    public static final class IdRes {
        public static final int titlebar = R.id.titlebar;
        public static final int empty_view = R.id.empty_view;
        public static final int trash_result_view_gv = R.id.trash_result_view_gv;
        public static final int root = R.id.root;
        public static final int gridview = R.id.gridview;
        public static final int count = R.id.count;
        public static final int bottom_button = R.id.bottom_button;
    }

    public static final class StringRes {
        public static final int trash_clean_image_files = R.string.trash_clean_image_files;
        public static final int trash_clean_empty_summary = R.string.trash_clean_empty_summary;
        public static final int trash_image_selete = R.string.trash_image_selete;
        public static final int trash_delete_success = R.string.trash_delete_success;
    }

    public static final class ColorRes {
        public static final int v2_color_main_title = R.color.v2_color_main_title;
        public static final int trash_image_unselect_color = R.color.trash_image_unselect_color;
    }
}
