/*
 * Inflates or wraps the main fragment layout and holds its root LinearLayout, two required buttons
 * and one optional view. bind checks the two buttons in order and fails on the first one that is
 * absent. The optional view is looked up without a check. Both inflate overloads end in bind, so
 * every binding returned has both buttons set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_main_fragment}: one field for each view of the
 * layout that has an id.
 */
public final class OfferingsMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button muteButton;

  @NonNull
  public final Button speakerButton;

  @Nullable
  public final View transparentView;

  private OfferingsMainFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button muteButton,
      @NonNull Button speakerButton, @Nullable View transparentView) {
    this.rootView = rootView;
    this.muteButton = muteButton;
    this.speakerButton = speakerButton;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent, which bind needs.
    // attachToParent then adds it, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.offerings_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsMainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.mute_button;
      Button muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.speaker_button;
      Button speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      // transparent_view may be absent, so this lookup does not set id and a null result is stored
      // as is. Callers must check transparentView before using it.
      View transparentView = ViewBindings.findChildViewById(rootView, R.id.transparent_view);

      // Throws ClassCastException here if rootView is not a LinearLayout.
      return new OfferingsMainFragmentBinding((LinearLayout) rootView, muteButton, speakerButton,
          transparentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
