/*
 * Binds the social_menu_custom_layout layout into a holder of five views under a LinearLayout
 * root: two ImageViews, two TextViews and one plain View. inflate builds the tree and passes its
 * root to bind. bind finds the five ids in order among the root's descendants and builds the
 * holder only if all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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
 * View binding for the layout {@code social_menu_custom_layout}: one field for each view of the
 * layout that has an id.
 */
public final class SocialCommentPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView ivDeleteComment;

  /**
   * Typed as View, so the binding fixes no widget class for view_comment. SocialCommentBinding
   * also looks up this id name, each binding within its own root.
   */
  @NonNull
  public final View viewComment;

  private SocialCommentPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProfileImage, @NonNull TextView authorName,
      @NonNull TextView commentText, @NonNull ImageView ivDeleteComment, @NonNull View viewComment) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.authorName = authorName;
    this.commentText = commentText;
    this.ivDeleteComment = ivDeleteComment;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCommentPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCommentPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind needs. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.social_menu_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCommentPageItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_profile_image;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.author_name;
      // authorName and commentText are both TextViews, and ivProfileImage and ivDeleteComment are
      // both ImageViews. The constructor call below therefore links each of them to its id only by
      // argument position.
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.iv_delete_comment;
      ImageView ivDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteComment == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SocialCommentPageItemBinding((LinearLayout) rootView, ivProfileImage, authorName,
          commentText, ivDeleteComment, viewComment);
    }
    // Lookups stop at the first failure, so only that one id's resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
