/*
 * Binds the fragment_mandir_info layout and holds forty-two views. They include text and image
 * views for a header and three text sections, three parallel groups of image, progress bar and
 * frame views, a RecyclerView, an AppBarLayout, a ViewStub and several buttons. Both inflate
 * overloads read the layout and hand the root to bind. bind resolves every id in a fixed order,
 * builds the binding only when all are found, and reports the first absent id by resource name in
 * a NullPointerException. The root must be a LinearLayout, because bind casts it before
 * constructing the instance.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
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
import com.fennevia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout {@code fragment_mandir_info}: one field for each view of the layout
 * that has an id.
 */
public final class MandirInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the LinearLayout type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under progress_bar, an id distinct from those of pb, pbHistory and pbArchitecture, so
   * all four progress bars must exist in the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the ViewStub itself, not the layout it expands to. ViewStub.inflate removes the stub
   * from its parent, so afterwards this field no longer points into the tree, and calling bind
   * again on the same root would fail at vs_no_internet_state_layout.
   */
  @NonNull
  public final ViewStub vsNoInternetStateLayout;

  @NonNull
  public final TextView tvVisitors;

  @NonNull
  public final ImageView ivVisitor;

  @NonNull
  public final TextView tvVerified;

  @NonNull
  public final ImageView ivVerified;

  /**
   * Typed as the Material AppBarLayout, so the layout must use that class or a subclass at
   * app_bar; anything else makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView tvMandirTitle;

  @NonNull
  public final View viewTopDivider;

  /**
   * First of three matching groups: ivHeadphone, ivPause and pb here, then the History and
   * Architecture groups, each with two images and a progress bar. Only the suffix tells the groups
   * apart, so code copied between groups needs every suffix changed.
   */
  @NonNull
  public final ImageView ivHeadphone;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ImageView ivHeadphoneHistory;

  @NonNull
  public final ImageView ivPauseHistory;

  @NonNull
  public final ProgressBar pbHistory;

  @NonNull
  public final ImageView ivHeadphoneArchitecture;

  @NonNull
  public final ImageView ivPauseArchitecture;

  @NonNull
  public final ProgressBar pbArchitecture;

  @NonNull
  public final ImageView ivMandir;

  @NonNull
  public final CardView cvCardBg;

  @NonNull
  public final View viewBgShade;

  /**
   * The binding sets no adapter here, so items appear only after the caller provides one.
   */
  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final Button btnShare;

  /**
   * The three frames share the suffix scheme of the headphone groups and are bound as FrameLayout,
   * so the layout must use FrameLayout or a subclass at these ids.
   */
  @NonNull
  public final FrameLayout frameTts;

  @NonNull
  public final FrameLayout frameTtsHistory;

  @NonNull
  public final FrameLayout frameTtsArchitecture;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSignificanceTitle;

  @NonNull
  public final TextView tvSignificanceDescription;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvHistoryDescription;

  @NonNull
  public final TextView tvArchitectureTitle;

  @NonNull
  public final TextView tvArchitectureDescription;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextView tvCardActionTitle;

  @NonNull
  public final ImageView ivSingleFeatureCardIcon;

  /**
   * shine and shine2 are typed as View, so any widget class at those ids is accepted without a
   * cast failure.
   */
  @NonNull
  public final View shine;

  @NonNull
  public final View shine2;

  @NonNull
  public final ImageView ivFollowed;

  /**
   * btnFollow is a plain Button, while btnFollowBottom below is a MaterialButton, which needs that
   * exact class or a subclass at btn_follow_bottom.
   */
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final MaterialButton btnFollowBottom;

  /**
   * Takes the root and forty-two views positionally, and many neighbours share a type, such as the
   * run of TextViews from tvLocation to tvArchitectureDescription. Misordered arguments still
   * compile and silently swap fields, so the order must match both the field list and the call at
   * the end of bind.
   */
  private MandirInfoBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ViewStub vsNoInternetStateLayout, @NonNull TextView tvVisitors,
      @NonNull ImageView ivVisitor, @NonNull TextView tvVerified, @NonNull ImageView ivVerified,
      @NonNull AppBarLayout appBar, @NonNull TextView tvMandirTitle, @NonNull View viewTopDivider,
      @NonNull ImageView ivHeadphone, @NonNull ImageView ivPause, @NonNull ProgressBar pb,
      @NonNull ImageView ivHeadphoneHistory, @NonNull ImageView ivPauseHistory,
      @NonNull ProgressBar pbHistory, @NonNull ImageView ivHeadphoneArchitecture,
      @NonNull ImageView ivPauseArchitecture, @NonNull ProgressBar pbArchitecture,
      @NonNull ImageView ivMandir, @NonNull CardView cvCardBg, @NonNull View viewBgShade,
      @NonNull RecyclerView rvActions, @NonNull ImageView ivDismiss, @NonNull Button btnShare,
      @NonNull FrameLayout frameTts, @NonNull FrameLayout frameTtsHistory,
      @NonNull FrameLayout frameTtsArchitecture, @NonNull TextView tvLocation,
      @NonNull TextView tvSignificanceTitle, @NonNull TextView tvSignificanceDescription,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvHistoryDescription,
      @NonNull TextView tvArchitectureTitle, @NonNull TextView tvArchitectureDescription,
      @NonNull View viewDivider, @NonNull TextView tvCardActionTitle,
      @NonNull ImageView ivSingleFeatureCardIcon, @NonNull View shine, @NonNull View shine2, @NonNull ImageView ivFollowed, @NonNull Button btnFollow, @NonNull MaterialButton btnFollowBottom) {
    // Only stores references and sets no listener or state, so each view keeps whatever the layout
    // gave it.
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.vsNoInternetStateLayout = vsNoInternetStateLayout;
    this.tvVisitors = tvVisitors;
    this.ivVisitor = ivVisitor;
    this.tvVerified = tvVerified;
    this.ivVerified = ivVerified;
    this.appBar = appBar;
    this.tvMandirTitle = tvMandirTitle;
    this.viewTopDivider = viewTopDivider;
    this.ivHeadphone = ivHeadphone;
    this.ivPause = ivPause;
    this.pb = pb;
    this.ivHeadphoneHistory = ivHeadphoneHistory;
    this.ivPauseHistory = ivPauseHistory;
    this.pbHistory = pbHistory;
    this.ivHeadphoneArchitecture = ivHeadphoneArchitecture;
    this.ivPauseArchitecture = ivPauseArchitecture;
    this.pbArchitecture = pbArchitecture;
    this.ivMandir = ivMandir;
    this.cvCardBg = cvCardBg;
    this.viewBgShade = viewBgShade;
    this.rvActions = rvActions;
    this.ivDismiss = ivDismiss;
    this.btnShare = btnShare;
    this.frameTts = frameTts;
    this.frameTtsHistory = frameTtsHistory;
    this.frameTtsArchitecture = frameTtsArchitecture;
    this.tvLocation = tvLocation;
    this.tvSignificanceTitle = tvSignificanceTitle;
    this.tvSignificanceDescription = tvSignificanceDescription;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvHistoryDescription = tvHistoryDescription;
    this.tvArchitectureTitle = tvArchitectureTitle;
    this.tvArchitectureDescription = tvArchitectureDescription;
    this.viewDivider = viewDivider;
    this.tvCardActionTitle = tvCardActionTitle;
    this.ivSingleFeatureCardIcon = ivSingleFeatureCardIcon;
    this.shine = shine;
    this.shine2 = shine2;
    this.ivFollowed = ivFollowed;
    this.btnFollow = btnFollow;
    this.btnFollowBottom = btnFollowBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandirInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandirInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params without attaching; attachToParent true requires a
    // non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_mandir_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandirInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Every failed lookup breaks out of this block, skipping the rest and the constructor, and
    // falls through to the throw with id still set to the failed lookup.
    missingId: {
      // The lookup order mirrors the field order, and only the first absent id is reported, so
      // fixing one absent view can reveal the next on the following run.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Succeeds only while the stub is still in the hierarchy, that is, before it has been
      // inflated.
      id = R.id.vs_no_internet_state_layout;
      ViewStub vsNoInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsNoInternetStateLayout == null) {
        break missingId;
      }

      id = R.id.tv_visitors;
      TextView tvVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitors == null) {
        break missingId;
      }

      id = R.id.iv_visitor;
      ImageView ivVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.tv_verified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      ImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      // The generic lookup takes its type from the variable, and the implicit cast at this
      // assignment throws ClassCastException if the view under app_bar is another class; the same
      // holds for every typed lookup in this method.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tv_mandir_title;
      TextView tvMandirTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMandirTitle == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      id = R.id.iv_headphone;
      ImageView ivHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadphone == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      // The short id pb is separate from progress_bar, which was looked up first.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.iv_headphone_history;
      ImageView ivHeadphoneHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadphoneHistory == null) {
        break missingId;
      }

      id = R.id.iv_pause_history;
      ImageView ivPauseHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseHistory == null) {
        break missingId;
      }

      id = R.id.pb_history;
      ProgressBar pbHistory = ViewBindings.findChildViewById(rootView, id);
      if (pbHistory == null) {
        break missingId;
      }

      id = R.id.iv_headphone_architecture;
      ImageView ivHeadphoneArchitecture = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadphoneArchitecture == null) {
        break missingId;
      }

      id = R.id.iv_pause_architecture;
      ImageView ivPauseArchitecture = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseArchitecture == null) {
        break missingId;
      }

      id = R.id.pb_architecture;
      ProgressBar pbArchitecture = ViewBindings.findChildViewById(rootView, id);
      if (pbArchitecture == null) {
        break missingId;
      }

      id = R.id.iv_mandir;
      ImageView ivMandir = ViewBindings.findChildViewById(rootView, id);
      if (ivMandir == null) {
        break missingId;
      }

      // CardView comes from androidx.cardview, so the layout must use that class or a subclass at
      // cv_card_bg.
      id = R.id.cv_card_bg;
      CardView cvCardBg = ViewBindings.findChildViewById(rootView, id);
      if (cvCardBg == null) {
        break missingId;
      }

      id = R.id.view_bg_shade;
      View viewBgShade = ViewBindings.findChildViewById(rootView, id);
      if (viewBgShade == null) {
        break missingId;
      }

      id = R.id.rv_actions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.frame_tts;
      FrameLayout frameTts = ViewBindings.findChildViewById(rootView, id);
      if (frameTts == null) {
        break missingId;
      }

      id = R.id.frame_tts_history;
      FrameLayout frameTtsHistory = ViewBindings.findChildViewById(rootView, id);
      if (frameTtsHistory == null) {
        break missingId;
      }

      id = R.id.frame_tts_architecture;
      FrameLayout frameTtsArchitecture = ViewBindings.findChildViewById(rootView, id);
      if (frameTtsArchitecture == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_significance_title;
      TextView tvSignificanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignificanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_significance_description;
      TextView tvSignificanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSignificanceDescription == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_history_description;
      TextView tvHistoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDescription == null) {
        break missingId;
      }

      id = R.id.tv_architecture_title;
      TextView tvArchitectureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArchitectureTitle == null) {
        break missingId;
      }

      id = R.id.tv_architecture_description;
      TextView tvArchitectureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvArchitectureDescription == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.tv_card_action_title;
      TextView tvCardActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActionTitle == null) {
        break missingId;
      }

      id = R.id.iv_single_feature_card_icon;
      ImageView ivSingleFeatureCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleFeatureCardIcon == null) {
        break missingId;
      }

      // Looked up as View, like shine2 below, so no widget type is enforced for these ids.
      id = R.id.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
        break missingId;
      }

      id = R.id.shine2;
      View shine2 = ViewBindings.findChildViewById(rootView, id);
      if (shine2 == null) {
        break missingId;
      }

      id = R.id.iv_followed;
      ImageView ivFollowed = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowed == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      // Last of the forty-two lookups; if only this one fails, the forty-one views already found
      // are discarded and the message names btn_follow_bottom.
      id = R.id.btn_follow_bottom;
      MaterialButton btnFollowBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowBottom == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup, so a root of the wrong
      // class still goes through a complete search before ClassCastException.
      return new MandirInfoBinding((LinearLayout) rootView, progressBar, vsNoInternetStateLayout,
          tvVisitors, ivVisitor, tvVerified, ivVerified, appBar, tvMandirTitle, viewTopDivider,
          ivHeadphone, ivPause, pb, ivHeadphoneHistory, ivPauseHistory, pbHistory,
          ivHeadphoneArchitecture, ivPauseArchitecture, pbArchitecture, ivMandir, cvCardBg,
          viewBgShade, rvActions, ivDismiss, btnShare, frameTts, frameTtsHistory,
          frameTtsArchitecture, tvLocation, tvSignificanceTitle, tvSignificanceDescription,
          tvHistoryTitle, tvHistoryDescription, tvArchitectureTitle, tvArchitectureDescription,
          viewDivider, tvCardActionTitle, ivSingleFeatureCardIcon, shine, shine2, ivFollowed, btnFollow, btnFollowBottom);
    }
    // getResourceName gives the full name, of the form package:id/entry, which singles out the
    // failed id among the forty-two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
