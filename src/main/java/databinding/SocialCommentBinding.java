/*
 * Binds the social_comment_page layout into one holder of 37 required view fields plus the root
 * LinearLayout. bind checks all 37 ids one after another among the root's descendants and stops at
 * the first missing one. Only when every lookup succeeds does it build the holder, through a
 * single positional constructor call. The inflate overloads create the view tree and hand its root
 * to bind, so both paths run the same checks. Seven of the fields are typed as plain View, so the
 * binding fixes no concrete widget class for them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;

/**
 * View binding for the layout {@code social_comment_page}: one field for each view of the layout
 * that has an id.
 */
public final class SocialCommentBinding implements ViewBinding {
  /**
   * This is the layout root, kept private and reached through getRoot(). bind fills it by casting
   * the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ReadMoreTextView postText;

  @NonNull
  public final EditText editComment;

  /**
   * Typed only as View, so the binding fixes no widget class for it. Code that needs a more
   * specific API must cast and depends on what the layout declares.
   */
  @NonNull
  public final View btCommentAdd;

  @NonNull
  public final Button backButton;

  /**
   * Declared here, but taken as the constructor's last parameter and looked up fifth in bind.
   * These three positions are independent, so all of them must be kept in step when the field
   * changes.
   */
  @NonNull
  public final View loginView;

  @NonNull
  public final View btSeeMoreComments;

  @NonNull
  public final RelativeLayout rlHeart;

  @NonNull
  public final RelativeLayout rlNamaste;

  @NonNull
  public final View btAddFirstComment;

  @NonNull
  public final View shareWhatsApp;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final LinearLayout outerLl;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final ImageView namasteImage;

  @NonNull
  public final TextView heartCount;

  @NonNull
  public final TextView namasteCount;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final LinearLayout multipleImageLl;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * Another plain View field, like btCommentAdd, loginView, btSeeMoreComments, btAddFirstComment,
   * shareWhatsApp and viewComment.
   */
  @NonNull
  public final View innerLl2;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoComment;

  @NonNull
  public final View viewComment;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout reactionCountLl;

  @NonNull
  public final ImageView ivAuthorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView postDate;

