/*
 * Gives typed access to the four views with ids in the toolbar layout. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up each required child by id, stops
 * at the first one that is missing, and otherwise builds a holder around the LinearLayout root.
 * The fields are final and set once, so a binding belongs only to the view tree it was made from.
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
import com.fennevia.R;

/**
 * View binding for the layout {@code layout_toolbar}: one field for each view of the layout that
 * has an id.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView walletAmount;

  @NonNull
  public final TextView title;

  @NonNull
  public final View sideMenu;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull TextView walletAmount, @NonNull TextView title, @NonNull View sideMenu) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.walletAmount = walletAmount;
    this.title = title;
    this.sideMenu = sideMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here and attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run in field order and a break skips the constructor. If back_button and
    // wallet_amount exist but title does not, id still holds R.id.title when the block exits.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.wallet_amount;
      TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
      if (walletAmount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.side_menu;
      View sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new LayoutToolbarBinding((LinearLayout) rootView, backButton, walletAmount, title,
          sideMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
