/*
 * Wraps the inflated music_player_home layout: a LinearLayout root with a ViewPager2, a
 * ProgressBar, a ViewStub, a TabLayout and an included app bar exposed through its own
 * LayoutAppBarBinding. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the five views in a fixed order and throws naming the first absent id. It then hands the
 * app bar view to LayoutAppBarBinding.bind before building the instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fennevia.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the layout {@code music_player_home}: one field for each view of the layout that
 * has an id.
 */
public final class MusicPlayerHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 musicVpContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the ViewStub as found; nothing in this class inflates it.
   */
  @NonNull
  public final ViewStub noInternetStateLayout;

  @NonNull
  public final TabLayout tabBarMusic;

  /**
   * Unlike the other fields, this is a nested binding built from the included layout's root, not a
   * view.
   */
  @NonNull
  public final LayoutAppBarBinding appBar;

  private MusicPlayerHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 musicVpContainer, @NonNull ProgressBar progressBar,
      @NonNull ViewStub noInternetStateLayout, @NonNull TabLayout tabBarMusic,
      @NonNull LayoutAppBarBinding appBar) {
    this.rootView = rootView;
    this.musicVpContainer = musicVpContainer;
    this.progressBar = progressBar;
    this.noInternetStateLayout = noInternetStateLayout;
    this.tabBarMusic = tabBarMusic;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlayerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params; attachToParent true adds the root below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.music_player_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayerHomeBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    // A break skips to the throw. Lookups run in field order with app_bar last, so an absent
    // app_bar is reported only when the four earlier views were found.
    missingId: {
      id = R.id.music_vp_container;
      ViewPager2 musicVpContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicVpContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.no_internet_state_layout;
      ViewStub noInternetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetStateLayout == null) {
        break missingId;
      }

      id = R.id.tab_bar_music;
      TabLayout tabBarMusic = ViewBindings.findChildViewById(rootView, id);
      if (tabBarMusic == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs after the null check, so LayoutAppBarBinding.bind always receives a non-null view;
      // anything it throws for the included layout propagates out of this bind.
      LayoutAppBarBinding binding_appBar = LayoutAppBarBinding.bind(appBar);

      return new MusicPlayerHomeBinding((LinearLayout) rootView, musicVpContainer, progressBar,
          noInternetStateLayout, tabBarMusic, binding_appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
