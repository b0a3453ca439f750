/*
 * Binds item_temple_tool, a LinearLayout root with two text views, five image views and a
 * LottieAnimationView, to final fields. inflate creates the view tree and defers to bind, which
 * checks the eight ids one after another. It either builds the binding through the private
 * constructor or throws naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_temple_tool}: one field for each view of the layout that
 * has an id.
 */
public final class ItemTempleToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCoinDaysCount;

  @NonNull
  public final ImageView ivBgCircle;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivToolBgExtra;

  @NonNull
  public final ImageView ivToolBg;

  /**
   * bind casts the view found under iv_tool_icon to LottieAnimationView, so the layout must
   * declare that class or a subclass there.
   */
  @NonNull
  public final LottieAnimationView ivToolIcon;

  @NonNull
  public final TextView tvToolName;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private ItemTempleToolBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoinDaysCount,
      @NonNull ImageView ivBgCircle, @NonNull ImageView ivLock, @NonNull ImageView ivCheck,
      @NonNull ImageView ivToolBgExtra, @NonNull ImageView ivToolBg,
      @NonNull LottieAnimationView ivToolIcon, @NonNull TextView tvToolName) {
    this.rootView = rootView;
    this.tvCoinDaysCount = tvCoinDaysCount;
    this.ivBgCircle = ivBgCircle;
    this.ivLock = ivLock;
    this.ivCheck = ivCheck;
    this.ivToolBgExtra = ivToolBgExtra;
    this.ivToolBg = ivToolBg;
    this.ivToolIcon = ivToolIcon;
    this.tvToolName = tvToolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempleToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempleToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches inside the inflater, so root is the layout's own LinearLayout and
    // can be passed to bind. Attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.item_temple_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempleToolBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // With eight steps, a missing iv_check means four lookups ran before the break and the
    // remaining four were skipped.
    missingId: {
      id = R.id.tv_coin_days_count;
      TextView tvCoinDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDaysCount == null) {
        break missingId;
      }

      id = R.id.iv_bg_circle;
      ImageView ivBgCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCircle == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_tool_bg_extra;
      ImageView ivToolBgExtra = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBgExtra == null) {
        break missingId;
      }

      id = R.id.iv_tool_bg;
      ImageView ivToolBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolBg == null) {
        break missingId;
      }

      id = R.id.iv_tool_icon;
      // The generic lookup casts to the declared type at assignment. A plain ImageView under this
      // id would throw ClassCastException instead of taking the missing-view path.
      LottieAnimationView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      // Arguments follow constructor order, which matches lookup order. Swapping two image views
      // here would still compile but would bind the wrong views.
      return new ItemTempleToolBinding((LinearLayout) rootView, tvCoinDaysCount, ivBgCircle, ivLock,
          ivCheck, ivToolBgExtra, ivToolBg, ivToolIcon, tvToolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