  /**
   * image1 to image4 and image are separate fields of one type, so the compiler cannot tell them
   * apart. Their places in the constructor call are the only thing that links each field to its
   * id.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image;

  /**
   * Takes all 37 views by position. Many neighbouring parameters share a type (ImageView,
   * TextView, View), so a swapped pair still compiles and binds the wrong view to a field without
   * any error.
   */
  private SocialCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ReadMoreTextView postText,
      @NonNull EditText editComment, @NonNull View btCommentAdd, @NonNull Button backButton,
      @NonNull View btSeeMoreComments, @NonNull RelativeLayout rlHeart,
      @NonNull RelativeLayout rlNamaste, @NonNull View btAddFirstComment,
      @NonNull View shareWhatsApp, @NonNull RelativeLayout rlShare, @NonNull LinearLayout outerLl,
      @NonNull ImageView heartImage, @NonNull ImageView namasteImage, @NonNull TextView heartCount,
      @NonNull TextView namasteCount, @NonNull TextView commentCount,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull RecyclerView commentsRv,
      @NonNull ImageView postImage, @NonNull LinearLayout multipleImageLl,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull View innerLl2,
      @NonNull ImageView videoIcon, @NonNull ProgressBar progressBar, @NonNull TextView tvNoComment,
      @NonNull View viewComment, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout reactionCountLl, @NonNull ImageView ivAuthorImage,
      @NonNull TextView authorName, @NonNull TextView postDate, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image, @NonNull View loginView) {
    this.rootView = rootView;
    // loginView is assigned first although it is the final parameter. The order of assignment has
    // no effect, since each final field is set exactly once.
    this.loginView = loginView;
    this.animation = animation;
    this.postText = postText;
    this.editComment = editComment;
    this.btCommentAdd = btCommentAdd;
    this.backButton = backButton;
    this.btSeeMoreComments = btSeeMoreComments;
    this.rlHeart = rlHeart;
    this.rlNamaste = rlNamaste;
    this.btAddFirstComment = btAddFirstComment;
    this.shareWhatsApp = shareWhatsApp;
    this.rlShare = rlShare;
    this.outerLl = outerLl;
    this.heartImage = heartImage;
    this.namasteImage = namasteImage;
    this.heartCount = heartCount;
    this.namasteCount = namasteCount;
    this.commentCount = commentCount;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.commentsRv = commentsRv;
    this.postImage = postImage;
    this.multipleImageLl = multipleImageLl;
    this.image3 = image3;
    this.image4 = image4;
    this.innerLl2 = innerLl2;
    this.videoIcon = videoIcon;
    this.progressBar = progressBar;
    this.tvNoComment = tvNoComment;
    this.viewComment = viewComment;
    this.nestedScrollView = nestedScrollView;
    this.reactionCountLl = reactionCountLl;
    this.ivAuthorImage = ivAuthorImage;
    this.authorName = authorName;
    this.postDate = postDate;
    this.image1 = image1;
    this.image2 = image2;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, so adding it to a parent is the caller's
    // job unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static SocialCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, supplies layout params only. The root is attached by hand afterwards,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.social_comment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCommentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first id not found ends the block. A layout
      // missing several views therefore reports only the earliest of them.
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.post_text;
      ReadMoreTextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.bt_comment_add;
      // Plain View lookups accept whatever view carries the id. The typed lookups rely on the
      // generic return type, so a view of the wrong class throws ClassCastException when it is
      // assigned.
      View btCommentAdd = ViewBindings.findChildViewById(rootView, id);
      if (btCommentAdd == null) {
        break missingId;
      }

      id = R.id.login_view;
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.back_button;
      // back_button is also looked up in SocialAdhikSamudayBinding. Each search is limited to its
      // own rootView's subtree, so only this page's view is found.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bt_see_more_comments;
      View btSeeMoreComments = ViewBindings.findChildViewById(rootView, id);
      if (btSeeMoreComments == null) {
        break missingId;
      }

      id = R.id.rl_heart;
      // The RelativeLayout wrappers and the images and counters are all required ids. Each one is
      // found separately from the root rather than through a container.
      RelativeLayout rlHeart = ViewBindings.findChildViewById(rootView, id);
      if (rlHeart == null) {
        break missingId;
      }

      id = R.id.rl_namaste;
      RelativeLayout rlNamaste = ViewBindings.findChildViewById(rootView, id);
      if (rlNamaste == null) {
        break missingId;
      }

      id = R.id.bt_add_first_comment;
      View btAddFirstComment = ViewBindings.findChildViewById(rootView, id);
      if (btAddFirstComment == null) {
        break missingId;
      }

      id = R.id.share_whats_app;
      View shareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsApp == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.outer_ll;
      // The search covers only the root's descendants, not the root itself. outer_ll must
      // therefore be a LinearLayout inside the root, and an id carried only by the root would not
      // be found.
      LinearLayout outerLl = ViewBindings.findChildViewById(rootView, id);
      if (outerLl == null) {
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

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.comments_rv;
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      id = R.id.post_image;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.multiple_image_ll;
      LinearLayout multipleImageLl = ViewBindings.findChildViewById(rootView, id);
      if (multipleImageLl == null) {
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

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView tvNoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComment == null) {
        break missingId;
      }

      id = R.id.view_comment;
      View viewComment = ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.reaction_count_ll;
      LinearLayout reactionCountLl = ViewBindings.findChildViewById(rootView, id);
      if (reactionCountLl == null) {
        break missingId;
      }

      id = R.id.iv_author_image;
      ImageView ivAuthorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorImage == null) {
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

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        // This is the last lookup; reaching the code below means all 37 views were found.
        break missingId;
      }

      // The cast requires a LinearLayout root. The arguments follow the constructor's parameter
      // list, not the lookup order: loginView is looked up fifth but passed last.
      return new SocialCommentBinding((LinearLayout) rootView, animation, postText, editComment,
          btCommentAdd, backButton, btSeeMoreComments, rlHeart, rlNamaste, btAddFirstComment,
          shareWhatsApp, rlShare, outerLl, heartImage, namasteImage, heartCount, namasteCount,
          commentCount, shimmerFrameLayout, commentsRv, postImage, multipleImageLl, image3, image4,
          innerLl2, videoIcon, progressBar, tvNoComment, viewComment, nestedScrollView,
          reactionCountLl, ivAuthorImage, authorName, postDate, image1, image2, image, loginView);
    }
    // The numeric id of the first missing view becomes its resource name for the message. For
    // example, a layout lacking rl_share but holding every earlier id reports rl_share, and
    // outer_ll and the rest are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
