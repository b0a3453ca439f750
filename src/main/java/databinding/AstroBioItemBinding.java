/*
 * Wraps an inflated bio detail row so callers reach its key, value, header, description and speak
 * icon through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each view by id in a fixed order and builds the binding only when all five are found.
 * The first lookup that fails ends the search and throws with that id's resource name, so a
 * binding never holds a null view. The root must be a LinearLayout, because bind casts it.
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
 * View binding for the layout {@code astro_bio_detail_item}: one field for each view of the layout
 * that has an id.
 */
public final class AstroBioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivSpeakOut;

  private AstroBioItemBinding(@NonNull LinearLayout rootView, @NonNull TextView key,
      @NonNull TextView value, @NonNull TextView headerTitle, @NonNull TextView description,
      @NonNull ImageView ivSpeakOut) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
    this.headerTitle = headerTitle;
    this.description = description;
    this.ivSpeakOut = ivSpeakOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroBioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroBioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is done
    // separately below. When attachToParent is true the parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.astro_bio_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroBioItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Leaving the labelled block by break skips the return. For example, if key is found but value
    // is not, id holds R.id.value and the message names that resource.
    missingId: {
      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_speak_out;
      ImageView ivSpeakOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakOut == null) {
        break missingId;
      }

      return new AstroBioItemBinding((LinearLayout) rootView, key, value, headerTitle, description,
          ivSpeakOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
