/*
 * Binds the three views with ids in fragment_mandir_share_bottom_sheet. inflate always inflates
 * without attaching, then adds the root to the parent only when asked, and both paths end in bind.
 * bind resolves tvHeader, rvMandirShare and ivClose in that order and throws on the first one that
 * is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_mandir_share_bottom_sheet}: one field for each view
 * of the layout that has an id.
 */
public final class FragmentMandirShareBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final RecyclerView rvMandirShare;

  @NonNull
  public final ImageView ivClose;

  private FragmentMandirShareBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeader, @NonNull RecyclerView rvMandirShare, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.rvMandirShare = rvMandirShare;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMandirShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMandirShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets it shape the layout params, while the check below decides
    // the attach.
    View root = inflater.inflate(R.layout.fragment_mandir_share_bottom_sheet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMandirShareBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // If, say, rv_mandir_share is absent, id holds that value at the break and ivClose is never
    // looked up.
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.rv_mandir_share;
      RecyclerView rvMandirShare = ViewBindings.findChildViewById(rootView, id);
      if (rvMandirShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Only reached when all three lookups have succeeded.
      return new FragmentMandirShareBottomSheetBinding((LinearLayout) rootView, tvHeader,
          rvMandirShare, ivClose);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
