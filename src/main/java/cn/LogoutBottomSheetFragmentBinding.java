/*
 * Exposes the three buttons of the logout_bottom_sheet_fragment layout through data binding rather
 * than plain view binding. Each inflate and bind overload ends in a ViewDataBinding helper that
 * receives this layout's resource id. The overloads that take no component supply one from
 * DataBindingUtil.getDefaultComponent. The concrete subclass, created through those helpers,
 * passes the buttons to the protected constructor.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code logout_bottom_sheet_fragment}; the mapper builds its implementation.
 */
public abstract class LogoutBottomSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button logoutButton;

  /**
   * Hands the binding component, root and local field count straight to ViewDataBinding before
   * storing the buttons; the fields are final, so this is the only place they are set.
   */
  protected LogoutBottomSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, Button cancelButton, Button logoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.logoutButton = logoutButton;
  }

  @NonNull
  public static LogoutBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the deprecated overload
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LogoutBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which binding implementation inflateInternal produces for
    // the inflated tree.
    return ViewDataBinding.<LogoutBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.logout_bottom_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LogoutBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LogoutBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return ViewDataBinding.<LogoutBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.logout_bottom_sheet_fragment, null, false, component);
  }

  public static LogoutBottomSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static LogoutBottomSheetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding machinery which implementation to create for this view;
    // the cast depends on that implementation being a LogoutBottomSheetFragmentBinding.
    return (LogoutBottomSheetFragmentBinding) bind(component, view, R.layout.logout_bottom_sheet_fragment);
  }

}
