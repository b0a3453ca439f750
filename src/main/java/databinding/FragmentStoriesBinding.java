/*
 * Holds typed references to the views of the fragment_stories layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each of the ten required ids in a fixed order and builds the binding only
 * when all are found; otherwise it throws, naming the first id it could not find. The constructor
 * only stores what bind found, and getRoot returns the LinearLayout at the top of the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * View binding for the layout {@code fragment_stories}: one field for each view of the layout that
 * has an id.
 */
public final class FragmentStoriesBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind casts whatever view it receives to
   * LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * skip, reverse and both arrows are held as plain View, so a caller needs a cast to use anything
   * beyond View methods on them.
   */
  @NonNull
  public final View skip;

  @NonNull
  public final View reverse;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final View arrowBackward;

  @NonNull
  public final View arrowForward;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StoriesProgressView stories;

  private FragmentStoriesBinding(@NonNull LinearLayout rootView, @NonNull View skip,
      @NonNull View reverse, @NonNull ImageView image, @NonNull ImageView icClose,
      @NonNull View arrowBackward, @NonNull View arrowForward, @NonNull ImageView downloadImage,
      @NonNull Button shareButton, @NonNull ProgressBar progressBar, @NonNull StoriesProgressView stories) {
    this.rootView = rootView;
    this.skip = skip;
    this.reverse = reverse;
    this.image = image;
    this.icClose = icClose;
    this.arrowBackward = arrowBackward;
    this.arrowForward = arrowForward;
    this.downloadImage = downloadImage;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
    this.stories = stories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than the parent;
    // when a parent is given its layout params are still applied. Attaching is then done by hand,
    // which means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each break skips the return and falls through to the throw, so getting to the end of the
    // lookups is the only way to return a binding. Lookups run in field order: with both skip and
    // image absent, the error names skip.
    missingId: {
      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.arrow_backward;
      View arrowBackward = ViewBindings.findChildViewById(rootView, id);
      if (arrowBackward == null) {
        break missingId;
      }

      id = R.id.arrow_forward;
      View arrowForward = ViewBindings.findChildViewById(rootView, id);
      if (arrowForward == null) {
        break missingId;
      }

      id = R.id.download_image;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stories;
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      return new FragmentStoriesBinding((LinearLayout) rootView, skip, reverse, image, icClose,
          arrowBackward, arrowForward, downloadImage, shareButton, progressBar, stories);
    }
    // getResourceName turns the id left by the failed lookup into its full package:type/entry
    // name, so a missing reverse view is reported with an entry of reverse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
