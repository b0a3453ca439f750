/*
 * Declares a typed field for each view with an id in the astro_fragment layout, plus the toolbar's
 * included binding, and leaves binding behaviour to a concrete subclass. The protected constructor
 * only forwards the component, root and local field count to ViewDataBinding and stores each view
 * once. The static inflate and bind methods pass R.layout.astro_fragment to the ViewDataBinding
 * helpers, which choose and build the implementation for that layout. The overloads without a
 * component use DataBindingUtil's default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code astro_fragment}; the mapper builds its implementation.
 */
public abstract class AstroFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final ConstraintLayout callView;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView tvPostOfCall;

  @NonNull
  public final ImageView ivVerifiedUser;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView endCallTv;

  @NonNull
  public final ConstraintLayout rechargeNowView;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivMuteMic;

  @NonNull
  public final ConstraintLayout bottomSheetView;

  @NonNull
  public final ImageView sheetAgentImage;

  @NonNull
  public final ConstraintLayout lowBalanceView;

  @NonNull
  public final TextView tvCallTimer;

  @NonNull
  public final ConstraintLayout leaveCallView;

  @NonNull
  public final Button muteButton;

  @NonNull
  public final Button speakerButton;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Marked nullable, unlike the other fields, so callers must check it before use.
   */
  @Nullable
  public final View transparentView;

  /**
   * A subclass must pass views in this parameter order, since each is stored in the field at the
   * same position. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected AstroFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbar, ConstraintLayout callView, TextView tvCallerName,
      ImageView profileImage, TextView tvPostOfCall, ImageView ivVerifiedUser, TextView tvInfo,
      TextView tvTime, TextView endCallTv, ConstraintLayout rechargeNowView, ImageView ivSpeaker,
      ImageView ivMuteMic, ConstraintLayout bottomSheetView, ImageView sheetAgentImage,
      ConstraintLayout lowBalanceView, TextView tvCallTimer, ConstraintLayout leaveCallView,
      Button muteButton, Button speakerButton, TextView tvHeader, TextView tvTitle,
      View transparentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.callView = callView;
    this.tvCallerName = tvCallerName;
    this.profileImage = profileImage;
    this.tvPostOfCall = tvPostOfCall;
    this.ivVerifiedUser = ivVerifiedUser;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
    this.endCallTv = endCallTv;
    this.rechargeNowView = rechargeNowView;
    this.ivSpeaker = ivSpeaker;
    this.ivMuteMic = ivMuteMic;
    this.bottomSheetView = bottomSheetView;
    this.sheetAgentImage = sheetAgentImage;
    this.lowBalanceView = lowBalanceView;
    this.tvCallTimer = tvCallTimer;
    this.leaveCallView = leaveCallView;
    this.muteButton = muteButton;
    this.speakerButton = speakerButton;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.transparentView = transparentView;
  }

  @NonNull
  public static AstroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static AstroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, the inflated layout is attached to root. The returned
    // binding still wraps the inflated layout, not the root.
    return ViewDataBinding.<AstroFragmentBinding>inflateInternal(inflater, R.layout.astro_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AstroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static AstroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and the caller must add the root view
    // to a hierarchy.
    return ViewDataBinding.<AstroFragmentBinding>inflateInternal(inflater, R.layout.astro_fragment, null, false, component);
  }

  public static AstroFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static AstroFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the runtime maps this layout id to an AstroFragmentBinding
    // implementation.
    return (AstroFragmentBinding) bind(component, view, R.layout.astro_fragment);
  }

}
