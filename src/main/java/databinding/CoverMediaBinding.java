/*
 * Binds the cover_media layout. bind looks up ten required child ids in order, casts the root to
 * LinearLayout, and returns an instance whose final fields point at those views; otherwise it
 * throws a NullPointerException naming the first missing id. One child, layout_no_internet, is not
 * kept as a View but wrapped in its own LayoutNoInternetBinding, so its inner views are reached
 * through that nested object. Five fields are typed as plain View, so for them bind checks only
 * that a view exists, not its class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code cover_media}: one field for each view of the layout that has
 * an id.
 */
public final class CoverMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout coverMediaView;

  /**
   * Plain View type: any view class with this id satisfies bind, and callers must cast it to reach
   * subclass methods.
   */
  @NonNull
  public final View type;

  @NonNull
  public final View header;

  @NonNull
  public final View mediaItems;

  @NonNull
  public final View isNotEmpty;

  /**
   * Holds the nested binding built from the layout_no_internet view, not the view itself.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final View visible;

  @NonNull
  public final RecyclerView rvPoojaTags;

  @NonNull
  public final RecyclerView rvOfferingsFeed;

  private CoverMediaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout coverMediaView, @NonNull View type, @NonNull View header,
      @NonNull View mediaItems, @NonNull View isNotEmpty,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull TextView tagName,
      @NonNull View visible, @NonNull RecyclerView rvPoojaTags,
      @NonNull RecyclerView rvOfferingsFeed) {
    this.rootView = rootView;
    this.coverMediaView = coverMediaView;
    this.type = type;
    this.header = header;
    this.mediaItems = mediaItems;
    this.isNotEmpty = isNotEmpty;
    this.layoutNoInternet = layoutNoInternet;
    this.tagName = tagName;
    this.visible = visible;
    this.rvPoojaTags = rvPoojaTags;
    this.rvOfferingsFeed = rvOfferingsFeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller places
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own, then adds it to parent
    // only on request. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cover_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverMediaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.cover_media_view;
      ConstraintLayout coverMediaView = ViewBindings.findChildViewById(rootView, id);
      if (coverMediaView == null) {
        break missingId;
      }

      id = R.id.type;
      View type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.media_items;
      View mediaItems = ViewBindings.findChildViewById(rootView, id);
      if (mediaItems == null) {
        break missingId;
      }

      id = R.id.is_not_empty;
      View isNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (isNotEmpty == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      // Looked up first as a plain View, so a missing id takes the usual break path with id set to
      // layout_no_internet before any nested binding is attempted.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence: only after the first six ids are
      // found, and tag_name onward are checked only once it returns.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.visible;
      View visible = ViewBindings.findChildViewById(rootView, id);
      if (visible == null) {
        break missingId;
      }

      id = R.id.rv_pooja_tags;
      RecyclerView rvPoojaTags = ViewBindings.findChildViewById(rootView, id);
      if (rvPoojaTags == null) {
        break missingId;
      }

      id = R.id.rv_offerings_feed;
      RecyclerView rvOfferingsFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferingsFeed == null) {
        break missingId;
      }

      // Passes binding_layoutNoInternet rather than the raw view. The LinearLayout cast throws
      // ClassCastException if the root is of any other class.
      return new CoverMediaBinding((LinearLayout) rootView, coverMediaView, type, header,
          mediaItems, isNotEmpty, binding_layoutNoInternet, tagName, visible, rvPoojaTags,
          rvOfferingsFeed);
    }
    // id holds the first id whose lookup came back null, and getResourceName expands it into a
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
