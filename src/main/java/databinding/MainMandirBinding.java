/*
 * Binds the main mandir layout's five tutorial views to typed fields. The one-argument inflate
 * passes no parent, and the three-argument one inflates against a parent. Both end in bind, which
 * looks up the views in a fixed order and keeps the root as a LinearLayout. Either the binding
 * gets all five views or bind throws, so callers can use each field without a null check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code main_mandir}: one field for each view of the layout that has
 * an id.
 */
public final class MainMandirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers must cast it themselves to reach anything beyond the View API.
   */
  @NonNull
  public final View musicTutorial;

  @NonNull
  public final View tutorialOverlay;

  @NonNull
  public final View tutorialHint;

  @NonNull
  public final View teltazaTutorial;

  @NonNull
  public final View flowerTutorial;

  private MainMandirBinding(@NonNull LinearLayout rootView, @NonNull View musicTutorial,
      @NonNull View tutorialOverlay, @NonNull View tutorialHint, @NonNull View teltazaTutorial,
      @NonNull View flowerTutorial) {
    this.rootView = rootView;
    this.musicTutorial = musicTutorial;
    this.tutorialOverlay = tutorialOverlay;
    this.tutorialHint = tutorialHint;
    this.teltazaTutorial = teltazaTutorial;
    this.flowerTutorial = flowerTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMandirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMandirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mandir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMandirBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Worked case: if music_tutorial and tutorial_overlay are found but tutorial_hint is not, id
    // still holds R.id.tutorial_hint at the break. teltaza_tutorial and flower_tutorial are then
    // never searched, and the exception names tutorial_hint.
    missingId: {
      id = R.id.music_tutorial;
      View musicTutorial = ViewBindings.findChildViewById(rootView, id);
      if (musicTutorial == null) {
        break missingId;
      }

      id = R.id.tutorial_overlay;
      View tutorialOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tutorialOverlay == null) {
        break missingId;
      }

      id = R.id.tutorial_hint;
      View tutorialHint = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHint == null) {
        break missingId;
      }

      id = R.id.teltaza_tutorial;
      View teltazaTutorial = ViewBindings.findChildViewById(rootView, id);
      if (teltazaTutorial == null) {
        break missingId;
      }

      id = R.id.flower_tutorial;
      View flowerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (flowerTutorial == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root view is a LinearLayout.
      return new MainMandirBinding((LinearLayout) rootView, musicTutorial, tutorialOverlay,
          tutorialHint, teltazaTutorial, flowerTutorial);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
