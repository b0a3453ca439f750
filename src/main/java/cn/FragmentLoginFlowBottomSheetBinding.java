/*
 * Declares the abstract data binding for fragment_login_flow_bottom_sheet. It has ten view
 * references passed in through the constructor and one bindable LoginFragmentVM slot. The static
 * inflate and bind methods never construct it directly; they call ViewDataBinding helpers with
 * R.layout.fragment_login_flow_bottom_sheet. Each overload without a component argument supplies
 * DataBindingUtil's default component and delegates to its deprecated counterpart.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;
import com.fennevia.v2.login.vm.LoginFragmentVM;

/**
 * Data binding for the layout {@code fragment_login_flow_bottom_sheet}; the mapper builds its implementation.
 */
public abstract class FragmentLoginFlowBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView otpEdit;

  @NonNull
  public final TextView tvLeaderBoardUpdated;

  @NonNull
  public final TextView tvLeaderBoardUpdated2;

  @NonNull
  public final FrameLayout loginUiContainer;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button verifyOtpButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button loginUiButton;

  /**
   * Typed only as View, so edit-field calls on it need a cast by the caller.
   */
  @NonNull
  public final View mobileNumberEdit;

  @NonNull
  public final TextView tvLoginDesc;

  /**
   * Stays null until a view model is set; getViewModel just returns this field.
   */
  @Bindable
  protected LoginFragmentVM mViewModel;

  /**
   * Protected, so only subclasses construct it. The first three arguments go to ViewDataBinding,
   * and the ten views are stored as given without null checks.
   */
  protected FragmentLoginFlowBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView otpEdit, TextView tvLeaderBoardUpdated,
      TextView tvLeaderBoardUpdated2, FrameLayout loginUiContainer, Button loginButton,
      Button verifyOtpButton, Button backButton, Button loginUiButton, View mobileNumberEdit,
      TextView tvLoginDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpEdit = otpEdit;
    this.tvLeaderBoardUpdated = tvLeaderBoardUpdated;
    this.tvLeaderBoardUpdated2 = tvLeaderBoardUpdated2;
    this.loginUiContainer = loginUiContainer;
    this.loginButton = loginButton;
    this.verifyOtpButton = verifyOtpButton;
    this.backButton = backButton;
    this.loginUiButton = loginUiButton;
    this.mobileNumberEdit = mobileNumberEdit;
    this.tvLoginDesc = tvLoginDesc;
  }

  public abstract void setViewModel(@Nullable LoginFragmentVM viewModel);

  /**
   * Returns null before any view model has been set.
   */
  @Nullable
  public LoginFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginFlowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginFlowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only this call does the inflating; the layout id tells ViewDataBinding which layout to
    // inflate.
    return ViewDataBinding.<FragmentLoginFlowBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_login_flow_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginFlowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the layout is inflated with a null root and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginFlowBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginFlowBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_login_flow_bottom_sheet, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it fills in the default component.
   */
  public static FragmentLoginFlowBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FragmentLoginFlowBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (FragmentLoginFlowBottomSheetBinding) bind(component, view, R.layout.fragment_login_flow_bottom_sheet);
  }

}
