/*
 * Finds the four named views of the offerings_services_info_media_small layout, whose root is a
 * LinearLayout, and holds them in fields. Both inflate overloads end in bind. bind looks up each
 * view by id in a fixed order, then either builds the binding or throws with the first id it could
 * not find. The root is kept private and is reached only through getRoot.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code offerings_services_info_media_small}: one field for each view
 * of the layout that has an id.
 */
public final class InfoMediaSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLargeListHeader;

  @NonNull
  public final View separator1;

  @NonNull
  public final RecyclerView rvInfoMediaSmall;

  @NonNull
  public final ConstraintLayout constraintRoot;

  private InfoMediaSmallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLargeListHeader,
      @NonNull View separator1, @NonNull RecyclerView rvInfoMediaSmall,
      @NonNull ConstraintLayout constraintRoot) {
    this.rootView = rootView;
    this.tvLargeListHeader = tvLargeListHeader;
    this.separator1 = separator1;
    this.rvInfoMediaSmall = rvInfoMediaSmall;
    this.constraintRoot = constraintRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMediaSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoMediaSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. That makes inflate return the
    // layout's own root rather than parent, which is the view bind needs. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.offerings_services_info_media_small, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMediaSmallBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_large_list_header;
      // findChildViewById searches the views below rootView, so a view with this id must exist
      // inside the layout.
      TextView tvLargeListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLargeListHeader == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.rv_info_media_small;
      RecyclerView rvInfoMediaSmall = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoMediaSmall == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new InfoMediaSmallBinding((LinearLayout) rootView, tvLargeListHeader, separator1,
          rvInfoMediaSmall, constraintRoot);
    }
    // getResourceName turns the int id into its full package:type/name resource name, so the
    // message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
