/*
 * Exposes the title text, container and recycler view of the multi-language layout as final fields
 * of a data binding. Every inflate and bind overload ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.multi_language_layout. The
 * non-deprecated overloads only add DataBindingUtil.getDefaultComponent() as the binding component
 * and forward to their deprecated counterparts.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;

/**
 * Data binding for the layout {@code multi_language_layout}; the mapper builds its implementation.
 */
public abstract class MultiLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Passes the component, root view and local field count to ViewDataBinding before storing the
   * three views. The fields are final, so a binding keeps the same view references for its whole
   * life.
   */
  protected MultiLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MultiLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers never need the deprecated four-argument form, while
    // both paths still share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static MultiLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiLanguageBinding>inflateInternal(inflater, R.layout.multi_language_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static MultiLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root takes no layout parameters from
    // a parent and is not added to any view group.
    return ViewDataBinding.<MultiLanguageBinding>inflateInternal(inflater, R.layout.multi_language_layout, null, false, component);
  }

  public static MultiLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static MultiLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this view is not a
    // MultiLanguageBinding.
    return (MultiLanguageBinding) bind(component, view, R.layout.multi_language_layout);
  }

}
