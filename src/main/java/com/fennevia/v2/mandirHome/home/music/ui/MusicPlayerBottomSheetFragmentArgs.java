/*
 * Carries the three navigation arguments of the music player bottom sheet (a playlist id, a source
 * string and an isGodId flag) in one untyped map keyed by their argument names. The receiving side
 * builds instances with fromBundle or fromSavedStateHandle, and the sending side builds them with
 * Builder. toBundle and toSavedStateHandle write the same keys back out. playlist_id and source
 * must be present when read, while isGodId falls back to false when absent, and each getter casts
 * the map value back to the type written for that key.
 */
package com.fennevia.v2.mandirHome.home.music.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MusicPlayerBottomSheetFragmentArgs implements NavArgs {
  /**
   * Keys are the exact argument names "playlist_id", "source" and "isGodId". The readers, writers,
   * equals and Builder all use these same strings, so renaming one key means changing every use.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static factories, which fill the map themselves before returning.
   */
  private MusicPlayerBottomSheetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MusicPlayerBottomSheetFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so setter calls on a Builder after build() do not reach an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MusicPlayerBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MusicPlayerBottomSheetFragmentArgs __result = new MusicPlayerBottomSheetFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it.
    bundle.setClassLoader(MusicPlayerBottomSheetFragmentArgs.class.getClassLoader());
    // Only the key's presence is checked, so a key mapped to null passes and is stored as null.
    if (bundle.containsKey("playlist_id")) {
      String playlistId;
      playlistId = bundle.getString("playlist_id");
      __result.arguments.put("playlist_id", playlistId);
    } else {
      throw new IllegalArgumentException("Required argument \"playlist_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    // isGodId is optional: a bundle holding only playlist_id and source yields an instance whose
    // isGodId is false.
    if (bundle.containsKey("isGodId")) {
      boolean isGodId;
      isGodId = bundle.getBoolean("isGodId");
      __result.arguments.put("isGodId", isGodId);
    } else {
      __result.arguments.put("isGodId", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MusicPlayerBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MusicPlayerBottomSheetFragmentArgs __result = new MusicPlayerBottomSheetFragmentArgs();
    // Follows the same rules as fromBundle, throwing for missing required keys and defaulting
    // isGodId, but reads from a SavedStateHandle.
    if (savedStateHandle.contains("playlist_id")) {
      String playlistId;
      playlistId = savedStateHandle.get("playlist_id");
      __result.arguments.put("playlist_id", playlistId);
    } else {
      throw new IllegalArgumentException("Required argument \"playlist_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isGodId")) {
      boolean isGodId;
      isGodId = savedStateHandle.get("isGodId");
      __result.arguments.put("isGodId", isGodId);
    } else {
      __result.arguments.put("isGodId", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsGodId() {
    // The map holds a Boolean, and this cast unboxes it to the primitive result.
    return (boolean) arguments.get("isGodId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPlaylistId() {
    return (String) arguments.get("playlist_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Compares exact classes rather than using instanceof, so only instances of this same class
    // can be equal.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    MusicPlayerBottomSheetFragmentArgs that = (MusicPlayerBottomSheetFragmentArgs) object;
    // Checking key presence before values distinguishes a missing key from a key mapped to null,
    // because the getter returns null in both cases.
    if (arguments.containsKey("playlist_id") != that.arguments.containsKey("playlist_id")) {
      return false;
    }
    if (getPlaylistId() != null ? !getPlaylistId().equals(that.getPlaylistId()) : that.getPlaylistId() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("isGodId") != that.arguments.containsKey("isGodId")) {
      return false;
    }
    if (getIsGodId() != that.getIsGodId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same three fields that equals compares, using a multiplier of 31 per step, so
    // equal instances hash alike. A true isGodId adds 1 in the last step and a false one adds 0.
    int result = 1;
    result = 31 * result + (getPlaylistId() != null ? getPlaylistId().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getIsGodId() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys absent from the map are left out of the bundle, but isGodId is always written. For
    // example, new Builder("p", "s").build().toBundle() holds isGodId=false.
    if (arguments.containsKey("playlist_id")) {
      String playlistId = (String) arguments.get("playlist_id");
      __result.putString("playlist_id", playlistId);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("isGodId")) {
      boolean isGodId = (boolean) arguments.get("isGodId");
      __result.putBoolean("isGodId", isGodId);
    } else {
      __result.putBoolean("isGodId", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, including writing false for an absent isGodId.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("playlist_id")) {
      String playlistId = (String) arguments.get("playlist_id");
      __result.set("playlist_id", playlistId);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("isGodId")) {
      boolean isGodId = (boolean) arguments.get("isGodId");
      __result.set("isGodId", isGodId);
    } else {
      __result.set("isGodId", false);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "MusicPlayerBottomSheetFragmentArgs{"
        + "playlistId=" + getPlaylistId()
        + ", source=" + getSource()
        + ", isGodId=" + getIsGodId()
        + "}";
  }

  /**
   * Its second constructor demands both required arguments, so built args always contain
   * playlist_id and source, while isGodId is set only through setIsGodId.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MusicPlayerBottomSheetFragmentArgs original) {
      // Copies the given args' map, so edits through this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String playlistId, @NonNull String source) {
      this.arguments.put("playlist_id", playlistId);
      this.arguments.put("source", source);
    }

    @NonNull
    public MusicPlayerBottomSheetFragmentArgs build() {
      // The private constructor copies this map, so the builder can keep being changed and reused
      // after build().
      MusicPlayerBottomSheetFragmentArgs result = new MusicPlayerBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsGodId(boolean isGodId) {
      // Each setter overwrites any earlier value for its key and returns this so calls can be
      // chained.
      this.arguments.put("isGodId", isGodId);
      return this;
    }

    @NonNull
    public Builder setPlaylistId(@NonNull String playlistId) {
      this.arguments.put("playlist_id", playlistId);
      return this;
    }

    @NonNull
    public Builder setSource(@NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsGodId() {
      return (boolean) arguments.get("isGodId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlaylistId() {
      return (String) arguments.get("playlist_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
