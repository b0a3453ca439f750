/*
 * Holds the single required "source" string for a quick content access bottom sheet in a HashMap.
 * fromBundle and fromSavedStateHandle reject a missing key or a null value with
 * IllegalArgumentException. The Builder's constructor and setter reject null the same way, so
 * every instance holds a non-null source. toBundle and toSavedStateHandle write it back under the
 * same key, and Builder copies or edits it before build() creates a new instance.
 */
package com.fennevia.v2.mandirHome.mandirinfo.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class QuickContentAccessBottomsheetArgs implements NavArgs {
  /**
   * The only key is "source", mapped to a String.
   */
  private final HashMap arguments = new HashMap();

  private QuickContentAccessBottomsheetArgs() {
  }

  @SuppressWarnings("unchecked")
  private QuickContentAccessBottomsheetArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder edits do not change the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static QuickContentAccessBottomsheetArgs fromBundle(@NonNull Bundle bundle) {
    QuickContentAccessBottomsheetArgs __result = new QuickContentAccessBottomsheetArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    bundle.setClassLoader(QuickContentAccessBottomsheetArgs.class.getClassLoader());
    // Two failure cases. If the key is absent, the else branch throws the "missing" error instead
    // of using a default. If the key is present but getString yields null, which includes a stored
    // value that is not a String, the non-null error is thrown.
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static QuickContentAccessBottomsheetArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    QuickContentAccessBottomsheetArgs __result = new QuickContentAccessBottomsheetArgs();
    // Applies the same two checks as fromBundle to the SavedStateHandle.
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * No null check is done here, because each creation path has already rejected null.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The presence check only skips the write when the map lacks the key, and the creation paths
    // above always put it.
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    QuickContentAccessBottomsheetArgs that = (QuickContentAccessBottomsheetArgs) object;
    // Checks presence first, then compares values, with null equal to null.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with source "abc": 31 * 1 + "abc".hashCode(), that is 31 + 96354 = 96385.
    int result = 1;
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuickContentAccessBottomsheetArgs{"
        + "source=" + getSource()
        + "}";
  }

  /**
   * There is no no-argument constructor, so a source must be given up front or copied from an
   * existing instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(QuickContentAccessBottomsheetArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public QuickContentAccessBottomsheetArgs build() {
      QuickContentAccessBottomsheetArgs result = new QuickContentAccessBottomsheetArgs(arguments);
      return result;
    }

    /**
     * Replaces the stored source after the same null check and returns this for chaining.
     */
    @NonNull
    public Builder setSource(@NonNull String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
