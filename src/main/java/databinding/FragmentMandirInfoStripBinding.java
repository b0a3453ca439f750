/*
 * Holds direct references to the views of fragment_mandir_info_strip. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind looks up six
 * views in a fixed order and builds the instance only when every one is found; otherwise it throws
 * a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_mandir_info_strip}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentMandirInfoStripBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to LinearLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStripImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final Button mcvCta;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentMandirInfoStripBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStripImage, @NonNull TextView tvContent, @NonNull TextView tvCta,
      @NonNull Button mcvCta, @NonNull ImageView ivClose, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.ivStripImage = ivStripImage;
    this.tvContent = tvContent;
    this.tvCta = tvCta;
    this.mcvCta = mcvCta;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMandirInfoStripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMandirInfoStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here false means the parent only supplies layout params. The addView below does the
    // attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mandir_info_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMandirInfoStripBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // In this labeled block, a break skips the return and goes to the error path, so reaching the
    // throw means some lookup returned null.
    missingId: {
      id = R.id.iv_strip_image;
      ImageView ivStripImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStripImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.mcv_cta;
      Button mcvCta = ViewBindings.findChildViewById(rootView, id);
      if (mcvCta == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentMandirInfoStripBinding((LinearLayout) rootView, ivStripImage, tvContent,
          tvCta, mcvCta, ivClose, rootLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
