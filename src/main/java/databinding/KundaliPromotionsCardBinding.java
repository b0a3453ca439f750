/*
 * Binds kundali_promotions_card to final fields. Its LinearLayout root holds a progress bar, an
 * ExoPlayer StyledPlayerView, two images, a ReadMoreTextView, a MaterialButton and a CardView.
 * inflate builds the tree and passes its root to bind, which looks up the seven ids in order and
 * constructs the binding only when all are present. Otherwise it throws with the name of the first
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.fennevia.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout {@code kundali_promotions_card}: one field for each view of the
 * layout that has an id.
 */
public final class KundaliPromotionsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the ExoPlayer StyledPlayerView, so the layout's playerView entry must be that class
   * or a subclass.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ReadMoreTextView description;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final ImageView ivPlay;

  private KundaliPromotionsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull StyledPlayerView playerView, @NonNull ImageView image,
      @NonNull ReadMoreTextView description, @NonNull MaterialButton cta,
      @NonNull CardView mainCard, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.playerView = playerView;
    this.image = image;
    this.description = description;
    this.cta = cta;
    this.mainCard = mainCard;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KundaliPromotionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KundaliPromotionsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent but not into it means the call returns the card's own
    // LinearLayout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.kundali_promotions_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KundaliPromotionsCardBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // With seven checks in sequence, a layout missing only iv_play passes six lookups and reports
    // iv_play. One missing both image and cta reports image.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.description;
      // The ReadMoreTextView class is enforced by the assignment cast, so a plain TextView with
      // this id raises ClassCastException instead of the missing-view error.
      ReadMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.main_card;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new KundaliPromotionsCardBinding((LinearLayout) rootView, progressBar, playerView,
          image, description, cta, mainCard, ivPlay);
    }
    // Reached only after a break, so id holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
