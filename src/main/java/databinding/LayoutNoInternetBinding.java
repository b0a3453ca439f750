/*
 * Binds the nine id-bearing views of the layout_no_internet layout to public fields under a
 * LinearLayout root. The inflate overloads inflate the layout and delegate to bind. bind looks the
 * views up one at a time in a fixed order, and the first lookup that returns null stops the run
 * and becomes a NullPointerException naming that id. An instance therefore exists only when all
 * nine views were found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code layout_no_internet}: one field for each view of the layout
 * that has an id.
 */
public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout noInternetLayout;

  @NonNull
  public final Button retryButton;

  /**
   * retry, layout and aiBtnTryAgain are typed as plain View, so their lookups accept any view
   * class. The lookups for the other fields throw ClassCastException if the view found has a
   * different class.
   */
  @NonNull
  public final View retry;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final View layout;

  @NonNull
  public final View aiBtnTryAgain;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout noInternetRoot;

  @NonNull
  public final Button tryAgainBtn;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private LayoutNoInternetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout noInternetLayout, @NonNull Button retryButton, @NonNull View retry,
      @NonNull Button btnRetry, @NonNull View layout, @NonNull View aiBtnTryAgain,
      @NonNull Button btnTryAgain, @NonNull ConstraintLayout noInternetRoot,
      @NonNull Button tryAgainBtn) {
    this.rootView = rootView;
    this.noInternetLayout = noInternetLayout;
    this.retryButton = retryButton;
    this.retry = retry;
    this.btnRetry = btnRetry;
    this.layout = layout;
    this.aiBtnTryAgain = aiBtnTryAgain;
    this.btnTryAgain = btnTryAgain;
    this.noInternetRoot = noInternetRoot;
    this.tryAgainBtn = tryAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes a null parent and false, so the root is inflated without
   * parent layout parameters and left detached.
   */
  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Example: if retry_button is absent, id still holds R.id.retry_button when the break happens.
    // The seven later lookups are skipped, and the message names retry_button.
    missingId: {
      id = R.id.no_internet_layout;
      ConstraintLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry;
      View retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ai_btn_try_again;
      View aiBtnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (aiBtnTryAgain == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.no_internet_root;
      ConstraintLayout noInternetRoot = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRoot == null) {
        break missingId;
      }

      id = R.id.try_again_btn;
      Button tryAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainBtn == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if bind is handed a root of
      // another class.
      return new LayoutNoInternetBinding((LinearLayout) rootView, noInternetLayout, retryButton,
          retry, btnRetry, layout, aiBtnTryAgain, btnTryAgain, noInternetRoot, tryAgainBtn);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
