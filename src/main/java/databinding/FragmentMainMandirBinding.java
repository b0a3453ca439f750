/*
 * Abstract data binding that exposes forty views of the fragment_main_mandir layout as public
 * final fields. A subclass picked by the data binding mapper fills them once through the protected
 * constructor. The fields include pagers and tab layouts, Lottie animation views, cards, frame
 * layouts, text views and images, and several are declared as plain View. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, and the overloads without a component use
 * the default component from DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Data binding for the layout {@code fragment_main_mandir}; the mapper builds its implementation.
 */
public abstract class FragmentMainMandirBinding extends ViewDataBinding {
  /**
   * One of three ViewPager2 fields, with godViewPager and avatarPager; vpMandirStrip is the older
   * ViewPager class, whose adapter and listener APIs differ.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout verticalSwipeNudgeLayout;

  @NonNull
  public final CardView stripCard;

  @NonNull
  public final TextView tvRemoveStrip;

  @NonNull
  public final ImageView ivOuterShine;

  @NonNull
  public final LottieAnimationView lavUnlock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvReadMahima;

  @NonNull
  public final TextView tvMahima;

  /**
   * Typed as a single ImageView, not a ViewGroup, so it has no children to reach through it.
   */
  @NonNull
  public final ImageView groupLockedAvatar;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final LottieAnimationView lavCurtainOpen;

  @NonNull
  public final LottieAnimationView lavCurtainClose;

  @NonNull
  public final FrameLayout flBtnPayment;

  /**
   * bellLeft and bellRight are plain Views; only View methods such as visibility or animation are
   * available without a cast.
   */
  @NonNull
  public final View bellLeft;

  @NonNull
  public final View bellRight;

  @NonNull
  public final TextView tvAvatarName;

  /**
   * A plain View, so any use beyond View methods needs a cast to the type the layout gives it.
   */
  @NonNull
  public final View groupFollowMandir;

  @NonNull
  public final TextView tvFollowTempleBanner;

  @NonNull
  public final LottieAnimationView lavFollowDone;

  @NonNull
  public final ImageView ivTempleArch;

  @NonNull
  public final CardView mcvAvatarTitleBg;

  @NonNull
  public final TabLayout godTabLayout;

  @NonNull
  public final ViewPager2 godViewPager;

  @NonNull
  public final ConstraintLayout shareProgressView;

  @NonNull
  public final TextView tvFollowTitle;

  @NonNull
  public final TextView tvFollowDesc;

  @NonNull
  public final TextView tvFollowVerified;

  @NonNull
  public final TextView tvFollowTempleName;

  /**
   * A Button, unlike flBtnPayment, which is a FrameLayout; code that treats both alike must handle
   * the two types.
   */
  @NonNull
  public final Button flFollowCta;

  /**
   * A FrameLayout inside this layout; it is not the ViewGroup passed to inflate as root.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ViewPager2 avatarPager;

  @NonNull
  public final TextView tvFollowInfoCta;

  @NonNull
  public final ConstraintLayout unfollowedAnimView;

  @NonNull
  public final View unfollowedAnimViewSecondary;

  @NonNull
  public final View storyTextShine;

  @NonNull
  public final View storyPillShine;

  /**
   * TabLayout.setupWithViewPager accepts the older ViewPager type of vpMandirStrip, while a
   * ViewPager2 such as godViewPager needs TabLayoutMediator instead.
   */
  @NonNull
  public final TabLayout stripTabLayout;

  @NonNull
  public final ViewPager vpMandirStrip;

