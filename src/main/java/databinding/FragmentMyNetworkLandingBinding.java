/*
 * Binds fragment_my_network_landing, collecting seventeen fields plus the root. bind walks the ids
 * in a fixed order and breaks to the error path on the first null lookup. One of them,
 * layout_no_internet_state, is an included layout: the found view is wrapped in its own
 * LayoutNoInternetBinding, and that binding is stored, not the view. The inflate overloads inflate
 * without attaching, add the root to the parent on request, and return the result of bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_my_network_landing}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentMyNetworkLandingBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBonusTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, not a view: the included views are reached through this binding.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternetState;

  @NonNull
  public final CardView cvToast;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final FrameLayout flBackground;

  /**
   * Three of the lists are ShimmerRecyclerView while rvBouns is a plain RecyclerView. Assigning
   * the lookups in bind depends on the layout using these same classes.
   */
  @NonNull
  public final ShimmerRecyclerView rvShareCta;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ShimmerRecyclerView rvShareSubtitles;

  @NonNull
  public final ShimmerRecyclerView rvUserProperties;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView ivToastIcon;

  @NonNull
  public final RecyclerView rvBouns;

  @NonNull
  public final ImageView ivOrangeBar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvShareHeader;

  @NonNull
  public final ImageView ivTutorial;

  private FragmentMyNetworkLandingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBonusTitle, @NonNull ProgressBar progressBar,
      @NonNull LayoutNoInternetBinding layoutNoInternetState, @NonNull CardView cvToast,
      @NonNull ImageView ivBackground, @NonNull FrameLayout flBackground,
      @NonNull ShimmerRecyclerView rvShareCta, @NonNull ImageView ivBackArrow,
      @NonNull ShimmerRecyclerView rvShareSubtitles, @NonNull ShimmerRecyclerView rvUserProperties,
      @NonNull TextView tvMessage, @NonNull ImageView ivToastIcon, @NonNull RecyclerView rvBouns,
      @NonNull ImageView ivOrangeBar, @NonNull TextView tvHeader, @NonNull TextView tvShareHeader,
      @NonNull ImageView ivTutorial) {
    this.rootView = rootView;
    this.tvBonusTitle = tvBonusTitle;
    this.progressBar = progressBar;
    this.layoutNoInternetState = layoutNoInternetState;
    this.cvToast = cvToast;
    this.ivBackground = ivBackground;
    this.flBackground = flBackground;
    this.rvShareCta = rvShareCta;
    this.ivBackArrow = ivBackArrow;
    this.rvShareSubtitles = rvShareSubtitles;
    this.rvUserProperties = rvUserProperties;
    this.tvMessage = tvMessage;
    this.ivToastIcon = ivToastIcon;
    this.rvBouns = rvBouns;
    this.ivOrangeBar = ivOrangeBar;
    this.tvHeader = tvHeader;
    this.tvShareHeader = tvShareHeader;
    this.ivTutorial = ivTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNetworkLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNetworkLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false lets the parent supply layout params without attaching. When attachToParent is true,
    // addView below does the attach, so the parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_my_network_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNetworkLandingBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The order only affects the error: the first id whose lookup returns null is the one
    // reported. For example, with both cv_toast and iv_tutorial absent, the message names
    // cv_toast.
    missingId: {
      id = R.id.tv_bonus_title;
      TextView tvBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_state;
      // Found as a plain View; its concrete type is handled by the nested bind below, not by a
      // cast here.
      View layoutNoInternetState = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternetState == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups. If a
      // later view is missing, this nested binding is simply dropped when the exception is thrown.
      LayoutNoInternetBinding binding_layoutNoInternetState = LayoutNoInternetBinding.bind(layoutNoInternetState);

      id = R.id.cv_toast;
      CardView cvToast = ViewBindings.findChildViewById(rootView, id);
      if (cvToast == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.rv_share_cta;
      ShimmerRecyclerView rvShareCta = ViewBindings.findChildViewById(rootView, id);
      if (rvShareCta == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.rv_share_subtitles;
      ShimmerRecyclerView rvShareSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (rvShareSubtitles == null) {
        break missingId;
      }

      id = R.id.rv_user_properties;
      ShimmerRecyclerView rvUserProperties = ViewBindings.findChildViewById(rootView, id);
      if (rvUserProperties == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.iv_toast_icon;
      ImageView ivToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToastIcon == null) {
        break missingId;
      }

      id = R.id.rv_bouns;
      RecyclerView rvBouns = ViewBindings.findChildViewById(rootView, id);
      if (rvBouns == null) {
        break missingId;
      }

      id = R.id.iv_orange_bar;
      ImageView ivOrangeBar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrangeBar == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_share_header;
      TextView tvShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHeader == null) {
        break missingId;
      }

      id = R.id.iv_tutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, into the layoutNoInternetState slot.
      return new FragmentMyNetworkLandingBinding((LinearLayout) rootView, tvBonusTitle, progressBar,
          binding_layoutNoInternetState, cvToast, ivBackground, flBackground, rvShareCta,
          ivBackArrow, rvShareSubtitles, rvUserProperties, tvMessage, ivToastIcon, rvBouns,
          ivOrangeBar, tvHeader, tvShareHeader, ivTutorial);
    }
    // Gives the exception the resource name of the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
