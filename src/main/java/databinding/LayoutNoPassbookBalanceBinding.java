/*
 * Wraps the layout_no_passbook_balance layout: a LinearLayout root, with the title and subTitle
 * text views and the btnRecharge button as typed fields. inflate produces the root view and passes
 * it to bind. bind finds the three views in order and builds the binding, or throws naming the
 * first one that is absent.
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
 * View binding for the layout {@code layout_no_passbook_balance}: one field for each view of the
 * layout that has an id.
 */
public final class LayoutNoPassbookBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Button btnRecharge;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private LayoutNoPassbookBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView subTitle, @NonNull Button btnRecharge) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
    this.btnRecharge = btnRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoPassbookBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false gives the root layout parameters
   * without attaching it. Attachment happens only through addView when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static LayoutNoPassbookBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_passbook_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoPassbookBalanceBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.title;
      // A view with this id that is not a TextView throws ClassCastException at this assignment,
      // rather than the NullPointerException below.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout for this cast to succeed.
      return new LayoutNoPassbookBalanceBinding((LinearLayout) rootView, title, subTitle,
          btnRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
