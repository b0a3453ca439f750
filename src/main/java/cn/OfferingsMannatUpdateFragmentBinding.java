/*
 * Binds the offerings_mannat_update_fragment layout, whose LinearLayout root holds a text view,
 * two buttons and a back image. The inflate overloads create the tree and pass its root to bind.
 * bind looks up et_prayer_text, complete_button, iv_back and update_button in that order and
 * builds the binding only if all four exist. A missing view ends the lookups and raises a
 * NullPointerException naming that view.
 */
package cn;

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
 * View binding for the layout {@code offerings_mannat_update_fragment}: one field for each view of
 * the layout that has an id.
 */
public final class OfferingsMannatUpdateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the cast at lookup accepts any TextView subclass the layout uses for
   * this id.
   */
  @NonNull
  public final TextView etPrayerText;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button updateButton;

  private OfferingsMannatUpdateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etPrayerText, @NonNull Button completeButton, @NonNull ImageView ivBack,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.etPrayerText = etPrayerText;
    this.completeButton = completeButton;
    this.ivBack = ivBack;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferingsMannatUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferingsMannatUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offerings_mannat_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferingsMannatUpdateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_prayer_text;
      TextView etPrayerText = ViewBindings.findChildViewById(rootView, id);
      if (etPrayerText == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      // iv_back is also looked up by the pooja form binding; the search here is limited to this
      // rootView's descendants, so only this layout's view is matched.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass; a root that is not a LinearLayout throws
      // ClassCastException at this point.
      return new OfferingsMannatUpdateFragmentBinding((LinearLayout) rootView, etPrayerText,
          completeButton, ivBack, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
