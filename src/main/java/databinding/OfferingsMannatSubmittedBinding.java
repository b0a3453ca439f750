/*
 * Inflates or wraps the submitted layout and holds its root LinearLayout plus eleven required
 * child views. These include a WebView, a CardView, a FrameLayout, images, texts, two buttons and
 * a RecyclerView. The inflate overloads build the view tree without attaching it, optionally add
 * it to the parent, and pass the root to bind. bind finds the eleven views one after another, each
 * with its own null check, and creates the binding only when all are present. Callers then use the
 * fields directly, and getRoot gives the view to place on screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_mannat_submitted}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsMannatSubmittedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as WebView, so the view with id submitted_card must be a WebView. The assignment in bind
   * casts it, and a different type gives ClassCastException.
   */
  @NonNull
  public final WebView submittedCard;

  @NonNull
  public final CardView activeCard;

  @NonNull
  public final FrameLayout backgroundFrame;

  @NonNull
  public final Button secondaryButton;

  /**
   * Held as a plain View, so any view type under container is accepted. Callers need their own
   * cast to use type-specific methods.
   */
  @NonNull
  public final View container;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView mannatImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final RecyclerView recyclerView;

  private OfferingsMannatSubmittedBinding(@NonNull LinearLayout rootView,
      @NonNull WebView submittedCard, @NonNull CardView activeCard,
      @NonNull FrameLayout backgroundFrame, @NonNull Button secondaryButton,
      @NonNull View container, @NonNull ImageView backgroundImage, @NonNull ImageView mannatImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull Button ctaButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.submittedCard = submittedCard;
    this.activeCard = activeCard;
    this.backgroundFrame = backgroundFrame;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.backgroundImage = backgroundImage;
    this.mannatImage = mannatImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ctaButton = ctaButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsMannatSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsMannatSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, and that root
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.offerings_mannat_submitted, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here. The one-argument inflate passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsMannatSubmittedBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Eleven lookups run in a fixed order. If only recycler_view is missing, the first ten
    // succeed, id ends as recycler_view, and the exception names it. If submitted_card is missing,
    // nothing else is looked up.
    missingId: {
      id = R.id.submitted_card;
      WebView submittedCard = ViewBindings.findChildViewById(rootView, id);
      if (submittedCard == null) {
        break missingId;
      }

      id = R.id.active_card;
      CardView activeCard = ViewBindings.findChildViewById(rootView, id);
      if (activeCard == null) {
        break missingId;
      }

      id = R.id.background_frame;
      FrameLayout backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.mannat_image;
      ImageView mannatImage = ViewBindings.findChildViewById(rootView, id);
      if (mannatImage == null) {
        break missingId;
      }

      // title_text, subtitle_text and cta_button use the same id constants as the completion
      // binding. Each lookup finds whichever view has that id under the root passed in.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new OfferingsMannatSubmittedBinding((LinearLayout) rootView, submittedCard, activeCard,
          backgroundFrame, secondaryButton, container, backgroundImage, mannatImage, titleText,
          subtitleText, ctaButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
