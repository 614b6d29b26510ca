/*
 * Callback contract pairing start and stop events with state queries, refresh and clear.
 */
package com.talmevik;

public interface StateListener {

    void onStart();

    boolean isVisible();

    void onStop();

    boolean isLoading();

    void refresh();

    void clear();

    boolean isEnabled();

    boolean hasError();
}
