/*
 * Declares the typed view fields of the lib_tag_list_item data-binding layout and the static ways
 * to create one. The concrete subclass is chosen by the data binding mapper from the layout id.
 * Every inflate overload ends in inflateInternal with that layout id, and both bind overloads end
 * in ViewDataBinding.bind. When no component is given, the default one is filled in.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennevia.R;

/**
 * Data binding for the layout {@code lib_tag_list_item}; the mapper builds its implementation.
 */
public abstract class LibTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView consumptionTime;

  /**
   * Subclasses pass the views they resolved for the four id slots and their count of observed
   * local fields; LibTagListItemBinding passes 0.
   */
  protected LibTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView description, ImageView image, TextView consumptionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.image = image;
    this.consumptionTime = consumptionTime;
  }

  @NonNull
  public static LibTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LibTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id and the attach choice are handed on unchanged. With a null root, the inflated
    // view gets no layout params from a container.
    return ViewDataBinding.<LibTagItemBinding>inflateInternal(inflater, R.layout.lib_tag_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LibTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static LibTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibTagItemBinding>inflateInternal(inflater, R.layout.lib_tag_list_item, null, false, component);
  }

  public static LibTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static LibTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a subclass of this type for this layout id.
    return (LibTagItemBinding) bind(component, view, R.layout.lib_tag_list_item);
  }

}
