/*
 * Binds the views of the greeting card image selection layout to typed fields. inflate inflates
 * the layout and hands its root to bind. bind looks up each required view by id in a fixed order,
 * binds the included no-internet layout through its own binding class, and only then builds the
 * object. The first view not found stops the lookups and raises a NullPointerException naming that
 * id, so a binding object exists only with every field filled.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_greeting_card_image_selection}: one field for each
 * view of the layout that has an id.
 */
public final class FragmentGreetingCardImageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backArrow;

  /**
   * A binding of an included layout rather than a raw view, so the include's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetStateLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView greetingCardsRv;

  private FragmentGreetingCardImageSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull View backArrow, @NonNull LayoutNoInternetBinding noInternetStateLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView greetingCardsRv) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.noInternetStateLayout = noInternetStateLayout;
    this.progressBar = progressBar;
    this.greetingCardsRv = greetingCardsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingCardImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingCardImageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters only; the view is added below when
    // asked, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_greeting_card_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingCardImageSelectionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.back_arrow;
      View backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      View noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it fails in
      // LayoutNoInternetBinding.bind, before progress_bar is looked up.
      LayoutNoInternetBinding binding_noInternetStateLayout = LayoutNoInternetBinding.bind(noInternetStateLayout);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.greeting_cards_rv;
      RecyclerView greetingCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (greetingCardsRv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new FragmentGreetingCardImageSelectionBinding((LinearLayout) rootView, backArrow,
          binding_noInternetStateLayout, progressBar, greetingCardsRv);
    }
    // Only the first missing view is reported: if back_arrow is found but no_internet_state_layout
    // is not, id still holds R.id.no_internet_state_layout when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
