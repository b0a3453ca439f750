/*
 * Wraps the app bar layout, whose root is a LinearLayout, in a holder of seven typed child views.
 * inflate creates the tree from the layout resource with attachToRoot false, adds it to parent
 * itself when asked, and then calls bind. bind looks up each child by id in a set order and builds
 * the binding only if every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first id it could not find.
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
 * View binding for the layout {@code layout_app_bar}: one field for each view of the layout that
 * has an id.
 */
public final class LayoutAppBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final TextView coinCounter;

  @NonNull
  public final Button punyaMudraButton;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final LinearLayout walletLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView headingText;

  /**
   * Only bind calls this, and only after all seven lookups have returned non-null views.
   */
  private LayoutAppBarBinding(@NonNull LinearLayout rootView, @NonNull Button menuButton,
      @NonNull TextView coinCounter, @NonNull Button punyaMudraButton,
      @NonNull TextView coinCountText, @NonNull LinearLayout walletLayout,
      @NonNull TextView titleText, @NonNull TextView headingText) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.coinCounter = coinCounter;
    this.punyaMudraButton = punyaMudraButton;
    this.coinCountText = coinCountText;
    this.walletLayout = walletLayout;
    this.titleText = titleText;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so the view
    // is never added twice.
    View root = inflater.inflate(R.layout.layout_app_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The lookups run in this order, so when several views are absent the first is reported: a
    // tree lacking both menu_button and heading_text reports menu_button.
    missingId: {
      id = R.id.menu_button;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.coin_counter;
      TextView coinCounter = ViewBindings.findChildViewById(rootView, id);
      if (coinCounter == null) {
        break missingId;
      }

      id = R.id.punya_mudra_button;
      Button punyaMudraButton = ViewBindings.findChildViewById(rootView, id);
      if (punyaMudraButton == null) {
        break missingId;
      }

      id = R.id.coin_count_text;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // title_text is also an id in the language_mode layout; the search covers only this root's
      // descendants, so a title_text elsewhere on the screen is not picked up.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another class throws ClassCastException.
      return new LayoutAppBarBinding((LinearLayout) rootView, menuButton, coinCounter,
          punyaMudraButton, coinCountText, walletLayout, titleText, headingText);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
