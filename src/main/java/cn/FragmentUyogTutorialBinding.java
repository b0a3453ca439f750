/*
 * Binds the inflated fragment_uyog_tutorial tree into an object with typed references to its title
 * text, next and close images, progress bar, pager and tab strip. Both inflate methods lead to
 * bind, which can also be given a tree inflated elsewhere. bind looks up six views once, in a
 * fixed order, and throws on the first one that is absent.
 */
package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.fennevia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the layout {@code fragment_uyog_tutorial}: one field for each view of the layout
 * that has an id.
 */
public final class FragmentUyogTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUyog;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager vpUyogTutorial;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView imgClose;

  private FragmentUyogTutorialBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUyog,
      @NonNull ImageView imgNext, @NonNull ProgressBar progressBar,
      @NonNull ViewPager vpUyogTutorial, @NonNull TabLayout tabLayout, @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.tvUyog = tvUyog;
    this.imgNext = imgNext;
    this.progressBar = progressBar;
    this.vpUyogTutorial = vpUyogTutorial;
    this.tabLayout = tabLayout;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUyogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUyogTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach. When attachToParent is true the root is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_uyog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUyogTutorialBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A null lookup ends the block early; if vp_uyog_tutorial and tab_layout are both absent,
    // vp_uyog_tutorial is reported because it is checked first.
    missingId: {
      id = R.id.tv_uyog;
      TextView tvUyog = ViewBindings.findChildViewById(rootView, id);
      if (tvUyog == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vp_uyog_tutorial;
      ViewPager vpUyogTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpUyogTutorial == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, which throws
      // ClassCastException for another root type.
      return new FragmentUyogTutorialBinding((LinearLayout) rootView, tvUyog, imgNext, progressBar,
          vpUyogTutorial, tabLayout, imgClose);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a layout-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
