/*
 * Exposes the views of the layout home_list_horizontal_header_card as public final fields, so
 * callers reach them without findViewById. The class is abstract, and a concrete subclass resolves
 * the views and hands them to the protected constructor, which stores each one as given. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that one layout id. DataBindingUtil's default component fills in when no component is
 * given, and the result is typed as this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * Data binding for the layout {@code home_list_horizontal_header_card}; the mapper builds its implementation.
 */
public abstract class HomeListHeroContentCardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RecyclerView heroSongsRecyclerView;

  @NonNull
  public final MandirIndicatorView pageIndicator;

  @NonNull
  public final ConstraintLayout headerTagsChipGroup;

  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final RecyclerView rvLiveCards;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final ConstraintLayout headerConstraintLayout;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final RecyclerView rvHeroItems;

  @NonNull
  public final MandirIndicatorView rvDots;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RecyclerView rvHeroContentCards;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final MandirIndicatorView dotsIndicator;

  protected HomeListHeroContentCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, MandirIndicatorView indicator,
      ConstraintLayout headerLayout, TextView headerTitle, RecyclerView heroSongsRecyclerView,
      MandirIndicatorView pageIndicator, ConstraintLayout headerTagsChipGroup,
      RecyclerView cardsRecyclerView, TextView dateText, ConstraintLayout headerView,
      TextView tvHeaderTitle, RecyclerView rvLiveCards, TextView tvHeader, RecyclerView rvImages,
      ConstraintLayout headerConstraintLayout, TextView headerTv, RecyclerView rvHeroItems,
      MandirIndicatorView rvDots, FrameLayout headerContainer, RecyclerView rvHeroContentCards,
      View placeholder, ConstraintLayout emptyView, MandirIndicatorView dotsIndicator) {
    // The local field count goes to ViewDataBinding, which sizes its listeners for observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as passed, matched by parameter position, so any change to the
    // parameter order must be mirrored in the subclass call or views will land in the wrong
    // fields.
    this.recycler = recycler;
    this.indicator = indicator;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.heroSongsRecyclerView = heroSongsRecyclerView;
    this.pageIndicator = pageIndicator;
    this.headerTagsChipGroup = headerTagsChipGroup;
    this.cardsRecyclerView = cardsRecyclerView;
    this.dateText = dateText;
    this.headerView = headerView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.rvLiveCards = rvLiveCards;
    this.tvHeader = tvHeader;
    this.rvImages = rvImages;
    this.headerConstraintLayout = headerConstraintLayout;
    this.headerTv = headerTv;
    this.rvHeroItems = rvHeroItems;
    this.rvDots = rvDots;
    this.headerContainer = headerContainer;
    this.rvHeroContentCards = rvHeroContentCards;
    this.placeholder = placeholder;
    this.emptyView = emptyView;
    this.dotsIndicator = dotsIndicator;
  }

  @NonNull
  public static HomeListHeroContentCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload, so this path and
    // the deprecated one inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static HomeListHeroContentCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, attaching the new view only when
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<HomeListHeroContentCardsBinding>inflateInternal(inflater, R.layout.home_list_horizontal_header_card, root, attachToRoot, component);
  }

  @NonNull
  public static HomeListHeroContentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static HomeListHeroContentCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and no parent's
    // layout params are applied to it.
    return ViewDataBinding.<HomeListHeroContentCardsBinding>inflateInternal(inflater, R.layout.home_list_horizontal_header_card, null, false, component);
  }

  public static HomeListHeroContentCardsBinding bind(@NonNull View view) {
    // Fills in the default component and delegates to the deprecated overload, which does the
    // lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated a binding component is passed through {@link DataBindingUtil} instead.
   */
  @Deprecated
  public static HomeListHeroContentCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for a view that is already inflated, keyed by this
    // layout id, and the cast expects that binding to be of this type.
    return (HomeListHeroContentCardsBinding) bind(component, view, R.layout.home_list_horizontal_header_card);
  }

}
