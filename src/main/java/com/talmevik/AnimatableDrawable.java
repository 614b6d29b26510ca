/*
 * Base for drawables that can animate, adding an activity query and an opacity setter for
 * subclasses.
 */
package com.talmevik;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatableDrawable extends Drawable implements Animatable {
  public abstract boolean isActive();
  public abstract void setOpacity(int opacity);
}
