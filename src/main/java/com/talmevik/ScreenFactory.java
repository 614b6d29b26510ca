/*
 * Builds typed screens from a context and arguments, with a separate release call.
 */
package com.talmevik;

import android.content.Context;

public interface ScreenFactory<T, Y> {

  Screen<T, Y> create(Context context, ScreenArgs screenArgs);

  void release();
}
