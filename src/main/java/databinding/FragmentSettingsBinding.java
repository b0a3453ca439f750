/*
 * Declares the data-binding base for the settings screen, with four views (a logout text, a second
 * logout view, a back container and a services list) and static factories that inflate or bind the
 * settings layout. Each factory passes on either the default component from DataBindingUtil or one
 * given by the caller. All of them end in the inflateInternal or bind method of ViewDataBinding,
 * which picks the concrete subclass, such as FragmentSettingsBinding2, through the mapper by
 * layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;

/**
 * Data binding for the layout {@code fragment_settings}; the mapper builds its implementation.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * The ids log_out and logout bind two separate views; logOut is a TextView while logout is a
   * plain View.
   */
  @NonNull
  public final TextView logOut;

  @NonNull
  public final View logout;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final RecyclerView moreService;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logOut, View logout, FrameLayout backContainer, RecyclerView moreService) {
    // The superclass is set up before the fields; FragmentSettingsBinding2 passes 0 as the local
    // field count, as its layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.logOut = logOut;
    this.logout = logout;
    this.backContainer = backContainer;
    this.moreService = moreService;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_settings, since the mapper picks the
    // binding by that layout id.
    return (FragmentSettingsBinding) bind(component, view, R.layout.fragment_settings);
  }

}
