/*
 * Wraps the media list section layout, giving typed access to its RecyclerView, divider image and
 * header text. Inflating goes through bind, which finds the three views by id in order: list,
 * line, header. The first one not found stops the lookups and its resource name is put into a
 * NullPointerException, so a built binding has all three views. The root is cast to LinearLayout,
 * so a root of another type fails with ClassCastException.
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
 * View binding for the layout {@code astro_media_list_item}: one field for each view of the layout
 * that has an id.
 */
public final class AstroMediaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvMediaListHeader;

  private AstroMediaListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMediaList,
      @NonNull ImageView ivLine, @NonNull TextView tvMediaListHeader) {
    this.rootView = rootView;
    this.rvMediaList = rvMediaList;
    this.ivLine = ivLine;
    this.tvMediaListHeader = tvMediaListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs. Attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.astro_media_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroMediaListBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // If rvMediaList and ivLine are found but the header is not, id last held
    // R.id.tv_media_list_header, so the exception names that id rather than an earlier one.
    missingId: {
      id = R.id.rv_media_list;
      RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_media_list_header;
      TextView tvMediaListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaListHeader == null) {
        break missingId;
      }

      return new AstroMediaListBinding((LinearLayout) rootView, rvMediaList, ivLine,
          tvMediaListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
