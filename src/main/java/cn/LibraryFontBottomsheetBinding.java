/*
 * Binds the library_font_bottomsheet layout, holding its SeekBar and its close control. inflate
 * reads the layout and hands the root to bind. bind looks up seekbar_font, then close_font, and
 * builds the binding only when both exist. If either is absent, it throws a NullPointerException
 * naming that resource.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code library_font_bottomsheet}: one field for each view of the
 * layout that has an id.
 */
public final class LibraryFontBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekbarFont;

  /**
   * Typed as plain View, so click listeners can be set but widget-specific methods need a cast.
   */
  @NonNull
  public final View closeFont;

  private LibraryFontBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekbarFont, @NonNull View closeFont) {
    this.rootView = rootView;
    this.seekbarFont = seekbarFont;
    this.closeFont = closeFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryFontBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryFontBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout params from parent but is attached only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.library_font_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryFontBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // If seekbar_font is absent, close_font is never searched and the message names seekbar_font.
    missingId: {
      id = R.id.seekbar_font;
      SeekBar seekbarFont = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFont == null) {
        break missingId;
      }

      id = R.id.close_font;
      View closeFont = ViewBindings.findChildViewById(rootView, id);
      if (closeFont == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new LibraryFontBottomsheetBinding((LinearLayout) rootView, seekbarFont, closeFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
