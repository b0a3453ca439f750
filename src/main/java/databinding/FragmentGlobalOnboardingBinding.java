/*
 * Gives typed access to the views of an onboarding layout: a ViewPager2, an IndicatorView, a
 * MaterialButton, an image and two texts under a LinearLayout root. The inflate overloads build
 * the tree and pass its root to bind. bind resolves every id in sequence and constructs the
 * binding only once all six are found; otherwise it throws with the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_global_onboarding}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentGlobalOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpPages;

  /**
   * IndicatorView comes from an external indicator library. The binding only holds the reference;
   * nothing here connects it to vpPages.
   */
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView ivTopBackground;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvLoginNow;

  private FragmentGlobalOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 vpPages, @NonNull IndicatorView indicatorView, @NonNull MaterialButton btnNext,
      @NonNull ImageView ivTopBackground, @NonNull TextView tvSkip, @NonNull TextView tvLoginNow) {
    this.rootView = rootView;
    this.vpPages = vpPages;
    this.indicatorView = indicatorView;
    this.btnNext = btnNext;
    this.ivTopBackground = ivTopBackground;
    this.tvSkip = tvSkip;
    this.tvLoginNow = tvLoginNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. parent, if any,
    // only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.fragment_global_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.vp_pages;
      ViewPager2 vpPages = ViewBindings.findChildViewById(rootView, id);
      if (vpPages == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // The inferred type is MaterialButton, so a plain Button under btn_next throws
      // ClassCastException at this assignment rather than being reported as missing.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_top_background;
      ImageView ivTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_login_now;
      TextView tvLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNow == null) {
        break missingId;
      }

      // All six views were found. The rootView cast requires the layout's top element to be a
      // LinearLayout.
      return new FragmentGlobalOnboardingBinding((LinearLayout) rootView, vpPages, indicatorView,
          btnNext, ivTopBackground, tvSkip, tvLoginNow);
    }
    // For example, a tree with no tv_login_now passes the first five lookups and leaves id as
    // R.id.tv_login_now, which getResourceName renders as package:id/tv_login_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
