/*
 * Turns the fragment_library_reading_experience layout into one object with fifteen typed child
 * references, one of which is itself a binding. inflate creates the view tree and forwards the
 * root to bind. bind finds each child by id in a fixed sequence and wraps the
 * no_internet_state_layout child in a LayoutNoInternetBinding. It calls the private constructor
 * only after every lookup succeeds. A missing child ends binding with a NullPointerException
 * naming the first id not found.
 */
package cn;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fennevia.R;
import com.google.android.material.appbar.AppBarLayout;
import databinding.LayoutNoInternetBinding;

/**
 * View binding for the layout {@code fragment_library_reading_experience}: one field for each view
 * of the layout that has an id.
 */
public final class FragmentLibraryReadingExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAudioVideo;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * viewMid, backArrow, changeFont, listenAudio, listenVideo and view are typed as plain View. Any
   * widget-specific behaviour on them needs a cast by the caller.
   */
  @NonNull
  public final View viewMid;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final TextView markdownText;

  @NonNull
  public final View backArrow;

  @NonNull
  public final View changeFont;

  @NonNull
  public final View listenAudio;

  @NonNull
  public final View listenVideo;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerReading;

  /**
   * Stores the nested binding built from the no_internet_state_layout view, not the raw view
   * itself.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final ImageView thumbnailArticle;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final View view;

  /**
   * Private, so bind is its only caller. It stores the arguments as given, and
   * noInternetStateLayout arrives already wrapped.
   */
  private FragmentLibraryReadingExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAudioVideo, @NonNull RelativeLayout rlVideo, @NonNull View viewMid,
      @NonNull RelativeLayout rlAudio, @NonNull TextView markdownText, @NonNull View backArrow,
      @NonNull View changeFont, @NonNull View listenAudio, @NonNull View listenVideo,
      @NonNull ImageView shareIcon, @NonNull ShimmerFrameLayout shimmerReading,
      @NonNull LayoutNoInternetBinding noInternetStateLayout, @NonNull ImageView thumbnailArticle,
      @NonNull AppBarLayout appbarLayout, @NonNull View view) {
    this.rootView = rootView;
    this.llAudioVideo = llAudioVideo;
    this.rlVideo = rlVideo;
    this.viewMid = viewMid;
    this.rlAudio = rlAudio;
    this.markdownText = markdownText;
    this.backArrow = backArrow;
    this.changeFont = changeFont;
    this.listenAudio = listenAudio;
    this.listenVideo = listenVideo;
    this.shareIcon = shareIcon;
    this.shimmerReading = shimmerReading;
    this.noInternetStateLayout = noInternetStateLayout;
    this.thumbnailArticle = thumbnailArticle;
    this.appbarLayout = appbarLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryReadingExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryReadingExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that root is always the layout's own view, which bind requires.
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_library_reading_experience, parent, false);
    // A true attachToParent with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryReadingExperienceBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A failed lookup breaks out of this block past the return, so the error code below runs
    // instead of the constructor.
    missingId: {
      // Lookups run in this order and stop at the first miss. Example: if markdown_text is
      // missing, the four lookups before it succeed and id holds R.id.markdown_text at the break.
      // The ten later ids are never searched.
      id = R.id.ll_audio_video;
      // findChildViewById searches beneath rootView and returns null when nothing has the id. A
      // view of another class with this id fails with ClassCastException at this assignment.
      LinearLayout llAudioVideo = ViewBindings.findChildViewById(rootView, id);
      if (llAudioVideo == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.view_mid;
      View viewMid = ViewBindings.findChildViewById(rootView, id);
      if (viewMid == null) {
        break missingId;
      }

      id = R.id.rl_audio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.markdown_text;
      TextView markdownText = ViewBindings.findChildViewById(rootView, id);
      if (markdownText == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      View backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.change_font;
      View changeFont = ViewBindings.findChildViewById(rootView, id);
      if (changeFont == null) {
        break missingId;
      }

      id = R.id.listen_audio;
      View listenAudio = ViewBindings.findChildViewById(rootView, id);
      if (listenAudio == null) {
        break missingId;
      }

      id = R.id.listen_video;
      View listenVideo = ViewBindings.findChildViewById(rootView, id);
      if (listenVideo == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_reading;
      ShimmerFrameLayout shimmerReading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerReading == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      // Looked up as a plain View because only the nested binding built from it is kept. The null
      // check comes first, so the nested bind never receives null.
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // This wrapping happens mid-sequence, before thumbnail_article and the later ids are
      // checked, and id still holds no_internet_state_layout while it runs.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.thumbnail_article;
      ImageView thumbnailArticle = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailArticle == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentLibraryReadingExperienceBinding((LinearLayout) rootView, llAudioVideo,
          rlVideo, viewMid, rlAudio, markdownText, backArrow, changeFont, listenAudio, listenVideo,
          shareIcon, shimmerReading, binding_noInternetStateLayout, thumbnailArticle, appbarLayout,
          view);
    }
    // getResourceName yields the package:type/entry name, so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
