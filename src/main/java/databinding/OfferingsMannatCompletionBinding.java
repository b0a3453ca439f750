/*
 * Inflates or wraps the completion screen layout and holds its root LinearLayout, two buttons, a
 * LottieAnimationView and two TextViews. Both inflate overloads produce the root and hand it to
 * bind. bind looks the five views up in a fixed order. The binding is built only once all five are
 * found, and the first absent one aborts bind with a NullPointerException naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_mannat_completion}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsMannatCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private OfferingsMannatCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull Button ctaButton,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ctaButton = ctaButton;
    this.lottieAnimationView = lottieAnimationView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsMannatCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsMannatCompletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offerings_mannat_completion, parent, false);
    // attachToParent true with a null parent fails in addView, so callers that attach must pass
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsMannatCompletionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Each id is set just before its lookup so the error path below reports the view that was
    // missing. Moving a lookup without its assignment would name the wrong view.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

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

      // Throws ClassCastException, not the missing-view error, when rootView is not a
      // LinearLayout.
      return new OfferingsMannatCompletionBinding((LinearLayout) rootView, backButton, ctaButton,
          lottieAnimationView, titleText, subtitleText);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
