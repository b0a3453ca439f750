/*
 * Binds the social_community_item layout into a holder of eight views under a LinearLayout root:
 * two plain Views, four TextViews, a CardView and an ImageView. Both inflate overloads create the
 * tree without attaching it first and then call bind, which finds each id among the root's
 * descendants in a fixed order. Binding either yields a holder with every field non-null or throws
 * a NullPointerException naming the first id not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code social_community_item}: one field for each view of the layout
 * that has an id.
 */
public final class SocialCommunityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btAddCommunity and btAddCommunityTick are typed only as View. Callers needing a more specific
   * API must cast and depend on the layout's actual class.
   */
  @NonNull
  public final View btAddCommunity;

  @NonNull
  public final View btAddCommunityTick;

  @NonNull
  public final TextView tvProgressBar;

  /**
   * cvMain is looked up by id like the others. The search reaches every descendant of the root, so
   * other views can sit inside the card and still be found directly.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tvDescription;

  private SocialCommunityItemBinding(@NonNull LinearLayout rootView, @NonNull View btAddCommunity,
      @NonNull View btAddCommunityTick, @NonNull TextView tvProgressBar, @NonNull CardView cvMain,
      @NonNull ImageView ivCommunity, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btAddCommunity = btAddCommunity;
    this.btAddCommunityTick = btAddCommunityTick;
    this.tvProgressBar = tvProgressBar;
    this.cvMain = cvMain;
    this.ivCommunity = ivCommunity;
    this.title = title;
    this.subtitle = subtitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCommunityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the explicit addView
    // below is what attaches the root.
    View root = inflater.inflate(R.layout.social_community_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCommunityItemBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.bt_add_community;
      View btAddCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btAddCommunity == null) {
        break missingId;
      }

      id = R.id.bt_add_community_tick;
      View btAddCommunityTick = ViewBindings.findChildViewById(rootView, id);
      if (btAddCommunityTick == null) {
        break missingId;
      }

      id = R.id.tv_progress_bar;
      TextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.iv_community;
      ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.title;
      // title, subtitle, tvDescription and tvProgressBar are all TextViews, so only the argument
      // order in the constructor call ties each field to its id.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new SocialCommunityItemBinding((LinearLayout) rootView, btAddCommunity,
          btAddCommunityTick, tvProgressBar, cvMain, ivCommunity, title, subtitle, tvDescription);
    }
    // Suppose cv_main is absent. The lookups stop right after tv_progress_bar succeeds, and the
    // message names cv_main whatever else is missing after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
