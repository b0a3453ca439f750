/*
 * Gives typed access to the coin reward bottom sheet layout through the data binding library. An
 * instance comes either from inflating the layout with one of the inflate overloads or from
 * wrapping an already inflated view with bind. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.coin_reward_bottom_sheet, and null is
 * passed as the component when the caller gives none. The six public fields hold the views that
 * the constructor receives.
 */
package com.fennevia.notifa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fennevia.notifa.R;

public abstract class CoinRewardBottomSheetBinding extends ViewDataBinding {
  public final LinearLayout llAcceptReward;

  public final ImageView topImage;

  public final TextView tvAcceptReward;

  public final TextView tvRewardCoins;

  public final TextView tvRewardDesc;

  public final TextView tvRewardReason;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must watch. The subclass
   * in this package passes 0. Java requires the super call to come first, so the views are stored
   * only after it returns.
   */
  public CoinRewardBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAcceptReward, ImageView topImage, TextView tvAcceptReward,
      TextView tvRewardCoins, TextView tvRewardDesc, TextView tvRewardReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAcceptReward = llAcceptReward;
    this.topImage = topImage;
    this.tvAcceptReward = tvAcceptReward;
    this.tvRewardCoins = tvRewardCoins;
    this.tvRewardDesc = tvRewardDesc;
    this.tvRewardReason = tvRewardReason;
  }

  public static CoinRewardBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static CoinRewardBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the new root gets no layout params from a container and is not
    // attached to anything.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coin_reward_bottom_sheet, null, false, component);
  }

  public static CoinRewardBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CoinRewardBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot pass through unchanged. The first two-argument overload above is the
    // same as calling this with a null root and attachToRoot set to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coin_reward_bottom_sheet, root, attachToRoot, component);
  }

  public static CoinRewardBottomSheetBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static CoinRewardBottomSheetBinding bind(View view, Object component) {
    return (CoinRewardBottomSheetBinding)bind(component, view, R.layout.coin_reward_bottom_sheet);
  }
}
