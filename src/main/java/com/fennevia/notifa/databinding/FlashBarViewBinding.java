/*
 * Gives typed access to the flash bar layout through the view binding library. Unlike the data
 * binding classes, it keeps no dirty state, only a root and eight final view references found
 * once. inflate always inflates detached and then adds the view to the parent itself when asked.
 * bind looks up each required child id in turn and throws with the resource name of the first id
 * it cannot find.
 */
package com.fennevia.notifa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.notifa.R;

import androidx.viewbinding.ViewBinding;

public final class FlashBarViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout fbContent;

  public final LottieAnimationView fbIcon;

  public final TextView fbMessage;

  public final LinearLayout fbRoot;

  public final LinearLayout llReward;

  public final RecyclerView streaks;

  public final LottieAnimationView topImage;

  public final TextView tvRewardCoins;

  private FlashBarViewBinding(LinearLayout rootView, LinearLayout fbContent,
      LottieAnimationView fbIcon, TextView fbMessage,
      LinearLayout fbRoot, LinearLayout llReward,
      RecyclerView streaks, LottieAnimationView topImage,
      TextView tvRewardCoins) {
    this.rootView = rootView;
    this.fbContent = fbContent;
    this.fbIcon = fbIcon;
    this.fbMessage = fbMessage;
    this.fbRoot = fbRoot;
    this.llReward = llReward;
    this.streaks = streaks;
    this.topImage = topImage;
    this.tvRewardCoins = tvRewardCoins;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FlashBarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FlashBarViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately gives the view the parent's
    // layout params but attaches it only when attachToParent is true. In that case parent must not
    // be null, or addView will throw.
    View root = inflater.inflate(R.layout.flash_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlashBarViewBinding bind(View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path while id still holds
    // the id that failed. For example, if ll_reward is absent, id equals R.id.ll_reward and the
    // exception message names it.
    missingId: {
      id = R.id.fbContent;
      LinearLayout fbContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fbContent == null) {
        break missingId;
      }

      id = R.id.fbIcon;
      LottieAnimationView fbIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.fbMessage;
      TextView fbMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fbMessage == null) {
        break missingId;
      }

      // fbRoot is the root itself, not a lookup, so it has no null check. A root that is not a
      // LinearLayout fails this cast instead of taking the missing-id path.
      LinearLayout fbRoot = (LinearLayout) rootView;

      id = R.id.ll_reward;
      LinearLayout llReward = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.streaks;
      RecyclerView streaks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (streaks == null) {
        break missingId;
      }

      id = R.id.topImage;
      LottieAnimationView topImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tvRewardCoins;
      TextView tvRewardCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCoins == null) {
        break missingId;
      }

      // rootView is stored twice: once as the value getRoot returns and once as fbRoot.
      return new FlashBarViewBinding((LinearLayout) rootView, fbContent, fbIcon, fbMessage, fbRoot,
          llReward, streaks, topImage, tvRewardCoins);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
