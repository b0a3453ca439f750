/*
 * Binds a small media item under a LinearLayout root. It holds an image, a play icon, title and
 * subtitle texts, and two views typed only as View, named container and itemClickArea. inflate
 * hands the new tree to bind, which finds the six views by id in a fixed order and either builds
 * the binding or throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_services_info_media_small_item}: one field for each
 * view of the layout that has an id.
 */
public final class OfferingsServicesInfoMediaSmallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, as is itemClickArea, so the lookup never fails on type for these two;
   * callers who need layout-specific methods must cast.
   */
  @NonNull
  public final View container;

  @NonNull
  public final View itemClickArea;

  @NonNull
  public final ImageView mediaImageVideo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView playIcon;

  /**
   * Private, so only bind constructs this binding, after all six lookups returned non-null views.
   */
  private OfferingsServicesInfoMediaSmallItemBinding(@NonNull LinearLayout rootView,
      @NonNull View container, @NonNull View itemClickArea, @NonNull ImageView mediaImageVideo,
      @NonNull TextView title, @NonNull TextView subTitle, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.container = container;
    this.itemClickArea = itemClickArea;
    this.mediaImageVideo = mediaImageVideo;
    this.title = title;
    this.subTitle = subTitle;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsServicesInfoMediaSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsServicesInfoMediaSmallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is attached below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.offerings_services_info_media_small_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsServicesInfoMediaSmallItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // container is looked up first, so if it and play_icon are both missing, only container
      // appears in the message.
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_click_area;
      View itemClickArea = ViewBindings.findChildViewById(rootView, id);
      if (itemClickArea == null) {
        break missingId;
      }

      id = R.id.media_image_video;
      ImageView mediaImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageVideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // play_icon is the last lookup. Once it passes, only the root cast in the return statement
      // can still fail.
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound root has another type.
      return new OfferingsServicesInfoMediaSmallItemBinding((LinearLayout) rootView, container,
          itemClickArea, mediaImageVideo, title, subTitle, playIcon);
    }
    // The exception text carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
