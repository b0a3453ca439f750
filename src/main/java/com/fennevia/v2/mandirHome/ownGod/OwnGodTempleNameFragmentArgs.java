/*
 * Holds the arguments that the temple-name screen receives: a Frame, an image URI string and an
 * int sample size, all required and none with a default. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when any key is missing, yet accept null for frame and imageUri. The
 * Builder assembles instances directly, and toBundle and toSavedStateHandle write the map back
 * out. Frame is stored as a Parcelable or a Serializable according to the interface its class
 * implements, and a null frame always goes through the Parcelable path.
 */
package com.fennevia.v2.mandirHome.ownGod;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fennevia.v2.mandirHome.models.ownGod.Frame;

import java.io.Serializable;
import java.util.HashMap;

public class OwnGodTempleNameFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private OwnGodTempleNameFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OwnGodTempleNameFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the Builder's entries, so further Builder changes do not reach this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnGodTempleNameFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OwnGodTempleNameFragmentArgs __result = new OwnGodTempleNameFragmentArgs();
    // The class loader must be set before the Frame object is unpacked from the bundle.
    bundle.setClassLoader(OwnGodTempleNameFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("frame")) {
      Frame frame;
      // Checks the declared Frame class before reading anything, then casts the raw object that
      // bundle.get returns.
      if (Parcelable.class.isAssignableFrom(Frame.class) || Serializable.class.isAssignableFrom(Frame.class)) {
        frame = (Frame) bundle.get("frame");
      } else {
        throw new UnsupportedOperationException(Frame.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("frame", frame);
    } else {
      // Only a missing frame key is rejected, and a key holding null is accepted as a null Frame.
      throw new IllegalArgumentException("Required argument \"frame\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("imageUri")) {
      String imageUri;
      // getString may return null here, and it is kept without complaint, unlike uri in
      // OwnGodSetFrameFragmentArgs.
      imageUri = bundle.getString("imageUri");
      __result.arguments.put("imageUri", imageUri);
    } else {
      throw new IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sampleSize")) {
      int sampleSize;
      sampleSize = bundle.getInt("sampleSize");
      __result.arguments.put("sampleSize", sampleSize);
    } else {
      // Unlike OwnGodSetFrameFragmentArgs, there is no fallback to 0, so a bundle without
      // sampleSize is rejected.
      throw new IllegalArgumentException("Required argument \"sampleSize\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnGodTempleNameFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OwnGodTempleNameFragmentArgs __result = new OwnGodTempleNameFragmentArgs();
    if (savedStateHandle.contains("frame")) {
      Frame frame;
      // No Parcelable or Serializable check is made on this path, and assigning to a Frame
      // variable inserts a cast that throws ClassCastException if the stored value is some other
      // type.
      frame = savedStateHandle.get("frame");
      __result.arguments.put("frame", frame);
    } else {
      throw new IllegalArgumentException("Required argument \"frame\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("imageUri")) {
      String imageUri;
      imageUri = savedStateHandle.get("imageUri");
      __result.arguments.put("imageUri", imageUri);
    } else {
      throw new IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sampleSize")) {
      int sampleSize;
      // The int assignment unboxes the stored Integer.
      sampleSize = savedStateHandle.get("sampleSize");
      __result.arguments.put("sampleSize", sampleSize);
    } else {
      throw new IllegalArgumentException("Required argument \"sampleSize\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Frame getFrame() {
    return (Frame) arguments.get("frame");
  }

  @SuppressWarnings("unchecked")
  public String getImageUri() {
    return (String) arguments.get("imageUri");
  }

  @SuppressWarnings("unchecked")
  public int getSampleSize() {
    return (int) arguments.get("sampleSize");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("frame")) {
      Frame frame = (Frame) arguments.get("frame");
      // Same branching as the navigation action: the decision rests on the declared class, and a
      // null frame goes through putParcelable.
      if (Parcelable.class.isAssignableFrom(Frame.class) || frame == null) {
        __result.putParcelable("frame", Parcelable.class.cast(frame));
      } else if (Serializable.class.isAssignableFrom(Frame.class)) {
        __result.putSerializable("frame", Serializable.class.cast(frame));
      } else {
        throw new UnsupportedOperationException(Frame.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("imageUri")) {
      String imageUri = (String) arguments.get("imageUri");
      __result.putString("imageUri", imageUri);
    }
    // No default is written because sampleSize is always present in the map.
    if (arguments.containsKey("sampleSize")) {
      int sampleSize = (int) arguments.get("sampleSize");
      __result.putInt("sampleSize", sampleSize);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("frame")) {
      Frame frame = (Frame) arguments.get("frame");
      if (Parcelable.class.isAssignableFrom(Frame.class) || frame == null) {
        // SavedStateHandle.set receives the same cast value that toBundle would put into the
        // Bundle.
        __result.set("frame", Parcelable.class.cast(frame));
      } else if (Serializable.class.isAssignableFrom(Frame.class)) {
        __result.set("frame", Serializable.class.cast(frame));
      } else {
        throw new UnsupportedOperationException(Frame.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("imageUri")) {
      String imageUri = (String) arguments.get("imageUri");
      __result.set("imageUri", imageUri);
    }
    if (arguments.containsKey("sampleSize")) {
      int sampleSize = (int) arguments.get("sampleSize");
      __result.set("sampleSize", sampleSize);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OwnGodTempleNameFragmentArgs that = (OwnGodTempleNameFragmentArgs) object;
    // Each key is compared on presence and then on value, and no action id is involved.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a null frame, imageUri "a" and sampleSize 2 give 31, then 31 * 31 + 97 = 1058,
    // then 1058 * 31 + 2 = 32800.
    result = 31 * result + (getFrame() != null ? getFrame().hashCode() : 0);
    result = 31 * result + (getImageUri() != null ? getImageUri().hashCode() : 0);
    result = 31 * result + getSampleSize();
    return result;
  }

  @Override
  public String toString() {
    return "OwnGodTempleNameFragmentArgs{"
        + "frame=" + getFrame()
        + ", imageUri=" + getImageUri()
        + ", sampleSize=" + getSampleSize()
        + "}";
  }

  /**
   * A mutable set of arguments started either from all three values or from a copy of an existing
   * instance, and build() takes a snapshot of its current map.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(OwnGodTempleNameFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Nothing is null-checked here, and all three keys are stored, so build() always yields a
     * complete instance.
     */
    public Builder(Frame frame, String imageUri, int sampleSize) {
      this.arguments.put("frame", frame);
      this.arguments.put("imageUri", imageUri);
      this.arguments.put("sampleSize", sampleSize);
    }

    @NonNull
    public OwnGodTempleNameFragmentArgs build() {
      // Passing the map to the private constructor copies it, so reusing this Builder afterwards
      // leaves earlier results unchanged.
      OwnGodTempleNameFragmentArgs result = new OwnGodTempleNameFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFrame(Frame frame) {
      this.arguments.put("frame", frame);
      return this;
    }

    @NonNull
    public Builder setImageUri(String imageUri) {
      this.arguments.put("imageUri", imageUri);
      return this;
    }

    @NonNull
    public Builder setSampleSize(int sampleSize) {
      this.arguments.put("sampleSize", sampleSize);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Frame getFrame() {
      return (Frame) arguments.get("frame");
    }

    @SuppressWarnings("unchecked")
    public String getImageUri() {
      return (String) arguments.get("imageUri");
    }

    @SuppressWarnings("unchecked")
    public int getSampleSize() {
      return (int) arguments.get("sampleSize");
    }
  }
}
