/*
 * Binds the leader_board_web_view layout: a background view, a progress bar, a WebView and an
 * included section that gets its own nested binding. Inflation ends in bind, which finds the four
 * ids in order and stops at the first absent one with a NullPointerException naming it. Before
 * construction, the included section is wrapped by LayoutNoInternetBinding.bind, so callers reach
 * its children through noInternetLayout rather than through a raw view.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import databinding.LayoutNoInternetBinding;

/**
 * View binding for the layout {@code leader_board_web_view}: one field for each view of the layout
 * that has an id.
 */
public final class LeaderBoardWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Holds the nested binding, not the included view; that binding's root is the view found under
   * no_internet_layout.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  private LeaderBoardWebViewBinding(@NonNull LinearLayout rootView, @NonNull View viewBackground,
      @NonNull ProgressBar progressBar, @NonNull WebView webView,
      @NonNull LayoutNoInternetBinding noInternetLayout) {
    this.rootView = rootView;
    this.viewBackground = viewBackground;
    this.progressBar = progressBar;
    this.webView = webView;
    this.noInternetLayout = noInternetLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderBoardWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params but without attaching; attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.leader_board_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardWebViewBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The id belongs to the root of the included layout, which is located like any other view
      // before it is bound.
      id = R.id.no_internet_layout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method, so no binding is built
      // with an unbound include.
      LayoutNoInternetBinding binding_noInternetLayout = LayoutNoInternetBinding.bind(noInternetLayout);

      return new LeaderBoardWebViewBinding((LinearLayout) rootView, viewBackground, progressBar,
          webView, binding_noInternetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
