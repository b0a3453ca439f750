/*
 * Abstract data binding for the mandir card layout, holding the card view and two bindable
 * strings. MandirCardLayoutBinding in this document extends it: its setTitle and setBottomText
 * store into mTitle and mBottomText, set a dirty bit and notify the change. The getters here only
 * read those fields back. The static inflate and bind overloads pass R.layout.mandir_card_layout
 * to the data binding library, which returns the concrete binding.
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

/**
 * Data binding for the layout {@code mandir_card_layout}; the mapper builds its implementation.
 */
public abstract class MandirCardBinding extends ViewDataBinding {
  /**
   * Filled by the implementation's constructor from the view mapped to slot 1, which is
   * card_layout.
   */
  @NonNull
  public final CardView cardLayout;

  /**
   * Null until setTitle runs; the implementation's setVariable also routes BR.title to that
   * setter.
   */
  @Bindable
  protected String mTitle;

  /**
   * Written by setBottomText, which sets dirty bit 0x2, and reached through BR.bottom_text in
   * setVariable.
   */
  @Bindable
  protected String mBottomText;

  protected MandirCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setBottomText(@Nullable String bottomText);

  @Nullable
  public String getBottomText() {
    return mBottomText;
  }

  @NonNull
  public static MandirCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's global default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static MandirCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MandirCardBinding>inflateInternal(inflater, R.layout.mandir_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MandirCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static MandirCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MandirCardBinding>inflateInternal(inflater, R.layout.mandir_card_layout, null, false, component);
  }

  public static MandirCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static MandirCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (MandirCardBinding) bind(component, view, R.layout.mandir_card_layout);
  }

}