  /**
   * A subclass must pass the views in exactly this order; swapping two arguments of the same type
   * compiles but stores the wrong view in a field.
   */
  protected FragmentMainMandirBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, FrameLayout verticalSwipeNudgeLayout, CardView stripCard,
      TextView tvRemoveStrip, ImageView ivOuterShine, LottieAnimationView lavUnlock,
      TextView tvTitle, TextView tvSubtitle, TextView tvReadMahima, TextView tvMahima,
      ImageView groupLockedAvatar, ImageView ivOverlay, LottieAnimationView lavCurtainOpen,
      LottieAnimationView lavCurtainClose, FrameLayout flBtnPayment, View bellLeft, View bellRight,
      TextView tvAvatarName, View groupFollowMandir, TextView tvFollowTempleBanner,
      LottieAnimationView lavFollowDone, ImageView ivTempleArch, CardView mcvAvatarTitleBg,
      TabLayout godTabLayout, ViewPager2 godViewPager, ConstraintLayout shareProgressView,
      TextView tvFollowTitle, TextView tvFollowDesc, TextView tvFollowVerified,
      TextView tvFollowTempleName, Button flFollowCta, FrameLayout parent, ViewPager2 avatarPager,
      TextView tvFollowInfoCta, ConstraintLayout unfollowedAnimView,
      View unfollowedAnimViewSecondary, View storyTextShine, View storyPillShine,
      TabLayout stripTabLayout, ViewPager vpMandirStrip) {
    // The base records the component, the root and the count of observed fields before any field
    // here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.verticalSwipeNudgeLayout = verticalSwipeNudgeLayout;
    this.stripCard = stripCard;
    this.tvRemoveStrip = tvRemoveStrip;
    this.ivOuterShine = ivOuterShine;
    this.lavUnlock = lavUnlock;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvReadMahima = tvReadMahima;
    this.tvMahima = tvMahima;
    this.groupLockedAvatar = groupLockedAvatar;
    this.ivOverlay = ivOverlay;
    this.lavCurtainOpen = lavCurtainOpen;
    this.lavCurtainClose = lavCurtainClose;
    this.flBtnPayment = flBtnPayment;
    this.bellLeft = bellLeft;
    this.bellRight = bellRight;
    this.tvAvatarName = tvAvatarName;
    this.groupFollowMandir = groupFollowMandir;
    this.tvFollowTempleBanner = tvFollowTempleBanner;
    this.lavFollowDone = lavFollowDone;
    this.ivTempleArch = ivTempleArch;
    this.mcvAvatarTitleBg = mcvAvatarTitleBg;
    this.godTabLayout = godTabLayout;
    this.godViewPager = godViewPager;
    this.shareProgressView = shareProgressView;
    this.tvFollowTitle = tvFollowTitle;
    this.tvFollowDesc = tvFollowDesc;
    this.tvFollowVerified = tvFollowVerified;
    this.tvFollowTempleName = tvFollowTempleName;
    this.flFollowCta = flFollowCta;
    this.parent = parent;
    this.avatarPager = avatarPager;
    this.tvFollowInfoCta = tvFollowInfoCta;
    this.unfollowedAnimView = unfollowedAnimView;
    this.unfollowedAnimViewSecondary = unfollowedAnimViewSecondary;
    this.storyTextShine = storyTextShine;
    this.storyPillShine = storyPillShine;
    this.stripTabLayout = stripTabLayout;
    this.vpMandirStrip = vpMandirStrip;
  }

  /**
   * root may be null only when attachToRoot is false; with true, the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentMainMandirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMainMandirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the binding class mapped to
    // this layout id and casts it to this type.
    return ViewDataBinding.<FragmentMainMandirBinding>inflateInternal(inflater, R.layout.fragment_main_mandir, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMandirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMainMandirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and false, the root is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentMainMandirBinding>inflateInternal(inflater, R.layout.fragment_main_mandir, null, false, component);
  }

  /**
   * view must be a root inflated from fragment_main_mandir, since the layout id decides which
   * binding class is built.
   */
  public static FragmentMainMandirBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FragmentMainMandirBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on the mapper returning the subclass registered for
    // fragment_main_mandir.
    return (FragmentMainMandirBinding) bind(component, view, R.layout.fragment_main_mandir);
  }

}
