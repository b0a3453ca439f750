package cn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fennevia.R;

/**
 * View binding for the layout {@code item_offerings_pooja_large}: one field for each view of the
 * layout that has an id.
 */
public final class ItemOfferingsPoojaLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub videoLoaderStub;

  @NonNull
  public final ViewStub playerStub;

  @NonNull
  public final View coverMedia;

  @NonNull
  public final ViewStub thumbnailStub;

  private ItemOfferingsPoojaLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub videoLoaderStub, @NonNull ViewStub playerStub, @NonNull View coverMedia,
      @NonNull ViewStub thumbnailStub) {
    this.rootView = rootView;
    this.videoLoaderStub = videoLoaderStub;
    this.playerStub = playerStub;
    this.coverMedia = coverMedia;
    this.thumbnailStub = thumbnailStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferingsPoojaLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferingsPoojaLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_offerings_pooja_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferingsPoojaLargeBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the id of the missing view in id, which is reported below.
    int id;
    missingId: {
      id = R.id.video_loader_stub;
      ViewStub videoLoaderStub = ViewBindings.findChildViewById(rootView, id);
      if (videoLoaderStub == null) {
        break missingId;
      }

      id = R.id.player_stub;
      ViewStub playerStub = ViewBindings.findChildViewById(rootView, id);
      if (playerStub == null) {
        break missingId;
      }

      id = R.id.cover_media;
      View coverMedia = ViewBindings.findChildViewById(rootView, id);
      if (coverMedia == null) {
        break missingId;
      }

      id = R.id.thumbnail_stub;
      ViewStub thumbnailStub = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailStub == null) {
        break missingId;
      }

      return new ItemOfferingsPoojaLargeBinding((LinearLayout) rootView, videoLoaderStub,
          playerStub, coverMedia, thumbnailStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
