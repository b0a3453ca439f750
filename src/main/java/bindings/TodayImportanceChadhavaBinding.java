/*
 * Binds a section with a header text and one RecyclerView under a LinearLayout root. inflate
 * builds the tree and calls bind. bind checks both ids in order and either constructs the binding
 * or throws NullPointerException naming the missing id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_today_importance_teltaza_item}: one field for each
 * view of the layout that has an id.
 */
public final class TodayImportanceChadhavaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final RecyclerView rvTodayImportanceTeltaza;

  /**
   * Reached only from bind, once both lookups have succeeded.
   */
  private TodayImportanceChadhavaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader,
      @NonNull RecyclerView rvTodayImportanceTeltaza) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.rvTodayImportanceTeltaza = rvTodayImportanceTeltaza;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayImportanceChadhavaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayImportanceChadhavaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that root is the new item view. If attaching is requested, it
    // happens through addView below.
    View root = inflater.inflate(R.layout.offerings_today_importance_teltaza_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayImportanceChadhavaBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Example: if the header exists but rv_today_importance_teltaza does not, id holds
      // R.id.rv_today_importance_teltaza at the break, and that name reaches the message.
      id = R.id.rv_today_importance_teltaza;
      RecyclerView rvTodayImportanceTeltaza = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayImportanceTeltaza == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new TodayImportanceChadhavaBinding((LinearLayout) rootView, tvHeader,
          rvTodayImportanceTeltaza);
    }
    // Runs only after a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
