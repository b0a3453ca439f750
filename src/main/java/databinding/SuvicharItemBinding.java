/*
 * Gives the layout other_suvichar_item a typed binding. The static inflate and bind methods create
 * or attach an instance through ViewDataBinding, and the concrete subclass supplies setVm. The
 * view model lives in mVm, which getVm reads back, while the card view is fixed once at
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;
import suvichar.SuvicharItemViewModel;

/**
 * Data binding for the layout {@code other_suvichar_item}; the mapper builds its implementation.
 */
public abstract class SuvicharItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so it always refers to the card of the view
   * tree this binding was made for.
   */
  @NonNull
  public final CardView card;

  /**
   * Only code in a subclass can write this; until something stores a model here, getVm returns
   * null.
   */
  @Bindable
  protected SuvicharItemViewModel mVm;

  protected SuvicharItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  public abstract void setVm(@Nullable SuvicharItemViewModel vm);

  @Nullable
  public SuvicharItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SuvicharItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SuvicharItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params and the new view is left detached.
    return ViewDataBinding.<SuvicharItemBinding>inflateInternal(inflater, R.layout.other_suvichar_item, root, attachToRoot, component);
  }

  @NonNull
  public static SuvicharItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SuvicharItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SuvicharItemBinding>inflateInternal(inflater, R.layout.other_suvichar_item, null, false, component);
  }

  public static SuvicharItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static SuvicharItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from other_suvichar_item instead of inflating again, and casts
    // the result to this type.
    return (SuvicharItemBinding) bind(component, view, R.layout.other_suvichar_item);
  }

}
