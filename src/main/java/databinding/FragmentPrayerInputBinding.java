/*
 * Binds the prayer-input layout: back image, prayer text, send button and count text. inflate
 * builds the view tree and passes its top view to bind. bind looks up the four views in field
 * order and throws an exception naming the first missing id.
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
 * View binding for the layout {@code fragment_prayer_input}: one field for each view of the layout
 * that has an id.
 */
public final class FragmentPrayerInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, so an EditText or any other TextView subclass under et_prayer_text is
   * accepted. Only TextView methods are reachable without a cast.
   */
  @NonNull
  public final TextView etPrayerText;

  @NonNull
  public final Button btnSendPrayer;

  @NonNull
  public final TextView tvToolbarTextCount;

  /**
   * Private, so bind is the only constructor path and all four views are non-null.
   */
  private FragmentPrayerInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView etPrayerText, @NonNull Button btnSendPrayer,
      @NonNull TextView tvToolbarTextCount) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etPrayerText = etPrayerText;
    this.btnSendPrayer = btnSendPrayer;
    this.tvToolbarTextCount = tvToolbarTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false, so the returned view is the layout's root. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prayer_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerInputBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_prayer_text;
      // A view under this id that is not a TextView makes the implicit cast throw
      // ClassCastException instead of breaking out.
      TextView etPrayerText = ViewBindings.findChildViewById(rootView, id);
      if (etPrayerText == null) {
        break missingId;
      }

      id = R.id.btn_send_prayer;
      Button btnSendPrayer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPrayer == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_text_count;
      TextView tvToolbarTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTextCount == null) {
        break missingId;
      }

      return new FragmentPrayerInputBinding((LinearLayout) rootView, ivBack, etPrayerText,
          btnSendPrayer, tvToolbarTextCount);
    }
    // For example, if btn_send_prayer is absent, the first two lookups succeed and id holds
    // R.id.btn_send_prayer. Its resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
