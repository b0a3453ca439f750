package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_calendar_v2}: one field for each view of the layout
 * that has an id.
 */
public final class FragmentCalendarV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final View context;

  @NonNull
  public final View findNavController;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final CardView cvExtendedShare;

  @NonNull
  public final LinearLayout linearFab;

  @NonNull
  public final View isNotEmpty;

  @NonNull
  public final View radioCalendarDateSelector;

  @NonNull
  public final LinearLayout linearMonthSelector;

  @NonNull
  public final LinearLayout linearCalendarSelector;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final View district_name;

  @NonNull
  public final TextView tvMonthSelector;

  @NonNull
  public final ConstraintLayout constraintShareBanner;

  @NonNull
  public final TextView fabLabel;

  private FragmentCalendarV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView collapsedTitle, @NonNull View context, @NonNull View findNavController,
      @NonNull ImageView imageButton, @NonNull CardView cvExtendedShare,
      @NonNull LinearLayout linearFab, @NonNull View isNotEmpty,
      @NonNull View radioCalendarDateSelector, @NonNull LinearLayout linearMonthSelector,
      @NonNull LinearLayout linearCalendarSelector, @NonNull TextView tvHeaderTitle,
      @NonNull View district_name, @NonNull TextView tvMonthSelector,
      @NonNull ConstraintLayout constraintShareBanner, @NonNull TextView fabLabel) {
    this.rootView = rootView;
    this.collapsedTitle = collapsedTitle;
    this.context = context;
    this.findNavController = findNavController;
    this.imageButton = imageButton;
    this.cvExtendedShare = cvExtendedShare;
    this.linearFab = linearFab;
    this.isNotEmpty = isNotEmpty;
    this.radioCalendarDateSelector = radioCalendarDateSelector;
    this.linearMonthSelector = linearMonthSelector;
    this.linearCalendarSelector = linearCalendarSelector;
    this.tvHeaderTitle = tvHeaderTitle;
    this.district_name = district_name;
    this.tvMonthSelector = tvMonthSelector;
    this.constraintShareBanner = constraintShareBanner;
    this.fabLabel = fabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calendar_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarV2Binding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.context;
      View context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.find_nav_controller;
      View findNavController = ViewBindings.findChildViewById(rootView, id);
      if (findNavController == null) {
        break missingId;
      }

      id = R.id.image_button;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.cv_extended_share;
      CardView cvExtendedShare = ViewBindings.findChildViewById(rootView, id);
      if (cvExtendedShare == null) {
        break missingId;
      }

      id = R.id.linear_fab;
      LinearLayout linearFab = ViewBindings.findChildViewById(rootView, id);
      if (linearFab == null) {
        break missingId;
      }

      id = R.id.is_not_empty;
      View isNotEmpty = ViewBindings.findChildViewById(rootView, id);
      if (isNotEmpty == null) {
        break missingId;
      }

      id = R.id.radio_calendar_date_selector;
      View radioCalendarDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (radioCalendarDateSelector == null) {
        break missingId;
      }

      id = R.id.linear_month_selector;
      LinearLayout linearMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (linearMonthSelector == null) {
        break missingId;
      }

      id = R.id.linear_calendar_selector;
      LinearLayout linearCalendarSelector = ViewBindings.findChildViewById(rootView, id);
      if (linearCalendarSelector == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.district_name;
      View district_name = ViewBindings.findChildViewById(rootView, id);
      if (district_name == null) {
        break missingId;
      }

      id = R.id.tv_month_selector;
      TextView tvMonthSelector = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSelector == null) {
        break missingId;
      }

      id = R.id.constraint_share_banner;
      ConstraintLayout constraintShareBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintShareBanner == null) {
        break missingId;
      }

      id = R.id.fab_label;
      TextView fabLabel = ViewBindings.findChildViewById(rootView, id);
      if (fabLabel == null) {
        break missingId;
      }

      return new FragmentCalendarV2Binding((LinearLayout) rootView, collapsedTitle, context,
          findNavController, imageButton, cvExtendedShare, linearFab, isNotEmpty,
          radioCalendarDateSelector, linearMonthSelector, linearCalendarSelector, tvHeaderTitle,
          district_name, tvMonthSelector, constraintShareBanner, fabLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
