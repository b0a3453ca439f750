/*
 * Declares the typed fields that a data binding of the fragment_maha_home layout exposes, and the
 * static entry points that create it. The constructor fills the fields from views that the
 * concrete subclass has already mapped. inflate and bind route through ViewDataBinding and
 * DataBindingUtil with the layout id, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fennevia.R;

/**
 * Data binding for the layout {@code fragment_maha_home}; the mapper builds its implementation.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appbarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Like appBar below, this is a binding of an included layout, whose own views are reached
   * through it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final RecyclerView homeRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LayoutAppBarBinding appBar;

  @NonNull
  public final ProgressBar pb;

  /**
   * Protected, so only subclasses call it, passing views already mapped from the inflated layout
   * and the local field count that ViewDataBinding keeps.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appbarLayout, ConstraintLayout contentLayout,
      LayoutNoInternetBinding noInternetStateLayout, RecyclerView homeRv,
      SwipeRefreshLayout swipeRefreshLayout, LayoutAppBarBinding appBar, ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.contentLayout = contentLayout;
    this.noInternetStateLayout = noInternetStateLayout;
    this.homeRv = homeRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.appBar = appBar;
    this.pb = pb;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_maha_home and returns the binding made for it; every
    // inflate and bind here uses this same layout id, so they must change together.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_maha_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_maha_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is a general ViewDataBinding, so the cast relies on the view being the root of
    // fragment_maha_home.
    return (FragmentHomeBinding) bind(component, view, R.layout.fragment_maha_home);
  }

}
