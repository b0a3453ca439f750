/*
 * Declares the data binding for the navagrah_planatory_item layout, exposing its title text view
 * and recycler view as final fields that a subclass fills through the protected constructor. The
 * static inflate and bind methods go through ViewDataBinding, which builds the implementation
 * registered for the layout id. The overloads without a component pass the default component from
 * DataBindingUtil.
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
 * Data binding for the layout {@code navagrah_planatory_item}; the mapper builds its implementation.
 */
public abstract class NavagrahPlanatoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and tells the base class how many
   * observable fields the subclass tracks.
   */
  protected NavagrahPlanatoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.recycler = recycler;
  }

  @NonNull
  public static NavagrahPlanatoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static NavagrahPlanatoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and hands the result to the implementation registered
    // for this layout id; the view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<NavagrahPlanatoryBinding>inflateInternal(inflater, R.layout.navagrah_planatory_item, root, attachToRoot, component);
  }

  @NonNull
  public static NavagrahPlanatoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static NavagrahPlanatoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root and no attaching, the inflated view gets no parent layout params.
    return ViewDataBinding.<NavagrahPlanatoryBinding>inflateInternal(inflater, R.layout.navagrah_planatory_item, null, false, component);
  }

  public static NavagrahPlanatoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static NavagrahPlanatoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the implementation from the layout id, so the cast assumes the view was
    // inflated from navagrah_planatory_item.
    return (NavagrahPlanatoryBinding) bind(component, view, R.layout.navagrah_planatory_item);
  }

}
