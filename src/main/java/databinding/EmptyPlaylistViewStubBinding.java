/*
 * View binding for the empty_playlist_view_stub layout. Inflate creates the view tree, and bind
 * looks up seven required children by id, failing with a NullPointerException that names the first
 * one absent. The resulting object holds only these view references and does no updating of its
 * own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * View binding for the layout {@code empty_playlist_view_stub}: one field for each view of the
 * layout that has an id.
 */
public final class EmptyPlaylistViewStubBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields, it is the view passed to bind, not a child found
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView cta;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final LottieAnimationView lavIcon;

  /**
   * Private, so bind is the only way in, and every field arrives already checked as non-null.
   */
  private EmptyPlaylistViewStubBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCta,
      @NonNull TextView tvTitle, @NonNull TextView tvDescription,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView cta,
      @NonNull TextView tvSubtitle, @NonNull LottieAnimationView lavIcon) {
    this.rootView = rootView;
    this.tvCta = tvCta;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.lottieAnimationView = lottieAnimationView;
    this.cta = cta;
    this.tvSubtitle = tvSubtitle;
    this.lavIcon = lavIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPlaylistViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPlaylistViewStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than
    // parent, which bind needs. The root is added to parent by hand only when asked.
    View root = inflater.inflate(R.layout.empty_playlist_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPlaylistViewStubBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and reach the error path
    // with a single break. The checks run in a fixed order, so with both tv_title and cta missing,
    // the message names tv_title.
    missingId: {
      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.lav_icon;
      LottieAnimationView lavIcon = ViewBindings.findChildViewById(rootView, id);
      if (lavIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a LinearLayout.
      return new EmptyPlaylistViewStubBinding((LinearLayout) rootView, tvCta, tvTitle,
          tvDescription, lottieAnimationView, cta, tvSubtitle, lavIcon);
    }
    // Turns the id into its resource name, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
