/*
 * Builds the navigation request that carries a photo URI string, and optionally an int sample
 * size, from the photo-picking bottom sheet to the frame screen. The static factory requires the
 * URI, and the returned action object keeps its arguments in a private map that setters can
 * change. The navigation controller then reads getActionId() and getArguments(), which copies the
 * map into a Bundle. When no setter stored a sampleSize, that Bundle gets 0, the same default
 * OwnGodSetFrameFragmentArgs applies when the key is absent.
 */
package com.fennevia.v2.mandirHome.ownGod;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

public class OwnGodSelectPhotoBottomSheetDirections {
  /**
   * The private constructor means this holder of static factories is never instantiated.
   */
  private OwnGodSelectPhotoBottomSheetDirections() {
  }

  @NonNull
  public static ActionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame actionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame(
      @NonNull String uri) {
    return new ActionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame(uri);
  }

  public static class ActionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame implements NavDirections {
    /**
     * Holds only the keys set so far: "uri" from construction onward, and "sampleSize" only after
     * setSampleSize, so containsKey is what tells a set value from an unset one.
     */
    private final HashMap arguments = new HashMap();

    private ActionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame(@NonNull String uri) {
      // @NonNull is only an annotation and does not stop a caller from passing null, so the check
      // is repeated at runtime.
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
    }

    @NonNull
    public ActionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame setUri(@NonNull String uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the URI passed to the factory, and the same non-null rule applies.
      this.arguments.put("uri", uri);
      return this;
    }

    @NonNull
    public ActionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame setSampleSize(int sampleSize) {
      this.arguments.put("sampleSize", sampleSize);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("uri")) {
        String uri = (String) arguments.get("uri");
        __outBundle.putString("uri", uri);
      }
      // Writing 0 when the key was never stored means the resulting Bundle always contains
      // sampleSize.
      if (arguments.containsKey("sampleSize")) {
        int sampleSize = (int) arguments.get("sampleSize");
        __outBundle.putInt("sampleSize", sampleSize);
      } else {
        __outBundle.putInt("sampleSize", 0);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The resource id the navigation controller follows for this transition, and equals and
      // hashCode include it.
      return R.id.action_ownGodSelectPhotoBottomSheet_to_fragmentUyogFrame;
    }

    @NonNull
    public String getUri() {
      return (String) arguments.get("uri");
    }

    public int getSampleSize() {
      return (int) arguments.get("sampleSize");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame that = (ActionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame) object;
      // The presence of each key is compared before its value, so an action that never set a key
      // differs from one that set it.
      if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
        return false;
      }
      if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
        return false;
      }
      if (arguments.containsKey("sampleSize") != that.arguments.containsKey("sampleSize")) {
        return false;
      }
      if (getSampleSize() != that.getSampleSize()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the fields in order with multiplier 31. For example, uri "a" (String hash 97)
      // with sampleSize 2 gives 31 + 97 = 128, then 128 * 31 + 2 = 3970, then 3970 * 31 + actionId
      // = 123070 + actionId.
      result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
      result = 31 * result + getSampleSize();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOwnGodSelectPhotoBottomSheetToFragmentUyogFrame(actionId=" + getActionId() + "){"
          + "uri=" + getUri()
          + ", sampleSize=" + getSampleSize()
          + "}";
    }
  }
}
