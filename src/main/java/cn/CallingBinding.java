/*
 * Binds the calling layout, whose LinearLayout root may or may not contain a transparent_view
 * child. bind never reports a missing child. It looks the view up once and stores whatever comes
 * back, so it fails only on a null root or a root that is not a LinearLayout.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code calling}: one field for each view of the layout that has an
 * id.
 */
public final class CallingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no transparent_view child, so callers must check it before
   * use.
   */
  @Nullable
  public final View transparentView;

  private CallingBinding(@NonNull LinearLayout rootView, @Nullable View transparentView) {
    this.rootView = rootView;
    this.transparentView = transparentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No missing-id check follows this lookup; a null result goes straight into the field.
    View transparentView = ViewBindings.findChildViewById(rootView, R.id.transparent_view);

    return new CallingBinding((LinearLayout) rootView, transparentView);
  }
}
