/*
 * Declares the typed view fields of the library_list data-binding layout and the static factories
 * that create one. The concrete subclass is chosen by the data binding mapper from the layout id.
 * Each inflate overload reaches inflateInternal with that id, and each bind overload reaches
 * ViewDataBinding.bind. The default component is used when none is passed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;

/**
 * Data binding for the layout {@code library_list}; the mapper builds its implementation.
 */
public abstract class LibraryListBinding extends ViewDataBinding {
  @NonNull
  public final View viewAll;

  @NonNull
  public final ShimmerFrameLayout loadingView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * Subclasses pass the views resolved for the four id slots and their count of observed local
   * fields; LibraryListBinding2 passes 0 and maps slots 1 to 4 to these fields.
   */
  protected LibraryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View viewAll, ShimmerFrameLayout loadingView, TextView headerText, RecyclerView itemsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAll = viewAll;
    this.loadingView = loadingView;
    this.headerText = headerText;
    this.itemsRecycler = itemsRecycler;
  }

  @NonNull
  public static LibraryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LibraryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attach choice pass through unchanged. With a null root the view gets no
    // container layout params.
    return ViewDataBinding.<LibraryListBinding>inflateInternal(inflater, R.layout.library_list, root, attachToRoot, component);
  }

  @NonNull
  public static LibraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LibraryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibraryListBinding>inflateInternal(inflater, R.layout.library_list, null, false, component);
  }

  public static LibraryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static LibraryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a subclass of this type for this layout id.
    return (LibraryListBinding) bind(component, view, R.layout.library_list);
  }

}
