/*
 * Builds the navigation request from the frame screen to the temple-name screen, carrying a Frame
 * object, an image URI string and an int sample size. The factory puts all three into the action's
 * private map, setters can replace them, and getArguments() turns the map into a Bundle when the
 * navigation controller follows getActionId(). How frame is written, as a Parcelable or a
 * Serializable, depends on which interface the Frame class implements. Neither frame nor imageUri
 * is checked for null here.
 */
package com.fennevia.v2.mandirHome.ownGod;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.mandirHome.models.ownGod.Frame;

import java.io.Serializable;
import java.util.HashMap;

public class OwnGodSetFrameFragmentDirections {
  private OwnGodSetFrameFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentUyogFrameToOwnGodTempleNameFragment actionFragmentUyogFrameToOwnGodTempleNameFragment(
      Frame frame, String imageUri, int sampleSize) {
    return new ActionFragmentUyogFrameToOwnGodTempleNameFragment(frame, imageUri, sampleSize);
  }

  public static class ActionFragmentUyogFrameToOwnGodTempleNameFragment implements NavDirections {
    /**
     * After construction it always holds all three keys: frame, imageUri and sampleSize.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentUyogFrameToOwnGodTempleNameFragment(Frame frame,
        String imageUri, int sampleSize) {
      // All three values are stored even when null, so the key-presence checks in getArguments()
      // and equals pass for every instance.
      this.arguments.put("frame", frame);
      this.arguments.put("imageUri", imageUri);
      this.arguments.put("sampleSize", sampleSize);
    }

    @NonNull
    public ActionFragmentUyogFrameToOwnGodTempleNameFragment setFrame(Frame frame) {
      this.arguments.put("frame", frame);
      return this;
    }

    @NonNull
    public ActionFragmentUyogFrameToOwnGodTempleNameFragment setImageUri(String imageUri) {
      this.arguments.put("imageUri", imageUri);
      return this;
    }

    @NonNull
    public ActionFragmentUyogFrameToOwnGodTempleNameFragment setSampleSize(int sampleSize) {
      this.arguments.put("sampleSize", sampleSize);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("frame")) {
        Frame frame = (Frame) arguments.get("frame");
        // The test looks at the declared class Frame rather than the runtime object. A null frame
        // always takes the first branch and is stored with putParcelable, even when Frame is only
        // Serializable.
        if (Parcelable.class.isAssignableFrom(Frame.class) || frame == null) {
          __outBundle.putParcelable("frame", Parcelable.class.cast(frame));
        } else if (Serializable.class.isAssignableFrom(Frame.class)) {
          __outBundle.putSerializable("frame", Serializable.class.cast(frame));
        } else {
          // Reached only when frame is non-null and Frame implements neither interface; every call
          // to getArguments() then throws.
          throw new UnsupportedOperationException(Frame.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("imageUri")) {
        String imageUri = (String) arguments.get("imageUri");
        __outBundle.putString("imageUri", imageUri);
      }
      // There is no else branch with a default because the constructor always stores sampleSize.
      if (arguments.containsKey("sampleSize")) {
        int sampleSize = (int) arguments.get("sampleSize");
        __outBundle.putInt("sampleSize", sampleSize);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The resource id of this transition, which equals and hashCode also use.
      return R.id.action_fragmentUyogFrame_to_ownGodTempleNameFragment;
    }

    @SuppressWarnings("unchecked")
    public Frame getFrame() {
      return (Frame) arguments.get("frame");
    }

    @SuppressWarnings("unchecked")
    public String getImageUri() {
      return (String) arguments.get("imageUri");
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
      ActionFragmentUyogFrameToOwnGodTempleNameFragment that = (ActionFragmentUyogFrameToOwnGodTempleNameFragment) object;
      // Each key is compared first on presence and then on value with null-aware equals, and the
      // action id comes last.
      if (arguments.containsKey("frame") != that.arguments.containsKey("frame")) {
        return false;
      }
      if (getFrame() != null ? !getFrame().equals(that.getFrame()) : that.getFrame() != null) {
        return false;
      }
      if (arguments.containsKey("imageUri") != that.arguments.containsKey("imageUri")) {
        return false;
      }
      if (getImageUri() != null ? !getImageUri().equals(that.getImageUri()) : that.getImageUri() != null) {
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
      // For example, a null frame, imageUri "a" (hash 97) and sampleSize 2 give 31 * 1 + 0 = 31,
      // then 31 * 31 + 97 = 1058, then 1058 * 31 + 2 = 32800, then 32800 * 31 + actionId = 1016800
      // + actionId.
      result = 31 * result + (getFrame() != null ? getFrame().hashCode() : 0);
      result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
      result = 31 * result + getSampleSize();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentUyogFrameToOwnGodTempleNameFragment(actionId=" + getActionId() + "){"
          + "frame=" + getFrame()
          + ", imageUri=" + getImageUri()
          + ", sampleSize=" + getSampleSize()
          + "}";
    }
  }
}
