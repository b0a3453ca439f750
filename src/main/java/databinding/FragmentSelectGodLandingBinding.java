/*
 * Collects the eleven views of the god-selection landing screen under a LinearLayout root: a
 * scroll container, progress bar, tooltip card and text, app bar with back icon, two
 * RecyclerViews, a reorder label and two buttons. Callers go through inflate, which inflates the
 * layout and hands the root to bind, or call bind directly on an existing tree. bind resolves
 * every id before the private constructor runs, so a constructed instance never holds a null view,
 * and a missing one surfaces as a NullPointerException naming its resource.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code fragment_select_god_landing}: one field for each view of the
 * layout that has an id.
 */
public final class FragmentSelectGodLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView tooltipCv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSelectedGodList;

  @NonNull
  public final TextView tvReorder;

  @NonNull
  public final Button btnSave;

  /**
   * bind throws ClassCastException if the view carrying card_edit_cta is not a Button.
   */
  @NonNull
  public final Button cardEditCta;

  @NonNull
  public final RecyclerView rvGodList;

  @NonNull
  public final TextView tvTooltipText;

  private FragmentSelectGodLandingBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nestedScroll, @NonNull ProgressBar progressBar,
      @NonNull CardView tooltipCv, @NonNull View appBar, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSelectedGodList, @NonNull TextView tvReorder, @NonNull Button btnSave,
      @NonNull Button cardEditCta, @NonNull RecyclerView rvGodList, @NonNull TextView tvTooltipText) {
    this.rootView = rootView;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.tooltipCv = tooltipCv;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.rvSelectedGodList = rvSelectedGodList;
    this.tvReorder = tvReorder;
    this.btnSave = btnSave;
    this.cardEditCta = cardEditCta;
    this.rvGodList = rvGodList;
    this.tvTooltipText = tvTooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGodLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the result stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGodLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    View root = inflater.inflate(R.layout.fragment_select_god_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGodLandingBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // Lookups run top to bottom; the first null breaks out with id still naming that view, so only
    // the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tooltip_cv;
      CardView tooltipCv = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCv == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // Any View type matches this lookup, since the field is declared as a plain View.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_selected_god_list;
      RecyclerView rvSelectedGodList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedGodList == null) {
        break missingId;
      }

      id = R.id.tv_reorder;
      TextView tvReorder = ViewBindings.findChildViewById(rootView, id);
      if (tvReorder == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_edit_cta;
      Button cardEditCta = ViewBindings.findChildViewById(rootView, id);
      if (cardEditCta == null) {
        break missingId;
      }

      id = R.id.rv_god_list;
      RecyclerView rvGodList = ViewBindings.findChildViewById(rootView, id);
      if (rvGodList == null) {
        break missingId;
      }

      id = R.id.tv_tooltip_text;
      TextView tvTooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new FragmentSelectGodLandingBinding((LinearLayout) rootView, nestedScroll, progressBar,
          tooltipCv, appBar, ivBack, rvSelectedGodList, tvReorder, btnSave, cardEditCta, rvGodList,
          tvTooltipText);
    }
    // getResourceName gives the full package:type/entry name, so a missing tooltip card yields a
    // message ending in id/tooltip_cv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
