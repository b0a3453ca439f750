/*
 * Exposes the sixteen views with ids in layout_hora_today_share as public final fields and creates
 * the binding through the data binding library. The short inflate and bind overloads add
 * DataBindingUtil's default component and forward to the deprecated overloads, which alone name
 * the layout id. The mapper builds the binding that comes back, and its subclass passes the views
 * to the protected constructor. Nothing in this class reads or changes the views after that.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code layout_hora_today_share}; the mapper builds its implementation.
 */
public abstract class TodayShareBinding extends ViewDataBinding {
  /**
   * Several fields have nearly equal names, such as headerText, header, shareHeader and tvHeader.
   * They are separate fields filled from separate constructor arguments, so choose them by the
   * argument position the subclass uses, not by name.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subHeaderText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final CardView shareCard;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView shareHeader;

  @NonNull
  public final TextView shareSubHeader;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout cardContainer;

  /**
   * Arguments are stored in declaration order. Many neighbouring parameters share the TextView,
   * ImageView, Button or CardView type, so a swapped pair still compiles and binds the wrong view;
   * the subclass must keep this exact order.
   */
  protected TodayShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView subHeaderText, ImageView shareImage, Button shareButton,
      CardView shareCard, TextView header, TextView subHeader, ImageView image, Button button,
      CardView card, TextView shareHeader, TextView shareSubHeader, TextView tvHeader,
      TextView tvSubHeader, Button btnShare, FrameLayout cardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
    this.shareImage = shareImage;
    this.shareButton = shareButton;
    this.shareCard = shareCard;
    this.header = header;
    this.subHeader = subHeader;
    this.image = image;
    this.button = button;
    this.card = card;
    this.shareHeader = shareHeader;
    this.shareSubHeader = shareSubHeader;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
    this.btnShare = btnShare;
    this.cardContainer = cardContainer;
  }

  @NonNull
  public static TodayShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns null when no default component has been set,
    // and the call still goes through with that null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static TodayShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot set to false still lets the inflater build layout params
    // for the new view from root.
    return ViewDataBinding.<TodayShareBinding>inflateInternal(inflater, R.layout.layout_hora_today_share, root, attachToRoot, component);
  }

  @NonNull
  public static TodayShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static TodayShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent, so the caller has to attach the root itself.
    return ViewDataBinding.<TodayShareBinding>inflateInternal(inflater, R.layout.layout_hora_today_share, null, false, component);
  }

  /**
   * The view should come from layout_hora_today_share; the mapper chooses the binding class by the
   * layout id given below.
   */
  public static TodayShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static TodayShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the mapper's binding for this layout id is a TodayShareBinding.
    return (TodayShareBinding) bind(component, view, R.layout.layout_hora_today_share);
  }

}
