/*
 * Declares the data binding type for fragment_tomorrow_chogadhiya, exposing its shimmer layout and
 * list as typed fields. The non-deprecated inflate and bind methods each fetch DataBindingUtil's
 * default component and forward to their deprecated overloads. Those overloads hand the layout id
 * to ViewDataBinding to create or locate the concrete binding.
 */
package cn;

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
 * Data binding for the layout {@code fragment_tomorrow_chogadhiya}; the mapper builds its implementation.
 */
public abstract class FragmentTomorrowChogadhiyaBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclass constructors pass the component, root and _localFieldCount up to ViewDataBinding and
   * supply the two views themselves.
   */
  protected FragmentTomorrowChogadhiyaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout shimmerLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentTomorrowChogadhiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentTomorrowChogadhiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives this layout id together with root, and attachToRoot is forwarded
    // exactly as the caller gave it.
    return ViewDataBinding.<FragmentTomorrowChogadhiyaBinding>inflateInternal(inflater, R.layout.fragment_tomorrow_chogadhiya, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTomorrowChogadhiyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentTomorrowChogadhiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path with no parent and no attachment.
    return ViewDataBinding.<FragmentTomorrowChogadhiyaBinding>inflateInternal(inflater, R.layout.fragment_tomorrow_chogadhiya, null, false, component);
  }

  public static FragmentTomorrowChogadhiyaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FragmentTomorrowChogadhiyaBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the cast assumes the
    // result is this type.
    return (FragmentTomorrowChogadhiyaBinding) bind(component, view, R.layout.fragment_tomorrow_chogadhiya);
  }

}
