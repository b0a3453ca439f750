/*
 * Maps the layout_profile_details layout to twenty-seven public view fields under a LinearLayout
 * root. Inflation goes through the inflate overloads, each of which ends in bind. bind resolves
 * the ids one after another in field order and, if every lookup succeeds, passes all twenty-seven
 * views to the private constructor. The first id not found stops the sequence and becomes a
 * NullPointerException naming it, so a returned instance never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code layout_profile_details}: one field for each view of the layout
 * that has an id.
 */
public final class LayoutProfileDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot: the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoggedInView;

  @NonNull
  public final LinearLayout llNonLoggedInView;

  /**
   * view2, profilePic and profilePhoto are typed as plain View, so their lookups accept any view
   * class. The lookups for every other field cast to a narrower type.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvJoinedDate;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final TextView loginSubtitle;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final View profilePic;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final View profilePhoto;

  @NonNull
  public final ImageView ivProfileOuter;

  /**
   * The fields come in three runs of a RelativeLayout followed by a numbered image, title and
   * value: rlPunyaMudra with image1, tvTitle1 and tvValue1; rlBhaktiChakra with the 2 set;
   * rlPresentDays with the 3 set.
   */
  @NonNull
  public final RelativeLayout rlPunyaMudra;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final RelativeLayout rlBhaktiChakra;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final RelativeLayout rlPresentDays;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvValue3;

  /**
   * rlLoginCta and loginText close the lookup order and are checked after all three numbered runs.
   */
  @NonNull
  public final RelativeLayout rlLoginCta;

  @NonNull
  public final TextView loginText;

  /**
   * Private, and called only from bind, which has already null-checked every argument. Many
   * parameters share a type, so swapping two of them in the call from bind would still compile but
   * would bind the wrong views.
   */
  private LayoutProfileDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoggedInView, @NonNull LinearLayout llNonLoggedInView,
      @NonNull View view2, @NonNull TextView tvShare, @NonNull TextView tvJoinedDate,
      @NonNull LinearLayout llStats, @NonNull TextView loginSubtitle, @NonNull TextView profileName,
      @NonNull TextView tvMobile, @NonNull View profilePic, @NonNull ImageView ivProfile,
      @NonNull View profilePhoto, @NonNull ImageView ivProfileOuter,
      @NonNull RelativeLayout rlPunyaMudra, @NonNull ImageView image1, @NonNull TextView tvTitle1,
      @NonNull TextView tvValue1, @NonNull RelativeLayout rlBhaktiChakra, @NonNull ImageView image2,
      @NonNull TextView tvTitle2, @NonNull TextView tvValue2, @NonNull RelativeLayout rlPresentDays,
      @NonNull ImageView image3, @NonNull TextView tvTitle3, @NonNull TextView tvValue3, @NonNull RelativeLayout rlLoginCta,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.llLoggedInView = llLoggedInView;
    this.llNonLoggedInView = llNonLoggedInView;
    this.view2 = view2;
    this.tvShare = tvShare;
    this.tvJoinedDate = tvJoinedDate;
    this.llStats = llStats;
    this.loginSubtitle = loginSubtitle;
    this.profileName = profileName;
    this.tvMobile = tvMobile;
    this.profilePic = profilePic;
    this.ivProfile = ivProfile;
    this.profilePhoto = profilePhoto;
    this.ivProfileOuter = ivProfileOuter;
    this.rlPunyaMudra = rlPunyaMudra;
    this.image1 = image1;
    this.tvTitle1 = tvTitle1;
    this.tvValue1 = tvValue1;
    this.rlBhaktiChakra = rlBhaktiChakra;
    this.image2 = image2;
    this.tvTitle2 = tvTitle2;
    this.tvValue2 = tvValue2;
    this.rlPresentDays = rlPresentDays;
    this.image3 = image3;
    this.tvTitle3 = tvTitle3;
    this.tvValue3 = tvValue3;
    this.rlLoginCta = rlLoginCta;
    this.loginText = loginText;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View type that the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static LayoutProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attachToRoot false only so that it can build layout
   * parameters. addView attaches the root when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static LayoutProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileDetailsBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error path,
    // with id still naming the view it was looking for.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names only the
      // earliest; here ll_logged_in_view comes before ll_non_logged_in_view.
      id = R.id.ll_logged_in_view;
      LinearLayout llLoggedInView = ViewBindings.findChildViewById(rootView, id);
      if (llLoggedInView == null) {
        break missingId;
      }

      id = R.id.ll_non_logged_in_view;
      LinearLayout llNonLoggedInView = ViewBindings.findChildViewById(rootView, id);
      if (llNonLoggedInView == null) {
        break missingId;
      }

      id = R.id.view2;
      // view2 is bound as a plain View, so only its absence, never its class, can stop bind here.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_joined_date;
      TextView tvJoinedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedDate == null) {
        break missingId;
      }

      id = R.id.ll_stats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.login_subtitle;
      TextView loginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginSubtitle == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      View profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      // The generic lookup result is cast to ImageView on assignment, so a view of another class
      // with this id throws ClassCastException, not the NullPointerException below.
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      View profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.iv_profile_outer;
      ImageView ivProfileOuter = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileOuter == null) {
        break missingId;
      }

      id = R.id.rl_punya_mudra;
      RelativeLayout rlPunyaMudra = ViewBindings.findChildViewById(rootView, id);
      if (rlPunyaMudra == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.rl_bhakti_chakra;
      RelativeLayout rlBhaktiChakra = ViewBindings.findChildViewById(rootView, id);
      if (rlBhaktiChakra == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.rl_present_days;
      RelativeLayout rlPresentDays = ViewBindings.findChildViewById(rootView, id);
      if (rlPresentDays == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.rl_login_cta;
      RelativeLayout rlLoginCta = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginCta == null) {
        break missingId;
      }

      // login_text is the twenty-seventh and last lookup. For example, a layout missing only this
      // view passes all twenty-six earlier lookups and then throws naming login_text.
      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutProfileDetailsBinding((LinearLayout) rootView, llLoggedInView,
          llNonLoggedInView, view2, tvShare, tvJoinedDate, llStats, loginSubtitle, profileName,
          tvMobile, profilePic, ivProfile, profilePhoto, ivProfileOuter, rlPunyaMudra, image1,
          tvTitle1, tvValue1, rlBhaktiChakra, image2, tvTitle2, tvValue2, rlPresentDays, image3,
          tvTitle3, tvValue3, rlLoginCta, loginText);
    }
    // getResourceName turns the numeric id into its name, so the exception message identifies
    // which view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
