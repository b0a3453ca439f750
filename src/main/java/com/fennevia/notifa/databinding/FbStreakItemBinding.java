/*
 * Gives typed access to the streak item layout: two Lottie animation views and a text view. The
 * inflate overloads and bind all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fb_streak_item. Null stands in for the component when none is given.
 */
package com.fennevia.notifa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.notifa.R;

public abstract class FbStreakItemBinding extends ViewDataBinding {
  public final LottieAnimationView bonusImage;

  public final LottieAnimationView streakImage;

  public final TextView streakText;

  public FbStreakItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView bonusImage, LottieAnimationView streakImage, TextView streakText) {
    // _localFieldCount tells ViewDataBinding how many observable fields to watch; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusImage = bonusImage;
    this.streakImage = streakImage;
    this.streakText = streakText;
  }

  public static FbStreakItemBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no component.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FbStreakItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means the root gets no container layout params and is never attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fb_streak_item, null, false, component);
  }

  public static FbStreakItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FbStreakItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot pass through unchanged to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fb_streak_item, root, attachToRoot, component);
  }

  public static FbStreakItemBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FbStreakItemBinding bind(View view, Object component) {
    return (FbStreakItemBinding)bind(component, view, R.layout.fb_streak_item);
  }
}
