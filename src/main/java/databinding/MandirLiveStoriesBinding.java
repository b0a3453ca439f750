/*
 * Binds the mandir live stories layout's views to typed fields, including a StoriesProgressView
 * from the storiesprogressview library. inflate builds the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind searches for five views in order and builds the
 * binding only when all are found. A missing view ends the search and throws a
 * NullPointerException naming that view's id, so a returned binding never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * View binding for the layout {@code mandir_live_stories}: one field for each view of the layout
 * that has an id.
 */
public final class MandirLiveStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View shineFirst;

  @NonNull
  public final View shineSecond;

  @NonNull
  public final ImageView storyImage;

  @NonNull
  public final View loader;

  /**
   * If the view with id stories is of another class, the assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final StoriesProgressView stories;

  private MandirLiveStoriesBinding(@NonNull LinearLayout rootView, @NonNull View shineFirst,
      @NonNull View shineSecond, @NonNull ImageView storyImage, @NonNull View loader,
      @NonNull StoriesProgressView stories) {
    this.rootView = rootView;
    this.shineFirst = shineFirst;
    this.shineSecond = shineSecond;
    this.storyImage = storyImage;
    this.loader = loader;
    this.stories = stories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandirLiveStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandirLiveStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mandir_live_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandirLiveStoriesBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // For example, with shine_first, shine_second and story_image found but loader absent, id
    // holds R.id.loader at the break and stories is never searched.
    missingId: {
      id = R.id.shine_first;
      View shineFirst = ViewBindings.findChildViewById(rootView, id);
      if (shineFirst == null) {
        break missingId;
      }

      id = R.id.shine_second;
      View shineSecond = ViewBindings.findChildViewById(rootView, id);
      if (shineSecond == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageView storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.stories;
      StoriesProgressView stories = ViewBindings.findChildViewById(rootView, id);
      if (stories == null) {
        break missingId;
      }

      return new MandirLiveStoriesBinding((LinearLayout) rootView, shineFirst, shineSecond,
          storyImage, loader, stories);
    }
    // Reached only after a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
