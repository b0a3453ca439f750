/*
 * Data binding for a selectable item layout, plus a bindable SelectGodViewModel variable. Its
 * views are background and main images, an edit button, a drag icon and a card view. Inflate and
 * bind overloads all pass R.layout.select_god_item2 to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the non-deprecated ones fill in the default binding component. The
 * view model is read through getVm, while setVm is left to a concrete subclass.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;
import com.google.android.material.card.MaterialCardView;
import godselection.SelectGodViewModel;

/**
 * Data binding for the layout {@code select_god_item2}; the mapper builds its implementation.
 */
public abstract class SelectGodItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGodBg;

  @NonNull
  public final Button btnOwnGodEdit;

  @NonNull
  public final ImageView ivGodImage;

  @NonNull
  public final ImageView ivDragIcon;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Stays null until a subclass assigns it; getVm returns it as is.
   */
  @Bindable
  protected SelectGodViewModel mVm;

  /**
   * Stores the five view references after handing the component, root and local field count to
   * ViewDataBinding.
   */
  protected SelectGodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGodBg, Button btnOwnGodEdit, ImageView ivGodImage, ImageView ivDragIcon,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGodBg = ivGodBg;
    this.btnOwnGodEdit = btnOwnGodEdit;
    this.ivGodImage = ivGodImage;
    this.ivDragIcon = ivDragIcon;
    this.cardView = cardView;
  }

  /**
   * Abstract, so the concrete binding supplies the body; the annotation allows null to be passed.
   */
  public abstract void setVm(@Nullable SelectGodViewModel vm);

  @Nullable
  public SelectGodViewModel getVm() {
    // Returns whatever mVm currently holds, which is null before any subclass assigns it.
    return mVm;
  }

  @NonNull
  public static SelectGodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SelectGodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectGodItemBinding>inflateInternal(inflater, R.layout.select_god_item2, root, attachToRoot, component);
  }

  @NonNull
  public static SelectGodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates with a null parent and attachToRoot false,
    // leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static SelectGodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SelectGodItemBinding>inflateInternal(inflater, R.layout.select_god_item2, null, false, component);
  }

  public static SelectGodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static SelectGodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found or created for the view is not a
    // SelectGodItemBinding.
    return (SelectGodItemBinding) bind(component, view, R.layout.select_god_item2);
  }

}
