/*
 * Abstract data binding that exposes three views of the fragment_library_v1 layout: the binding of
 * the included no-internet layout, a shimmer container and a RecyclerView. A subclass looks the
 * views up and passes them to the protected constructor, which stores them once. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which creates the subclass
 * mapped to that id and returns it as this type.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;

/**
 * Data binding for the layout {@code fragment_library_v1}; the mapper builds its implementation.
 */
public abstract class FragmentLibraryBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included layout rather than its root view, so the views inside it are
   * reached through this field.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass for
   * this layout passes 0.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutNoInternetBinding noInternetStateLayout, ShimmerFrameLayout shimmer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetStateLayout = noInternetStateLayout;
    this.shimmer = shimmer;
    this.recyclerView = recyclerView;
  }

  /**
   * root may be null only when attachToRoot is false; with true, the inflated root is added to
   * root.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which builds the binding class mapped to
    // this layout id and casts it.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library_v1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and false, the root is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library_v1, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_library_v1 layout, since the layout id decides
   * which binding is built.
   */
  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLibraryBinding) bind(component, view, R.layout.fragment_library_v1);
  }

}
