/*
 * Gives typed access to the six views of the home_live_card layout through the data binding
 * library: an image, a card and four text views. Both inflating and binding go through
 * ViewDataBinding with R.layout.home_live_card. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and then hand off to the longer, deprecated ones.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code home_live_card}; the mapper builds its implementation.
 */
public abstract class HomeLiveCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final TextView cta;

  @NonNull
  public final CardView card;

  /**
   * Called only from a subclass, which supplies views already found in the layout. They are kept
   * in final fields and never reassigned.
   */
  protected HomeLiveCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title, TextView subtitle, TextView viewCount, TextView cta,
      CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.viewCount = viewCount;
    this.cta = cta;
    this.card = card;
  }

  @NonNull
  public static HomeLiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout params, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static HomeLiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeLiveCardBinding>inflateInternal(inflater, R.layout.home_live_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLiveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static HomeLiveCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false mean the layout is built detached, so the caller must add the root
    // view to a parent itself.
    return ViewDataBinding.<HomeLiveCardBinding>inflateInternal(inflater, R.layout.home_live_card, null, false, component);
  }

  public static HomeLiveCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static HomeLiveCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the static bind returning the binding class that the mapper pairs with
    // home_live_card.
    return (HomeLiveCardBinding) bind(component, view, R.layout.home_live_card);
  }

}
