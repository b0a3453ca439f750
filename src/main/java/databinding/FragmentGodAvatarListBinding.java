/*
 * Abstract data-binding base for the layout fragment_god_list, exposing its identified views as
 * public final fields: images, three Lottie animation views and a text view. Every inflate and
 * bind overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the deprecated overload that takes one. That overload passes the layout id to
 * ViewDataBinding's inflate or bind machinery and casts the result to this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * Data binding for the layout {@code fragment_god_list}; the mapper builds its implementation.
 */
public abstract class FragmentGodAvatarListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft1;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView ivGarland;

  @NonNull
  public final ImageView ivFlame;

  @NonNull
  public final ImageView ivThali;

  @NonNull
  public final ImageView ivLeft2;

  @NonNull
  public final LottieAnimationView flowerAnimation;

  @NonNull
  public final LottieAnimationView animatedViewV;

  @NonNull
  public final LottieAnimationView animatedViewW;

  @NonNull
  public final TextView tvCtaText;

  @NonNull
  public final ImageView ivLeft3;

  @NonNull
  public final ImageView ivSongCover;

  /**
   * Protected, so instances come from a concrete subclass, which must pass the found views in
   * field order. _localFieldCount goes unchanged to the ViewDataBinding constructor.
   */
  protected FragmentGodAvatarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft1, ConstraintLayout constraintRoot, ImageView ivGarland, ImageView ivFlame,
      ImageView ivThali, ImageView ivLeft2, LottieAnimationView flowerAnimation,
      LottieAnimationView animatedViewV, LottieAnimationView animatedViewW, TextView tvCtaText,
      ImageView ivLeft3, ImageView ivSongCover) {
    // Java requires super to run first, before the view fields are assigned. The view arguments
    // get no null check here, so their @NonNull annotations depend on what the subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft1 = ivLeft1;
    this.constraintRoot = constraintRoot;
    this.ivGarland = ivGarland;
    this.ivFlame = ivFlame;
    this.ivThali = ivThali;
    this.ivLeft2 = ivLeft2;
    this.flowerAnimation = flowerAnimation;
    this.animatedViewV = animatedViewV;
    this.animatedViewW = animatedViewW;
    this.tvCtaText = tvCtaText;
    this.ivLeft3 = ivLeft3;
    this.ivSongCover = ivSongCover;
  }

  @NonNull
  public static FragmentGodAvatarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds at call time, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentGodAvatarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component is typed Object and handed on as is. inflateInternal inflates fragment_god_list,
    // attaches it to root according to attachToRoot, and returns the matching binding.
    return ViewDataBinding.<FragmentGodAvatarListBinding>inflateInternal(inflater, R.layout.fragment_god_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGodAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentGodAvatarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the inflated tree stands alone and its root
    // layout_ attributes are not applied.
    return ViewDataBinding.<FragmentGodAvatarListBinding>inflateInternal(inflater, R.layout.fragment_god_list, null, false, component);
  }

  public static FragmentGodAvatarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FragmentGodAvatarListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for fragment_god_list on view, and the
    // cast narrows the general result to this abstract type.
    return (FragmentGodAvatarListBinding) bind(component, view, R.layout.fragment_god_list);
  }

}
