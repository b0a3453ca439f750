/*
 * Wraps an inflated fragment_avatar_collection_bottomsheet tree, rooted in a ConstraintLayout, and
 * exposes fourteen id-bearing children as typed fields. One of these is an included no-internet
 * layout, wrapped in its own LayoutNoInternetBinding. Both inflate overloads funnel into bind,
 * which looks up each child below the root in a fixed order and calls the constructor only after
 * every lookup has succeeded. The first failed lookup ends the search and raises a
 * NullPointerException naming that view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the layout {@code fragment_avatar_collection_bottomsheet}: one field for each
 * view of the layout that has an id.
 */
public final class AvatarCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeaderImage;

  /**
   * Holds the binding of an included layout rather than a view, so the nested views are reached
   * through this object instead of through fields of this class.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final MaterialCardView mcvCta;

  @NonNull
  public final MaterialCardView mcvProgress;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final RecyclerView rvProgress;

  @NonNull
  public final TextView tvAvatarCollectionTitle;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final MaterialTextView tvInfo;

  @NonNull
  public final TextView tvNoAvatar;

  /**
   * Arguments are stored positionally, and several share a type: three ImageViews, two
   * MaterialCardViews, two RecyclerViews and four TextViews. A swapped argument would compile but
   * wire the wrong view.
   */
  public AvatarCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeaderImage,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull MaterialCardView mcvCta,
      @NonNull MaterialCardView mcvProgress, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvAvatars, @NonNull RecyclerView rvProgress,
      @NonNull TextView tvAvatarCollectionTitle, @NonNull TextView tvCta,
      @NonNull TextView tvHeaderTitle, @NonNull MaterialTextView tvInfo,
      @NonNull TextView tvNoAvatar) {
    this.rootView = rootView;
    this.ivAddAvatar = ivAddAvatar;
    this.ivBack = ivBack;
    this.ivHeaderImage = ivHeaderImage;
    this.layoutNoInternet = layoutNoInternet;
    this.mcvCta = mcvCta;
    this.mcvProgress = mcvProgress;
    this.pbLoading = pbLoading;
    this.rvAvatars = rvAvatars;
    this.rvProgress = rvProgress;
    this.tvAvatarCollectionTitle = tvAvatarCollectionTitle;
    this.tvCta = tvCta;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvInfo = tvInfo;
    this.tvNoAvatar = tvNoAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself for bind;
    // attaching happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_avatar_collection_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarCollectionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups stop at the first miss, so only the earliest missing id in this order is reported;
    // for example, with both iv_back and tv_cta absent, the message names iv_back.
    missingId: {
      id = R.id.iv_add_avatar;
      ImageView ivAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header_image;
      ImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      // The included layout is found as a plain View first, so a missing include is reported by
      // its id like any other view.
      id = R.id.layout_no_internet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups, so any check it
      // makes on its own views runs at this point in the sequence.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.mcv_cta;
      MaterialCardView mcvCta = ViewBindings.findChildViewById(rootView, id);
      if (mcvCta == null) {
        break missingId;
      }

      id = R.id.mcv_progress;
      MaterialCardView mcvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mcvProgress == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_avatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      id = R.id.rv_progress;
      RecyclerView rvProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvProgress == null) {
        break missingId;
      }

      id = R.id.tv_avatar_collection_title;
      TextView tvAvatarCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      // The field type decides the cast. A view under tv_info that is a plain TextView rather than
      // a MaterialTextView fails here with a ClassCastException.
      MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_avatar;
      TextView tvNoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvatar == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and the included layout is passed as its
      // binding, not as the raw view found above.
      return new AvatarCollectionBinding((ConstraintLayout) rootView, ivAddAvatar, ivBack,
          ivHeaderImage, binding_layoutNoInternet, mcvCta, mcvProgress, pbLoading, rvAvatars,
          rvProgress, tvAvatarCollectionTitle, tvCta, tvHeaderTitle, tvInfo, tvNoAvatar);
    }
    // id still holds the value from the lookup that failed, so the resolved name points at the
    // missing view or include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
