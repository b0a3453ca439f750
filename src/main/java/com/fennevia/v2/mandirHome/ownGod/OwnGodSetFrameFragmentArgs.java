/*
 * Holds the arguments that the frame-setting screen receives: a required non-null uri string and
 * an int sampleSize that falls back to 0. fromBundle and fromSavedStateHandle check and copy
 * incoming values into a private map, and the Builder fills the map directly. toBundle and
 * toSavedStateHandle write the map back out under the same keys. Both readers throw
 * IllegalArgumentException on a missing or null uri and store 0 for a missing sampleSize, so an
 * instance made by a reader always holds both keys.
 */
package com.fennevia.v2.mandirHome.ownGod;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OwnGodSetFrameFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private OwnGodSetFrameFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OwnGodSetFrameFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later setter calls on the Builder do not
    // change an instance that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnGodSetFrameFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OwnGodSetFrameFragmentArgs __result = new OwnGodSetFrameFragmentArgs();
    // Sets this class's loader on the bundle before any values are read, so the values are
    // unpacked with the app's classes.
    bundle.setClassLoader(OwnGodSetFrameFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("uri")) {
      String uri;
      uri = bundle.getString("uri");
      // A uri key that is present but holds null is rejected, the same as a missing key.
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uri", uri);
    } else {
      throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sampleSize")) {
      int sampleSize;
      sampleSize = bundle.getInt("sampleSize");
      __result.arguments.put("sampleSize", sampleSize);
    } else {
      // A bundle holding only uri "a" produces an instance whose getSampleSize() returns 0.
      __result.arguments.put("sampleSize", 0);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OwnGodSetFrameFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OwnGodSetFrameFragmentArgs __result = new OwnGodSetFrameFragmentArgs();
    // Follows the same rules as fromBundle but reads from a SavedStateHandle, with no class loader
    // step.
    if (savedStateHandle.contains("uri")) {
      String uri;
      uri = savedStateHandle.get("uri");
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("uri", uri);
    } else {
      throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("sampleSize")) {
      int sampleSize;
      sampleSize = savedStateHandle.get("sampleSize");
      __result.arguments.put("sampleSize", sampleSize);
    } else {
      __result.arguments.put("sampleSize", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUri() {
    return (String) arguments.get("uri");
  }

  @SuppressWarnings("unchecked")
  public int getSampleSize() {
    return (int) arguments.get("sampleSize");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("uri")) {
      String uri = (String) arguments.get("uri");
      __result.putString("uri", uri);
    }
    // The map lacks sampleSize only for an instance built from Builder(String) without
    // setSampleSize, and 0 is written in that case.
    if (arguments.containsKey("sampleSize")) {
      int sampleSize = (int) arguments.get("sampleSize");
      __result.putInt("sampleSize", sampleSize);
    } else {
      __result.putInt("sampleSize", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle key for key, including the 0 fallback for sampleSize.
    if (arguments.containsKey("uri")) {
      String uri = (String) arguments.get("uri");
      __result.set("uri", uri);
    }
    if (arguments.containsKey("sampleSize")) {
      int sampleSize = (int) arguments.get("sampleSize");
      __result.set("sampleSize", sampleSize);
    } else {
      __result.set("sampleSize", 0);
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
    OwnGodSetFrameFragmentArgs that = (OwnGodSetFrameFragmentArgs) object;
    // Compares presence and then value for each key, and no action id takes part.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, uri "a" (hash 97) with sampleSize 0 gives 31 + 97 = 128, then 128 * 31 + 0 =
    // 3968.
    result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
    result = 31 * result + getSampleSize();
    return result;
  }

  @Override
  public String toString() {
    return "OwnGodSetFrameFragmentArgs{"
        + "uri=" + getUri()
        + ", sampleSize=" + getSampleSize()
        + "}";
  }

  /**
   * A mutable set of arguments that starts either from a uri or from a copy of an existing
   * instance, and build() takes a snapshot of its current map.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(OwnGodSetFrameFragmentArgs original) {
      // Copies every key the original holds, including a sampleSize of 0 filled in by a reader.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores only uri, so sampleSize stays absent until setSampleSize is called, and toBundle then
     * writes 0 for it.
     */
    public Builder(@NonNull String uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
    }

    @NonNull
    public OwnGodSetFrameFragmentArgs build() {
      OwnGodSetFrameFragmentArgs result = new OwnGodSetFrameFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUri(@NonNull String uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @NonNull
    public Builder setSampleSize(int sampleSize) {
      this.arguments.put("sampleSize", sampleSize);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUri() {
      return (String) arguments.get("uri");
    }

    @SuppressWarnings("unchecked")
    public int getSampleSize() {
      // Reads whatever the Builder currently holds for sampleSize.
      return (int) arguments.get("sampleSize");
    }
  }
}
