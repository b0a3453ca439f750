/*
 * Holds direct references to twenty-eight views below the root of one item layout, so code that
 * fills an item reads fields instead of searching the hierarchy each time. Inflation goes through
 * bind. bind resolves the views below the root in declaration order and hands them to the private
 * constructor in that same order. A single absent id stops the walk and is reported by its
 * resource name. An instance keeps no other state, and getRoot returns the LinearLayout the
 * lookups started from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.fennevia.R;

/**
 * View binding for the layout {@code social_messages_item}: one field for each view of the layout
 * that has an id.
 */
public final class SocialMessagesItemBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, and exposed through getRoot as a LinearLayout. It is the same
   * object bind searched, so every field below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ReadMoreTextView from the readmoretextview library. bind therefore rejects a plain
   * TextView carrying this id with a ClassCastException at the assignment.
   */
  @NonNull
  public final ReadMoreTextView postText;

  @NonNull
  public final ImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView heartCount;

  @NonNull
  public final TextView namasteCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final LinearLayout multipleImageLl;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * Declared as a plain View, so bind accepts whatever view class carries this id. Callers that
   * need layout-specific methods must cast it themselves.
   */
  @NonNull
  public final View innerLl2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView commenterName;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView commentImageLast;

  /**
   * Also a plain View although its neighbours are typed, so bind performs no class check for it.
   */
  @NonNull
  public final View commenterNameLast;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final LinearLayout llLastComment;

  @NonNull
  public final RelativeLayout rlHeart;

  @NonNull
  public final RelativeLayout rlNamaste;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final ImageView namasteImage;

  /**
   * Only bind calls this, after checking every argument for null. The parameter order must match
   * the argument list in bind exactly: many neighbouring parameters share a type such as ImageView
   * or TextView, so a swap would still compile but wire the wrong view to a field.
   */
  private SocialMessagesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ReadMoreTextView postText, @NonNull ImageView authorImage,
      @NonNull TextView authorName, @NonNull TextView postDate, @NonNull TextView heartCount,
      @NonNull TextView namasteCount, @NonNull TextView commentCount, @NonNull ImageView postImage,
      @NonNull LinearLayout multipleImageLl, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull View innerLl2,
      @NonNull ImageView image, @NonNull ImageView videoIcon, @NonNull TextView commenterName,
      @NonNull ImageView commentImage, @NonNull TextView commentText,
      @NonNull ImageView commentImageLast, @NonNull View commenterNameLast,
      @NonNull RelativeLayout rlComment, @NonNull LinearLayout llLastComment,
      @NonNull RelativeLayout rlHeart, @NonNull RelativeLayout rlNamaste,
      @NonNull RelativeLayout rlShare, @NonNull ImageView heartImage,
      @NonNull ImageView namasteImage) {
    this.rootView = rootView;
    this.postText = postText;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.postDate = postDate;
    this.heartCount = heartCount;
    this.namasteCount = namasteCount;
    this.commentCount = commentCount;
    this.postImage = postImage;
    this.multipleImageLl = multipleImageLl;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.innerLl2 = innerLl2;
    this.image = image;
    this.videoIcon = videoIcon;
    this.commenterName = commenterName;
    this.commentImage = commentImage;
    this.commentText = commentText;
    this.commentImageLast = commentImageLast;
    this.commenterNameLast = commenterNameLast;
    this.rlComment = rlComment;
    this.llLastComment = llLastComment;
    this.rlHeart = rlHeart;
    this.rlNamaste = rlNamaste;
    this.rlShare = rlShare;
    this.heartImage = heartImage;
    this.namasteImage = namasteImage;
  }

  /**
   * Returns the root stored at construction. When attachToParent was false, nothing has added it
   * to a parent, so the caller is responsible for attaching it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the layout_ attributes on the XML root, and
   * the view stays detached.
   */
  @NonNull
  public static SocialMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialMessagesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens in the branch below. This way root
    // points at the inflated layout, not the parent that LayoutInflater returns when it attaches,
    // and bind can cast it.
    View root = inflater.inflate(R.layout.social_messages_item, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialMessagesItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error code. The block cannot end normally, because its last statement returns.
    missingId: {
      // Lookups run in field order. If several ids are missing, only the first one in this
      // sequence is named in the exception.
      id = R.id.post_text;
      ReadMoreTextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.author_image;
      ImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.post_date;
      TextView postDate = ViewBindings.findChildViewById(rootView, id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.heart_count;
      TextView heartCount = ViewBindings.findChildViewById(rootView, id);
      if (heartCount == null) {
        break missingId;
      }

      id = R.id.namaste_count;
      TextView namasteCount = ViewBindings.findChildViewById(rootView, id);
      if (namasteCount == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.multiple_image_ll;
      // Each typed lookup also checks the class, because the generic result is cast to
      // LinearLayout on assignment. A view of another class with this id throws ClassCastException
      // rather than the missing-view error.
      LinearLayout multipleImageLl = ViewBindings.findChildViewById(rootView, id);
      if (multipleImageLl == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.inner_ll2;
      View innerLl2 = ViewBindings.findChildViewById(rootView, id);
      if (innerLl2 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.commenter_name;
      TextView commenterName = ViewBindings.findChildViewById(rootView, id);
      if (commenterName == null) {
        break missingId;
      }

      id = R.id.comment_image;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_image_last;
      ImageView commentImageLast = ViewBindings.findChildViewById(rootView, id);
      if (commentImageLast == null) {
        break missingId;
      }

      id = R.id.commenter_name_last;
      View commenterNameLast = ViewBindings.findChildViewById(rootView, id);
      if (commenterNameLast == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.ll_last_comment;
      LinearLayout llLastComment = ViewBindings.findChildViewById(rootView, id);
      if (llLastComment == null) {
        break missingId;
      }

      id = R.id.rl_heart;
      RelativeLayout rlHeart = ViewBindings.findChildViewById(rootView, id);
      if (rlHeart == null) {
        break missingId;
      }

      id = R.id.rl_namaste;
      RelativeLayout rlNamaste = ViewBindings.findChildViewById(rootView, id);
      if (rlNamaste == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.heart_image;
      ImageView heartImage = ViewBindings.findChildViewById(rootView, id);
      if (heartImage == null) {
        break missingId;
      }

      id = R.id.namaste_image;
      ImageView namasteImage = ViewBindings.findChildViewById(rootView, id);
      if (namasteImage == null) {
        break missingId;
      }

      // All twenty-eight lookups succeeded. The root itself is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another class.
      return new SocialMessagesItemBinding((LinearLayout) rootView, postText, authorImage,
          authorName, postDate, heartCount, namasteCount, commentCount, postImage, multipleImageLl,
          image1, image2, image3, image4, innerLl2, image, videoIcon, commenterName, commentImage,
          commentText, commentImageLast, commenterNameLast, rlComment, llLastComment, rlHeart,
          rlNamaste, rlShare, heartImage, namasteImage);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the
    // package:type/entry form, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers that inflate need no try block. It surfaces at
    // inflate or bind time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
