/*
 * Holds the navigation arguments of a video screen in a private map: a source string that falls
 * back to "feedback" and a required video_url string. fromBundle and fromSavedStateHandle fill in
 * "feedback" for a missing source and throw only when video_url is missing. toBundle and
 * toSavedStateHandle write "feedback" when no source is held. Builder starts from a video URL or
 * from an existing instance, and build copies its map into a new instance.
 */
package com.fennevia.v2.kundali.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KundliVideoFragmentArgs implements NavArgs {
  /**
   * Keys are "source" and "video_url"; the getter is named getVideoUrl, but every read and write
   * must use the underscored key.
   */
  private final HashMap arguments = new HashMap();

  private KundliVideoFragmentArgs() {
  }

  private KundliVideoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static KundliVideoFragmentArgs fromBundle(Bundle bundle) {
    KundliVideoFragmentArgs __result = new KundliVideoFragmentArgs();
    bundle.setClassLoader(KundliVideoFragmentArgs.class.getClassLoader());
    // A present source that is null is stored as null; the "feedback" fallback applies only when
    // the key is absent.
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "feedback");
    }
    // video_url is the one required key; a null value under it is still accepted.
    if (bundle.containsKey("video_url")) {
      String videoUrl;
      videoUrl = bundle.getString("video_url");
      __result.arguments.put("video_url", videoUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"video_url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static KundliVideoFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    KundliVideoFragmentArgs __result = new KundliVideoFragmentArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "feedback");
    }
    if (savedStateHandle.contains("video_url")) {
      String videoUrl;
      // The cast throws ClassCastException if the saved value is not a String.
      videoUrl = (String) savedStateHandle.get("video_url");
      __result.arguments.put("video_url", videoUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"video_url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    // Returns null when the instance came from Builder(String) without setSource, because that
    // path never puts the key.
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public String getVideoUrl() {
    return (String) arguments.get("video_url");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For example, new Builder("u").build() has no source key, so this branch writes "feedback"
    // even though getSource returns null.
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      __result.putString("source", "feedback");
    }
    // Each construction path puts video_url, so this key is always written, possibly as null.
    if (arguments.containsKey("video_url")) {
      String videoUrl = (String) arguments.get("video_url");
      __result.putString("video_url", videoUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    } else {
      __result.set("source", "feedback");
    }
    if (arguments.containsKey("video_url")) {
      String videoUrl = (String) arguments.get("video_url");
      __result.set("video_url", videoUrl);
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
    KundliVideoFragmentArgs that = (KundliVideoFragmentArgs) object;
    // Key presence is checked before value, so an instance holding source "feedback" differs from
    // one holding no source key.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("video_url") != that.arguments.containsKey("video_url")) {
      return false;
    }
    if (getVideoUrl() != null ? !getVideoUrl().equals(that.getVideoUrl()) : that.getVideoUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same two fields in the same order as equals, and a null string adds 0.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "KundliVideoFragmentArgs{"
        + "source=" + getSource()
        + ", videoUrl=" + getVideoUrl()
        + "}";
  }

  /**
   * Mutable map that can start from an existing instance or from a video URL; setters return the
   * builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(KundliVideoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Only video_url is seeded, so getSource on this builder returns null until setSource is
     * called.
     */
    public Builder(String videoUrl) {
      this.arguments.put("video_url", videoUrl);
    }

    public KundliVideoFragmentArgs build() {
      // The map is copied, so this builder can be reused without affecting instances it has
      // already built.
      KundliVideoFragmentArgs result = new KundliVideoFragmentArgs(arguments);
      return result;
    }

    /**
     * No null check here, unlike source in the other argument classes.
     */
    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public Builder setVideoUrl(String videoUrl) {
      this.arguments.put("video_url", videoUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public String getVideoUrl() {
      return (String) arguments.get("video_url");
    }
  }
}
