/*
 * Binds the seven id-carrying views of the passbook_info layout to final fields under a
 * LinearLayout root: five TextViews, one ImageView and a plain View. Either inflate overload
 * inflates the layout and passes its root to bind. bind checks the views one at a time in
 * declaration order and constructs the binding only once all seven are found. A missing view stops
 * the search at that point and raises NullPointerException naming it, so the views after it are
 * never looked up.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code passbook_info}: one field for each view of the layout that has
 * an id.
 */
public final class PassbookInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCostToCall;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final TextView btGst;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final View view2;

  private PassbookInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btCostToCall,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView callTime,
      @NonNull TextView btGst, @NonNull ImageView ivCommunity, @NonNull View view2) {
    this.rootView = rootView;
    this.btCostToCall = btCostToCall;
    this.title = title;
    this.subtitle = subtitle;
    this.callTime = callTime;
    this.btGst = btGst;
    this.ivCommunity = ivCommunity;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassbookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassbookInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater give the root the
    // parent's layout params, yet still return the inflated root itself.
    View root = inflater.inflate(R.layout.passbook_info, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassbookInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Example: if title is found but subtitle is not, id holds R.id.subtitle when the break leaves
    // this block, and call_time and every later lookup are skipped.
    missingId: {
      id = R.id.bt_cost_to_call;
      TextView btCostToCall = ViewBindings.findChildViewById(rootView, id);
      if (btCostToCall == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.call_time;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.bt_gst;
      TextView btGst = ViewBindings.findChildViewById(rootView, id);
      if (btGst == null) {
        break missingId;
      }

      id = R.id.iv_community;
      ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new PassbookInfoBinding((LinearLayout) rootView, btCostToCall, title, subtitle,
          callTime, btGst, ivCommunity, view2);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
