/*
 * Gives typed access to the seven views with ids in the library_article_item layout: an ImageView,
 * two TextViews, a ConstraintLayout and three plain Views. Either inflate overload inflates that
 * layout and passes the root to bind. bind resolves each child id under the root in a fixed order
 * and throws on the first one missing. Otherwise it wraps the LinearLayout root and the found
 * views in a holder whose fields never change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code library_article_item}: one field for each view of the layout
 * that has an id.
 */
public final class LibraryArticleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageArticle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout articleLayout;

  @NonNull
  public final View signifierArticle;

  @NonNull
  public final View signifierAudio;

  @NonNull
  public final View signifierVideo;

  private LibraryArticleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageArticle,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull ConstraintLayout articleLayout,
      @NonNull View signifierArticle, @NonNull View signifierAudio, @NonNull View signifierVideo) {
    this.rootView = rootView;
    this.imageArticle = imageArticle;
    this.title = title;
    this.subtitle = subtitle;
    this.articleLayout = articleLayout;
    this.signifierArticle = signifierArticle;
    this.signifierAudio = signifierAudio;
    this.signifierVideo = signifierVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryArticleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.library_article_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryArticleItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups follow field order. For example, if only signifier_audio is missing, the first five
    // succeed and id keeps R.id.signifier_audio for the message below.
    missingId: {
      id = R.id.image_article;
      ImageView imageArticle = ViewBindings.findChildViewById(rootView, id);
      if (imageArticle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.article_layout;
      // The type comes from the assignment, so a view with this id that is not a ConstraintLayout
      // throws ClassCastException instead of breaking out.
      ConstraintLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.signifier_article;
      View signifierArticle = ViewBindings.findChildViewById(rootView, id);
      if (signifierArticle == null) {
        break missingId;
      }

      id = R.id.signifier_audio;
      View signifierAudio = ViewBindings.findChildViewById(rootView, id);
      if (signifierAudio == null) {
        break missingId;
      }

      id = R.id.signifier_video;
      View signifierVideo = ViewBindings.findChildViewById(rootView, id);
      if (signifierVideo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new LibraryArticleItemBinding((LinearLayout) rootView, imageArticle, title, subtitle,
          articleLayout, signifierArticle, signifierAudio, signifierVideo);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
