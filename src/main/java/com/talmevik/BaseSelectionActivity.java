/*
 * Subclasses keep selectedCount and selectedSize current as items are checked. updateButton
 * enables the given button only while selectedCount is above zero. confirmSelection shows a dialog
 * whose OK button calls deleteSelected.
 */
package com.talmevik;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.format.Formatter;
import android.widget.Button;

import com.power.clean.android.optimizer.R;

import java.util.List;

/**
 * A screen whose items the user selects and then deletes, after confirming.
 */
public abstract class BaseSelectionActivity extends BaseActivity {
    protected int selectedCount;
    protected long selectedSize;

    protected void updateButton(Button button) {
        button.setEnabled(selectedCount > 0);
    }

    protected void confirmSelection(SelectionResult result) {
        // The message is filled with the count text and with the byte size, which Formatter turns
        // into a short unit string. Cancel only closes the dialog, so nothing is deleted unless OK
        // is pressed.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_confirm, result.count, Formatter.formatFileSize(this, result.size)))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteSelected();
                    }
                })
                .show();
    }

    protected abstract void deleteSelected();

    protected abstract void deleteFiles(List<MediaItem> items);
}
