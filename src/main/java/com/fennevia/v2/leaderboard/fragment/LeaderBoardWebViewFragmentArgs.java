/*
 * Carries four optional string navigation arguments, url, source, god_id and god_code, for the
 * leaderboard web view screen in one raw HashMap. fromBundle and fromSavedStateHandle fill that
 * map and write a null entry for each missing key, so all four keys are present afterwards.
 * toBundle and toSavedStateHandle write the values back out. Builder assembles a map by hand,
 * either empty or copied from an existing instance, and build copies it into a new instance.
 * equals treats an absent key differently from a key that holds null, while hashCode looks only at
 * the values.
 */
package com.fennevia.v2.leaderboard.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

@SuppressWarnings("unchecked")
public class LeaderBoardWebViewFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value; every stored value is a String or null, and the getters
   * cast on read.
   */
  private final HashMap arguments = new HashMap();

  private LeaderBoardWebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LeaderBoardWebViewFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that supplied the map leave this
    // instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LeaderBoardWebViewFragmentArgs fromBundle(Bundle bundle) {
    LeaderBoardWebViewFragmentArgs __result = new LeaderBoardWebViewFragmentArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    bundle.setClassLoader(LeaderBoardWebViewFragmentArgs.class.getClassLoader());
    // A key missing from the bundle is stored as null rather than left out; a bundle holding only
    // url gives source, god_id and god_code each mapped to null.
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      __result.arguments.put("url", url);
    } else {
      __result.arguments.put("url", null);
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    if (bundle.containsKey("god_id")) {
      String godId;
      godId = bundle.getString("god_id");
      __result.arguments.put("god_id", godId);
    } else {
      __result.arguments.put("god_id", null);
    }
    if (bundle.containsKey("god_code")) {
      String godCode;
      godCode = bundle.getString("god_code");
      __result.arguments.put("god_code", godCode);
    } else {
      __result.arguments.put("god_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static LeaderBoardWebViewFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    LeaderBoardWebViewFragmentArgs __result = new LeaderBoardWebViewFragmentArgs();
    // Same null filling as fromBundle; each stored value is cast to String, so a non-String value
    // under one of these keys throws ClassCastException.
    if (savedStateHandle.contains("url")) {
      String url;
      url = (String) savedStateHandle.get("url");
      __result.arguments.put("url", url);
    } else {
      __result.arguments.put("url", null);
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    if (savedStateHandle.contains("god_id")) {
      String godId;
      godId = (String) savedStateHandle.get("god_id");
      __result.arguments.put("god_id", godId);
    } else {
      __result.arguments.put("god_id", null);
    }
    if (savedStateHandle.contains("god_code")) {
      String godCode;
      godCode = (String) savedStateHandle.get("god_code");
      __result.arguments.put("god_code", godCode);
    } else {
      __result.arguments.put("god_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    // Returns null both when url holds null and when the key was never stored; only equals tells
    // these apart, through containsKey.
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public String getGodId() {
    return (String) arguments.get("god_id");
  }

  @SuppressWarnings("unchecked")
  public String getGodCode() {
    return (String) arguments.get("god_code");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch is reached only by an instance from a Builder that never set the key; both
    // branches write the key, so the bundle always holds all four.
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    } else {
      __result.putString("url", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      __result.putString("source", null);
    }
    if (arguments.containsKey("god_id")) {
      String godId = (String) arguments.get("god_id");
      __result.putString("god_id", godId);
    } else {
      __result.putString("god_id", null);
    }
    if (arguments.containsKey("god_code")) {
      String godCode = (String) arguments.get("god_code");
      __result.putString("god_code", godCode);
    } else {
      __result.putString("god_code", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle: every key is set, with null for any key this instance never stored.
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.set("url", url);
    } else {
      __result.set("url", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    } else {
      __result.set("source", null);
    }
    if (arguments.containsKey("god_id")) {
      String godId = (String) arguments.get("god_id");
      __result.set("god_id", godId);
    } else {
      __result.set("god_id", null);
    }
    if (arguments.containsKey("god_code")) {
      String godCode = (String) arguments.get("god_code");
      __result.set("god_code", godCode);
    } else {
      __result.set("god_code", null);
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
    LeaderBoardWebViewFragmentArgs that = (LeaderBoardWebViewFragmentArgs) object;
    // Presence is compared before value, so Builder().build() and fromBundle of an empty Bundle
    // are not equal: the first holds no url key, while the second maps url to null.
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    // Null-safe comparison: two nulls match, but a null and a string do not.
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("god_id") != that.arguments.containsKey("god_id")) {
      return false;
    }
    if (getGodId() != null ? !getGodId().equals(that.getGodId()) : that.getGodId() != null) {
      return false;
    }
    if (arguments.containsKey("god_code") != that.arguments.containsKey("god_code")) {
      return false;
    }
    if (getGodCode() != null ? !getGodCode().equals(that.getGodCode()) : that.getGodCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each null value adds 0 and the hash folds with 31, so four null values hash to 31^4 =
    // 923521; key presence is ignored, so instances that are equal still hash alike.
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getGodId() != null ? getGodId().hashCode() : 0);
    result = 31 * result + (getGodCode() != null ? getGodCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LeaderBoardWebViewFragmentArgs{"
        + "url=" + getUrl()
        + ", source=" + getSource()
        + ", godId=" + getGodId()
        + ", godCode=" + getGodCode()
        + "}";
  }

  /**
   * Collects arguments before build; setters store any value, null included, without checks and
   * return the Builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LeaderBoardWebViewFragmentArgs original) {
      // Starts from a copy of the original's entries, so changing the Builder leaves the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys at all, so keys that are never set stay absent after build instead of
     * being mapped to null.
     */
    public Builder() {
    }

    public LeaderBoardWebViewFragmentArgs build() {
      // The new instance copies the map, so the Builder can keep changing and be built again
      // without affecting earlier results.
      LeaderBoardWebViewFragmentArgs result = new LeaderBoardWebViewFragmentArgs(arguments);
      return result;
    }

    public Builder setUrl(String url) {
      this.arguments.put("url", url);
      return this;
    }

    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public Builder setGodId(String godId) {
      this.arguments.put("god_id", godId);
      return this;
    }

    public Builder setGodCode(String godCode) {
      this.arguments.put("god_code", godCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      // Reads what has been set so far; a key that was never set returns null.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public String getGodId() {
      return (String) arguments.get("god_id");
    }

    @SuppressWarnings("unchecked")
    public String getGodCode() {
      return (String) arguments.get("god_code");
    }
  }
}
