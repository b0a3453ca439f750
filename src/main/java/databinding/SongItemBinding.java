/*
 * Gives one item layout typed fields for twenty-three views below its root: text and image views,
 * two Lottie animations, frame containers, a progress bar and three plain views. The inflate
 * overloads differ only in their parent and attach arguments, and all of them end in bind. bind
 * walks the ids in a fixed order and stops at the first absent one, throwing with its resource
 * name. Otherwise it passes the views and root to the private constructor. Nothing is recomputed
 * later: the fields are final, and getRoot returns the root that was searched.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * View binding for the layout {@code song_item}: one field for each view of the layout that has an
 * id.
 */
public final class SongItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the only public handle on the top-level LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivLyrics;

  @NonNull
  public final ImageView ivPlaying;

  /**
   * A LottieAnimationView from the Lottie library. bind casts the found view to this type, so a
   * different view class under this id fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottiePlaying;

  @NonNull
  public final ImageView ivExtraIcon;

  @NonNull
  public final FrameLayout secondIconContainer;

  @NonNull
  public final ImageView ivFirstVisibleAction;

  @NonNull
  public final FrameLayout firstIconContainer;

  @NonNull
  public final ImageView ivSecondVisibleAction;

  @NonNull
  public final ImageView kebabIcon;

  @NonNull
  public final TextView tvTrendingHeader;

  /**
   * Typed as a plain View, as are playingIndicator and lastItemDivider, so bind performs no class
   * check on these three.
   */
  @NonNull
  public final View viewTrendingDivider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout kebabContainer;

  @NonNull
  public final FrameLayout secondVisibleContainer;

  @NonNull
  public final FrameLayout firstVisibleContainer;

  @NonNull
  public final ImageView lyricsIcon;

  @NonNull
  public final ImageView ivKebab;

  @NonNull
  public final LottieAnimationView equalizer;

  @NonNull
  public final View playingIndicator;

  @NonNull
  public final View lastItemDivider;

  /**
   * Twenty-four parameters set twenty-four final fields one to one. Many adjacent parameters share
   * ImageView or FrameLayout, so the argument list in bind must keep this exact order, or views
   * land in the wrong fields without any compile error.
   */
  private SongItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvSinger, @NonNull ImageView image, @NonNull ImageView ivLyrics,
      @NonNull ImageView ivPlaying, @NonNull LottieAnimationView lottiePlaying,
      @NonNull ImageView ivExtraIcon, @NonNull FrameLayout secondIconContainer,
      @NonNull ImageView ivFirstVisibleAction, @NonNull FrameLayout firstIconContainer,
      @NonNull ImageView ivSecondVisibleAction, @NonNull ImageView kebabIcon,
      @NonNull TextView tvTrendingHeader, @NonNull View viewTrendingDivider,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout kebabContainer,
      @NonNull FrameLayout secondVisibleContainer, @NonNull FrameLayout firstVisibleContainer,
      @NonNull ImageView lyricsIcon, @NonNull ImageView ivKebab,
      @NonNull LottieAnimationView equalizer, @NonNull View playingIndicator,
      @NonNull View lastItemDivider) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSinger = tvSinger;
    this.image = image;
    this.ivLyrics = ivLyrics;
    this.ivPlaying = ivPlaying;
    this.lottiePlaying = lottiePlaying;
    this.ivExtraIcon = ivExtraIcon;
    this.secondIconContainer = secondIconContainer;
    this.ivFirstVisibleAction = ivFirstVisibleAction;
    this.firstIconContainer = firstIconContainer;
    this.ivSecondVisibleAction = ivSecondVisibleAction;
    this.kebabIcon = kebabIcon;
    this.tvTrendingHeader = tvTrendingHeader;
    this.viewTrendingDivider = viewTrendingDivider;
    this.progressBar = progressBar;
    this.kebabContainer = kebabContainer;
    this.secondVisibleContainer = secondVisibleContainer;
    this.firstVisibleContainer = firstVisibleContainer;
    this.lyricsIcon = lyricsIcon;
    this.ivKebab = ivKebab;
    this.equalizer = equalizer;
    this.playingIndicator = playingIndicator;
    this.lastItemDivider = lastItemDivider;
  }

  /**
   * Gives back the same root that bind searched, so every field hangs somewhere beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent at all, so LayoutInflater drops the layout_ attributes on the XML root, and the view
   * is left detached.
   */
  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** The two-argument form the music adapters call: inflated against parent, not attached (RecyclerView attaches). */
  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SongItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own LinearLayout, which bind needs for
    // its cast. Attaching inside inflate would return the parent instead, and bind would then
    // search and cast the parent.
    View root = inflater.inflate(R.layout.song_item, parent, false);
    // An attachToParent of true with a null parent throws at addView, since parent is used here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The label exists only as a jump target: a break skips the constructor call. The block cannot
    // end any other way, because it finishes with a return.
    missingId: {
      // The order of lookups decides which id is reported. For example, with both tv_title and
      // image missing, the message names tv_title because its check comes first.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_singer;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_lyrics;
      ImageView ivLyrics = ViewBindings.findChildViewById(rootView, id);
      if (ivLyrics == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.lottie_playing;
      LottieAnimationView lottiePlaying = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlaying == null) {
        break missingId;
      }

      id = R.id.iv_extra_icon;
      ImageView ivExtraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraIcon == null) {
        break missingId;
      }

      id = R.id.second_icon_container;
      FrameLayout secondIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_first_visible_action;
      ImageView ivFirstVisibleAction = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstVisibleAction == null) {
        break missingId;
      }

      // firstIconContainer and firstVisibleContainer have separate ids and separate lookups, as do
      // the second and kebab pairs. Each of these ids therefore needs its own view in the layout.
      id = R.id.first_icon_container;
      FrameLayout firstIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_second_visible_action;
      ImageView ivSecondVisibleAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondVisibleAction == null) {
        break missingId;
      }

      id = R.id.kebab_icon;
      ImageView kebabIcon = ViewBindings.findChildViewById(rootView, id);
      if (kebabIcon == null) {
        break missingId;
      }

      id = R.id.tv_trending_header;
      TextView tvTrendingHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingHeader == null) {
        break missingId;
      }

      id = R.id.view_trending_divider;
      View viewTrendingDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTrendingDivider == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.kebab_container;
      FrameLayout kebabContainer = ViewBindings.findChildViewById(rootView, id);
      if (kebabContainer == null) {
        break missingId;
      }

      id = R.id.second_visible_container;
      FrameLayout secondVisibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondVisibleContainer == null) {
        break missingId;
      }

      id = R.id.first_visible_container;
      FrameLayout firstVisibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstVisibleContainer == null) {
        break missingId;
      }

      id = R.id.lyrics_icon;
      ImageView lyricsIcon = ViewBindings.findChildViewById(rootView, id);
      if (lyricsIcon == null) {
        break missingId;
      }

      id = R.id.iv_kebab;
      ImageView ivKebab = ViewBindings.findChildViewById(rootView, id);
      if (ivKebab == null) {
        break missingId;
      }

      id = R.id.equalizer;
      // A second LottieAnimationView alongside lottiePlaying. Each is looked up by its own id, so
      // both must exist for bind to succeed.
      LottieAnimationView equalizer = ViewBindings.findChildViewById(rootView, id);
      if (equalizer == null) {
        break missingId;
      }

      id = R.id.playing_indicator;
      View playingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playingIndicator == null) {
        break missingId;
      }

      id = R.id.last_item_divider;
      View lastItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastItemDivider == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups return non-null. Casting the root to
      // LinearLayout throws ClassCastException for any other root class.
      return new SongItemBinding((LinearLayout) rootView, tvTitle, tvSinger, image, ivLyrics,
          ivPlaying, lottiePlaying, ivExtraIcon, secondIconContainer, ivFirstVisibleAction,
          firstIconContainer, ivSecondVisibleAction, kebabIcon, tvTrendingHeader,
          viewTrendingDivider, progressBar, kebabContainer, secondVisibleContainer,
          firstVisibleContainer, lyricsIcon, ivKebab, equalizer, playingIndicator, lastItemDivider);
    }
    // getResourceName turns the int id back into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, thrown during inflate or bind. A layout missing any of
    // these ids therefore fails on first use instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
