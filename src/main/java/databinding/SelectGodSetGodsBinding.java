/*
 * Declares the data binding type for fragment_select_god_set_gods, which holds its gods list view;
 * a concrete subclass supplies that view through the protected constructor. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so the deprecated
 * forms do the actual work.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;

/**
 * Data binding for the layout {@code fragment_select_god_set_gods}; the mapper builds its implementation.
 */
public abstract class SelectGodSetGodsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView godsRecyclerView;

  protected SelectGodSetGodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView godsRecyclerView) {
    // The local field count goes unchanged to ViewDataBinding, which takes it as the number of
    // observable fields the binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.godsRecyclerView = godsRecyclerView;
  }

  @NonNull
  public static SelectGodSetGodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this path matches inflating through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SelectGodSetGodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id with the given component and returns the binding
    // built for it, typed as this class.
    return ViewDataBinding.<SelectGodSetGodsBinding>inflateInternal(inflater, R.layout.fragment_select_god_set_gods, root, attachToRoot, component);
  }

  @NonNull
  public static SelectGodSetGodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SelectGodSetGodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root stays detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<SelectGodSetGodsBinding>inflateInternal(inflater, R.layout.fragment_select_god_set_gods, null, false, component);
  }

  public static SelectGodSetGodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static SelectGodSetGodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for this layout id being a SelectGodSetGodsBinding.
    return (SelectGodSetGodsBinding) bind(component, view, R.layout.fragment_select_god_set_gods);
  }

}
