/*
 * Declares the shape of the data binding for navigation_menu_service, exposing its title TextView
 * and RecyclerView, while the data binding mapper supplies the concrete subclass. Every inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with that layout id. The
 * short forms fill in DataBindingUtil's default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;

/**
 * Data binding for the layout {@code navigation_menu_service}; the mapper builds its implementation.
 */
public abstract class MenuServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which takes it as the number of observable
   * fields the binding tracks; subclasses pass in the views they found in the layout.
   */
  protected MenuServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MenuServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static MenuServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding the
    // mapper built for it; the type argument only fixes the return type.
    return ViewDataBinding.<MenuServiceBinding>inflateInternal(inflater, R.layout.navigation_menu_service, root, attachToRoot, component);
  }

  @NonNull
  public static MenuServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static MenuServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attach false, the caller must add the returned root to a view tree
    // itself.
    return ViewDataBinding.<MenuServiceBinding>inflateInternal(inflater, R.layout.navigation_menu_service, null, false, component);
  }

  public static MenuServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static MenuServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from navigation_menu_service for this cast to hold.
    return (MenuServiceBinding) bind(component, view, R.layout.navigation_menu_service);
  }

}
