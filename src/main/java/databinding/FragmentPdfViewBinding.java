/*
 * Binds the PDF-view layout, exposing its heading, progress views, image, snack-bar parts and back
 * control as typed fields. inflate creates the view tree and passes its top view to bind, which
 * looks up all nine views in turn and hands them to the private constructor. bind returns a
 * binding only when every view is present; otherwise it throws an exception naming the first
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_pdf_view}: one field for each view of the layout that
 * has an id.
 */
public final class FragmentPdfViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final Button btnSnack;

  /**
   * Typed as plain View, so any view class under back_button_kundli_form is accepted. A cast is
   * needed to reach class-specific methods.
   */
  @NonNull
  public final View backButtonKundliForm;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final ProgressBar pbPdf;

  @NonNull
  public final ConstraintLayout pdfView;

  /**
   * Also a plain View, so bind accepts any class under snack_bar.
   */
  @NonNull
  public final View snackBar;

  /**
   * Private, so every binding comes from bind with all nine views found.
   */
  private FragmentPdfViewBinding(@NonNull LinearLayout rootView, @NonNull TextView heading,
      @NonNull Button btnSnack, @NonNull View backButtonKundliForm,
      @NonNull LinearLayout linearProgress, @NonNull ImageView ivPdf,
      @NonNull TextView progressPercentage, @NonNull ProgressBar pbPdf,
      @NonNull ConstraintLayout pdfView, @NonNull View snackBar) {
    this.rootView = rootView;
    this.heading = heading;
    this.btnSnack = btnSnack;
    this.backButtonKundliForm = backButtonKundliForm;
    this.linearProgress = linearProgress;
    this.ivPdf = ivPdf;
    this.progressPercentage = progressPercentage;
    this.pbPdf = pbPdf;
    this.pdfView = pdfView;
    this.snackBar = snackBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false, so the inflater returns the layout's own root rather than parent. addView
    // below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is the view just inflated, whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.btn_snack;
      Button btnSnack = ViewBindings.findChildViewById(rootView, id);
      if (btnSnack == null) {
        break missingId;
      }

      id = R.id.back_button_kundli_form;
      // Declared as View, so this lookup fails only on a null, never on the view's class.
      View backButtonKundliForm = ViewBindings.findChildViewById(rootView, id);
      if (backButtonKundliForm == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.pb_pdf;
      ProgressBar pbPdf = ViewBindings.findChildViewById(rootView, id);
      if (pbPdf == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      // Must be a ConstraintLayout or a subclass of it, while the root must be a LinearLayout.
      ConstraintLayout pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.snack_bar;
      View snackBar = ViewBindings.findChildViewById(rootView, id);
      if (snackBar == null) {
        break missingId;
      }

      return new FragmentPdfViewBinding((LinearLayout) rootView, heading, btnSnack,
          backButtonKundliForm, linearProgress, ivPdf, progressPercentage, pbPdf, pdfView, snackBar);
    }
    // For example, if every view but snack_bar exists, eight lookups succeed and id is
    // R.id.snack_bar. The message then carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
