/*
 * Inflates or wraps the prayer input layout, whose root is a ConstraintLayout. It holds a
 * MaterialButton, an EditText, an ImageView, a ProgressBar and a TextView from that layout. The
 * inflate overloads create the tree and hand its root to bind, which finds the five views in order
 * and then constructs the binding. The constructor is public, so a binding can also be built from
 * views a caller already holds, with no lookup or null check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the layout {@code offerings_mannat_input_fragment}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsMannatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSendPrayer;

  @NonNull
  public final EditText etPrayerText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvToolbarTextCount;

  public OfferingsMannatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSendPrayer, @NonNull EditText etPrayerText,
      @NonNull ImageView ivBack, @NonNull ProgressBar pb, @NonNull TextView tvToolbarTextCount) {
    this.rootView = rootView;
    this.btnSendPrayer = btnSendPrayer;
    this.etPrayerText = etPrayerText;
    this.ivBack = ivBack;
    this.pb = pb;
    this.tvToolbarTextCount = tvToolbarTextCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsMannatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsMannatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching at inflate time keeps the returned view the new root. With attachToParent
    // true, a non-null parent is required for the addView below.
    View root = inflater.inflate(R.layout.offerings_mannat_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsMannatInputBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // If et_prayer_text is missing, the break leaves id at that value. iv_back, pb and
    // tv_toolbar_text_count are then never looked up, and the exception names et_prayer_text.
    missingId: {
      id = R.id.btn_send_prayer;
      MaterialButton btnSendPrayer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPrayer == null) {
        break missingId;
      }

      id = R.id.et_prayer_text;
      EditText etPrayerText = ViewBindings.findChildViewById(rootView, id);
      if (etPrayerText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_text_count;
      TextView tvToolbarTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTextCount == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException before the
      // constructor runs.
      return new OfferingsMannatInputBinding((ConstraintLayout) rootView, btnSendPrayer,
          etPrayerText, ivBack, pb, tvToolbarTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
