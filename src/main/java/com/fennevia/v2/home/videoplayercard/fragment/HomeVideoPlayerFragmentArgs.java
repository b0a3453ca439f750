/*
 * Holds the five string navigation arguments for a video player screen: title, subtitle and
 * video_url are required, while source and video_title are optional with the defaults "library"
 * and "". The readers fromBundle and fromSavedStateHandle fill a private map and throw
 * IllegalArgumentException when a required key is absent. The writers toBundle and
 * toSavedStateHandle copy that map back out and fill in the defaults for optional keys that are
 * missing. Builder starts either from the three required values or from an existing instance, and
 * build copies its map into a new instance. equals compares both the presence and the value of
 * each key, while hashCode uses values only.
 */
package com.fennevia.v2.home.videoplayercard.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HomeVideoPlayerFragmentArgs implements NavArgs {
  /**
   * Keyed by the wire names ("video_url", "video_title"), not the Java property names. The map is
   * raw, so every getter casts its value back to String.
   */
  private final HashMap arguments = new HashMap();

  private HomeVideoPlayerFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder setters do not change an instance that has already been
   * built.
   */
  private HomeVideoPlayerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static HomeVideoPlayerFragmentArgs fromBundle(Bundle bundle) {
    HomeVideoPlayerFragmentArgs __result = new HomeVideoPlayerFragmentArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    bundle.setClassLoader(HomeVideoPlayerFragmentArgs.class.getClassLoader());
    // Only absence of the key throws. A key present with a null value is accepted, and getTitle
    // then returns null.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    }
    else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("subtitle")) {
      String subtitle;
      subtitle = bundle.getString("subtitle");
      __result.arguments.put("subtitle", subtitle);
    }
    else {
      throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
    }
    // source is optional: when the key is absent, "library" is stored, so getSource never reports
    // the key as missing after this method.
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    }
    else {
      __result.arguments.put("source", "library");
    }
    if (bundle.containsKey("video_url")) {
      String videoUrl;
      videoUrl = bundle.getString("video_url");
      __result.arguments.put("video_url", videoUrl);
    }
    else {
      throw new IllegalArgumentException("Required argument \"video_url\" is missing and does not have an android:defaultValue");
    }
    // An absent video_title becomes the empty string rather than null.
    if (bundle.containsKey("video_title")) {
      String videoTitle;
      videoTitle = bundle.getString("video_title");
      __result.arguments.put("video_title", videoTitle);
    }
    else {
      __result.arguments.put("video_title", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static HomeVideoPlayerFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    HomeVideoPlayerFragmentArgs __result = new HomeVideoPlayerFragmentArgs();
    // Applies the same required and default rules as fromBundle. The String cast throws
    // ClassCastException if the handle holds a non-string value under one of these keys.
    if (savedStateHandle.contains("title")) {
      String title;
      title = (String) savedStateHandle.get("title");
      __result.arguments.put("title", title);
    }
    else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("subtitle")) {
      String subtitle;
      subtitle = (String) savedStateHandle.get("subtitle");
      __result.arguments.put("subtitle", subtitle);
    }
    else {
      throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    }
    else {
      __result.arguments.put("source", "library");
    }
    if (savedStateHandle.contains("video_url")) {
      String videoUrl;
      videoUrl = (String) savedStateHandle.get("video_url");
      __result.arguments.put("video_url", videoUrl);
    }
    else {
      throw new IllegalArgumentException("Required argument \"video_url\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("video_title")) {
      String videoTitle;
      videoTitle = (String) savedStateHandle.get("video_title");
      __result.arguments.put("video_title", videoTitle);
    }
    else {
      __result.arguments.put("video_title", "");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public String getTitle() {
    // Returns null both for a stored null and for a key that was never put. The second case only
    // arises for instances made by Builder.
    return (String) arguments.get("title");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public String getSubtitle() {
    return (String) arguments.get("subtitle");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public String getSource() {
    // Builder(title, subtitle, videoUrl) never puts "source", so such an instance returns null
    // here even though toBundle would write "library".
    return (String) arguments.get("source");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public String getVideoUrl() {
    return (String) arguments.get("video_url");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public String getVideoTitle() {
    return (String) arguments.get("video_title");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("subtitle")) {
      String subtitle = (String) arguments.get("subtitle");
      __result.putString("subtitle", subtitle);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    else {
      __result.putString("source", "library");
    }
    if (arguments.containsKey("video_url")) {
      String videoUrl = (String) arguments.get("video_url");
      __result.putString("video_url", videoUrl);
    }
    if (arguments.containsKey("video_title")) {
      String videoTitle = (String) arguments.get("video_title");
      __result.putString("video_title", videoTitle);
    }
    else {
      __result.putString("video_title", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, including the "library" and "" fallbacks for the two optional keys.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    if (arguments.containsKey("subtitle")) {
      String subtitle = (String) arguments.get("subtitle");
      __result.set("subtitle", subtitle);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    else {
      __result.set("source", "library");
    }
    if (arguments.containsKey("video_url")) {
      String videoUrl = (String) arguments.get("video_url");
      __result.set("video_url", videoUrl);
    }
    if (arguments.containsKey("video_title")) {
      String videoTitle = (String) arguments.get("video_title");
      __result.set("video_title", videoTitle);
    }
    else {
      __result.set("video_title", "");
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HomeVideoPlayerFragmentArgs that = (HomeVideoPlayerFragmentArgs) object;
    // Presence is compared before values. An instance lacking "source" is therefore not equal to
    // one holding source=null, and not equal to one holding the default "library" either.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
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
    if (arguments.containsKey("video_title") != that.arguments.containsKey("video_title")) {
      return false;
    }
    if (getVideoTitle() != null ? !getVideoTitle().equals(that.getVideoTitle()) : that.getVideoTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Ignores key presence, which stays consistent with equals because equal instances have equal
    // values. With all five values null the result is 31^5 = 28629151.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
    result = 31 * result + (getVideoTitle() != null ? getVideoTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Absent keys and null values both print as "null".
    return "HomeVideoPlayerFragmentArgs{"
        + "title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", source=" + getSource()
        + ", videoUrl=" + getVideoUrl()
        + ", videoTitle=" + getVideoTitle()
        + "}";
  }

  /**
   * Mutable, chainable holder whose map is copied on each build call, so one Builder can produce
   * several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, including which optional keys are present.
     */
    public Builder(HomeVideoPlayerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Only the three required keys are put. source and video_title stay absent until their setters
     * are called.
     */
    public Builder(String title, String subtitle, String videoUrl) {
      this.arguments.put("title", title);
      this.arguments.put("subtitle", subtitle);
      this.arguments.put("video_url", videoUrl);
    }

    public HomeVideoPlayerFragmentArgs build() {
      HomeVideoPlayerFragmentArgs result = new HomeVideoPlayerFragmentArgs(arguments);
      return result;
    }

    public Builder setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    public Builder setSubtitle(String subtitle) {
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    /**
     * Passing null stores the key with a null value, so toBundle then writes null rather than the
     * "library" default.
     */
    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public Builder setVideoUrl(String videoUrl) {
      this.arguments.put("video_url", videoUrl);
      return this;
    }

    public Builder setVideoTitle(String videoTitle) {
      this.arguments.put("video_title", videoTitle);
      return this;
    }

    /**
     * Reads the Builder's current map, so the result reflects every setter called so far.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getVideoUrl() {
      return (String) arguments.get("video_url");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getVideoTitle() {
      return (String) arguments.get("video_title");
    }
  }
}
