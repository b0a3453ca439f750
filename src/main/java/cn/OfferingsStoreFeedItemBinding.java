/*
 * Binds the offerings_store_feed_item tree, keeping final references to its LinearLayout root and
 * six views: a RecyclerView, a MandirIndicatorView, an ImageView, a plain View and two TextViews.
 * The inflate overloads inflate the layout detached, optionally add it to parent, and then call
 * bind. bind looks up each id once in a fixed order and either builds the binding with all six
 * views or throws a NullPointerException naming the first absent id.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.fennevia.v2.common.customviews.MandirIndicatorView;

/**
 * View binding for the layout {@code offerings_store_feed_item}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsStoreFeedItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The LinearLayout type relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored without an adapter or layout manager; the caller sets those before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView rvStoresFeed;

  @NonNull
  public final MandirIndicatorView indicator;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Typed only as View because bind looks it up without a narrower type, so callers needing a
   * subclass must cast.
   */
  @NonNull
  public final View viewPlaying;

  @NonNull
  public final TextView tvCategoryHeader;

  @NonNull
  public final TextView tvCategoryDesc;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already been checked for null.
   */
  private OfferingsStoreFeedItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStoresFeed, @NonNull MandirIndicatorView indicator,
      @NonNull ImageView ivThumbnail, @NonNull View viewPlaying, @NonNull TextView tvCategoryHeader,
      @NonNull TextView tvCategoryDesc) {
    this.rootView = rootView;
    this.rvStoresFeed = rvStoresFeed;
    this.indicator = indicator;
    this.ivThumbnail = ivThumbnail;
    this.viewPlaying = viewPlaying;
    this.tvCategoryHeader = tvCategoryHeader;
    this.tvCategoryDesc = tvCategoryDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsStoreFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static OfferingsStoreFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned root is the inflated view and parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.offerings_store_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsStoreFeedItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each break leaves id at the lookup that failed and skips the return below.
    missingId: {
      id = R.id.rv_stores_feed;
      RecyclerView rvStoresFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvStoresFeed == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is checked on assignment. If the view under
      // this id is not a MandirIndicatorView, bind throws ClassCastException here rather than
      // reporting a missing id.
      id = R.id.indicator;
      MandirIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.view_playing;
      View viewPlaying = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaying == null) {
        break missingId;
      }

      id = R.id.tv_category_header;
      TextView tvCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHeader == null) {
        break missingId;
      }

      // This is the last lookup: if only tv_category_desc is absent, the five earlier lookups
      // succeed and the message names this id.
      id = R.id.tv_category_desc;
      TextView tvCategoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDesc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other view
      // type.
      return new OfferingsStoreFeedItemBinding((LinearLayout) rootView, rvStoresFeed, indicator,
          ivThumbnail, viewPlaying, tvCategoryHeader, tvCategoryDesc);
    }
    // Converts the failing int id to its resource name for the message, which is thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
