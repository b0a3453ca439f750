/*
 * Declares the typed views of the today_choghadiya_main_item layout for data binding and funnels
 * all its factories into ViewDataBinding. ViewDataBinding inflates or binds that layout and
 * returns the subclass built for it, such as TodayChoghadiyaMainItemBinding. The non-deprecated
 * overloads pass DataBindingUtil's default component, which is null unless the app sets one, and
 * the deprecated ones take a component directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code today_choghadiya_main_item}; the mapper builds its implementation.
 */
public abstract class TodayChoghadiyaMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView moodText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final ConstraintLayout helpView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout detailsView;

  @NonNull
  public final ImageView expandIcon;

  protected TodayChoghadiyaMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descText, TextView moodText, TextView timeText, TextView todayText,
      ConstraintLayout helpView, CardView cardView, ConstraintLayout detailsView,
      ImageView expandIcon) {
    // _localFieldCount sizes the base class's tracking of observed fields;
    // TodayChoghadiyaMainItemBinding passes 0, and its onFieldChange never reports a change.
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.moodText = moodText;
    this.timeText = timeText;
    this.todayText = todayText;
    this.helpView = helpView;
    this.cardView = cardView;
    this.detailsView = detailsView;
    this.expandIcon = expandIcon;
  }

  @NonNull
  public static TodayChoghadiyaMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static TodayChoghadiyaMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout id and builds the binding through the mapper. The
    // type argument only fixes the return type, so if the mapper yields a binding that is not a
    // TodayChoghadiyaMainBinding, the return fails with ClassCastException.
    return ViewDataBinding.<TodayChoghadiyaMainBinding>inflateInternal(inflater, R.layout.today_choghadiya_main_item, root, attachToRoot, component);
  }

  @NonNull
  public static TodayChoghadiyaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static TodayChoghadiyaMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TodayChoghadiyaMainBinding>inflateInternal(inflater, R.layout.today_choghadiya_main_item, null, false, component);
  }

  public static TodayChoghadiyaMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static TodayChoghadiyaMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout id; the explicit cast fails with
    // ClassCastException if the binding produced for the view is of another type.
    return (TodayChoghadiyaMainBinding) bind(component, view, R.layout.today_choghadiya_main_item);
  }

}
