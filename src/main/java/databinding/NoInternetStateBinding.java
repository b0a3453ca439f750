/*
 * Binds the no-internet layout's root LinearLayout and seven views by id into final fields, so
 * callers reach them without findViewById. Both inflate overloads end in bind, which looks up each
 * view in field order. It then either builds the binding or throws, naming the first id it could
 * not find. The binding only holds its views; it adds no listeners and keeps no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_no_internet_state}: one field for each view of the
 * layout that has an id.
 */
public final class NoInternetStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final Button btnOkay;

  private NoInternetStateBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull Button retryButton, @NonNull ImageView ivIcon, @NonNull TextView tvTitle,
      @NonNull TextView tvDescription, @NonNull Button retryBtn, @NonNull Button btnOkay) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.retryButton = retryButton;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.retryBtn = retryBtn;
    this.btnOkay = btnOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the parent shape the root's layout
    // parameters and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_no_internet_state, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; a null parent fails here with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetStateBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump to the error code after it. Execution cannot
    // fall off the end of the block, because its last statement returns.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new NoInternetStateBinding((LinearLayout) rootView, btnRetry, retryButton, ivIcon,
          tvTitle, tvDescription, retryBtn, btnOkay);
    }
    // For example, if btn_retry and retry_button are found but iv_icon is not, id still holds
    // R.id.iv_icon, so the message reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
