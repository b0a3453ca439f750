/*
 * Declares an abstract data binding for the timeline item layout, exposing its title, description
 * and RecyclerView as final fields. Every static factory ends in inflateInternal or the base bind
 * with R.layout.navagrah_timeline_item, so the concrete binding built for that layout comes back
 * typed as this class. NavagrahTimelineItemBinding in this package is such a subclass: it passes
 * the views it maps from slots 1 to 3. The overloads without a component take it from
 * DataBindingUtil.getDefaultComponent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;

/**
 * Data binding for the layout {@code navagrah_timeline_item}; the mapper builds its implementation.
 */
public abstract class NavagrahTimelineBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass in views already found in the inflated layout. _localFieldCount goes straight
   * to ViewDataBinding; NavagrahTimelineItemBinding passes 0 because its layout observes no
   * fields.
   */
  protected NavagrahTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView description, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static NavagrahTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static NavagrahTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<NavagrahTimelineBinding>inflateInternal(inflater, R.layout.navagrah_timeline_item, root, attachToRoot, component);
  }

  @NonNull
  public static NavagrahTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static NavagrahTimelineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<NavagrahTimelineBinding>inflateInternal(inflater, R.layout.navagrah_timeline_item, null, false, component);
  }

  public static NavagrahTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static NavagrahTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view, and the result is cast to
    // this abstract type.
    return (NavagrahTimelineBinding) bind(component, view, R.layout.navagrah_timeline_item);
  }

}
