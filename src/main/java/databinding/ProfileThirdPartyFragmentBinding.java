/*
 * Declares the two buttons of the profile third-party fragment layout for data binding. Every
 * static factory here ends in ViewDataBinding: inflate goes through inflateInternal with this
 * layout id, and bind goes through the static bind with the same id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones that take it.
 */
package databinding;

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
 * Data binding for the layout {@code profile_third_paty_fragment}; the mapper builds its implementation.
 */
public abstract class ProfileThirdPartyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnLogout;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the concrete
   * subclass tracks.
   */
  protected ProfileThirdPartyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnLogout = btnLogout;
  }

  @NonNull
  public static ProfileThirdPartyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static ProfileThirdPartyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through, so attaching is
    // left to the inflation itself.
    return ViewDataBinding.<ProfileThirdPartyFragmentBinding>inflateInternal(inflater, R.layout.profile_third_paty_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileThirdPartyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static ProfileThirdPartyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the root's layout attributes are not resolved against a
    // container.
    return ViewDataBinding.<ProfileThirdPartyFragmentBinding>inflateInternal(inflater, R.layout.profile_third_paty_fragment, null, false, component);
  }

  public static ProfileThirdPartyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static ProfileThirdPartyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; the object returned is the concrete subclass registered
    // for this layout.
    return (ProfileThirdPartyFragmentBinding) bind(component, view, R.layout.profile_third_paty_fragment);
  }

}
