/*
 * Carries the six navigation arguments of a mandir info screen (temple id and name, follower
 * count, followed flag, god id and source) in one HashMap keyed by their wire names. fromBundle
 * and fromSavedStateHandle read each key and fill in absent ones with defaults: null for the
 * strings, 0 for the count and false for the flag. Objects they return therefore always hold all
 * six keys. toBundle and toSavedStateHandle write the map back out under the same keys. Builder
 * gives a mutable copy that can be edited and turned into a new instance, and none of the six
 * arguments is required.
 */
package com.fennevia.v2.mandirHome.mandirinfo.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MandirInfoFragmentArgs implements NavArgs {
  /**
   * Raw map from key string to a boxed value. The getters cast on read, so each key must hold the
   * type its getter expects: String, Integer or Boolean.
   */
  private final HashMap arguments = new HashMap();

  private MandirInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MandirInfoFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so edits made on the Builder after build() do not reach this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  /**
   * For example, a bundle holding only temple_id "t1" gives templeId "t1", templeName null,
   * followersCount 0, isFollowed false, and godId and source null. A string key that is present
   * but holds null is stored as null, the same as a missing one.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static MandirInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MandirInfoFragmentArgs __result = new MandirInfoFragmentArgs();
    // The class loader is set once, before the first key (temple_id); every key is then checked
    // with containsKey.
    bundle.setClassLoader(MandirInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("temple_id")) {
      String templeId;
      templeId = bundle.getString("temple_id");
      __result.arguments.put("temple_id", templeId);
    } else {
      __result.arguments.put("temple_id", null);
    }
    if (bundle.containsKey("temple_name")) {
      String templeName;
      templeName = bundle.getString("temple_name");
      __result.arguments.put("temple_name", templeName);
    } else {
      __result.arguments.put("temple_name", null);
    }
    // The count is stored boxed as an Integer. A missing key gets 0, which is also what getInt
    // returns when the key is absent.
    if (bundle.containsKey("followers_count")) {
      int followersCount;
      followersCount = bundle.getInt("followers_count");
      __result.arguments.put("followers_count", followersCount);
    } else {
      __result.arguments.put("followers_count", 0);
    }
    if (bundle.containsKey("is_followed")) {
      boolean isFollowed;
      isFollowed = bundle.getBoolean("is_followed");
      __result.arguments.put("is_followed", isFollowed);
    } else {
      __result.arguments.put("is_followed", false);
    }
    if (bundle.containsKey("god_id")) {
      String godId;
      godId = bundle.getString("god_id");
      __result.arguments.put("god_id", godId);
    } else {
      __result.arguments.put("god_id", null);
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    return __result;
  }

  /**
   * Mirrors fromBundle key by key with the same defaults, but reads from a SavedStateHandle, so no
   * class loader step is needed. The generic get is typed by the local variable it is assigned to.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static MandirInfoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MandirInfoFragmentArgs __result = new MandirInfoFragmentArgs();
    if (savedStateHandle.contains("temple_id")) {
      String templeId;
      templeId = savedStateHandle.get("temple_id");
      __result.arguments.put("temple_id", templeId);
    } else {
      __result.arguments.put("temple_id", null);
    }
    if (savedStateHandle.contains("temple_name")) {
      String templeName;
      templeName = savedStateHandle.get("temple_name");
      __result.arguments.put("temple_name", templeName);
    } else {
      __result.arguments.put("temple_name", null);
    }
    if (savedStateHandle.contains("followers_count")) {
      int followersCount;
      // The stored value must be an Integer, because assigning it to an int unboxes it.
      followersCount = savedStateHandle.get("followers_count");
      __result.arguments.put("followers_count", followersCount);
    } else {
      __result.arguments.put("followers_count", 0);
    }
    if (savedStateHandle.contains("is_followed")) {
      boolean isFollowed;
      // Same as the count: the stored value must be a Boolean so it can unbox into the local.
      isFollowed = savedStateHandle.get("is_followed");
      __result.arguments.put("is_followed", isFollowed);
    } else {
      __result.arguments.put("is_followed", false);
    }
    if (savedStateHandle.contains("god_id")) {
      String godId;
      godId = savedStateHandle.get("god_id");
      __result.arguments.put("god_id", godId);
    } else {
      __result.arguments.put("god_id", null);
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    return __result;
  }

  /**
   * Returns whatever was stored, null included. No default is applied at read time.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getTempleId() {
    return (String) arguments.get("temple_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTempleName() {
    return (String) arguments.get("temple_name");
  }

  /**
   * Unboxes the stored Integer. Instances from fromBundle or fromSavedStateHandle always carry
   * this key, so a value is there.
   */
  @SuppressWarnings("unchecked")
  public int getFollowersCount() {
    return (int) arguments.get("followers_count");
  }

  /**
   * Unboxes the stored Boolean, under the same condition as getFollowersCount.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsFollowed() {
    return (boolean) arguments.get("is_followed");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getGodId() {
    return (String) arguments.get("god_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSource() {
    return (String) arguments.get("source");
  }

  /**
   * Writes all six keys even when the map lacks one, falling back to null, 0 or false. An instance
   * built from an empty Builder therefore still reads back through fromBundle with the same
   * defaults.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("temple_id")) {
      String templeId = (String) arguments.get("temple_id");
      __result.putString("temple_id", templeId);
    } else {
      __result.putString("temple_id", null);
    }
    if (arguments.containsKey("temple_name")) {
      String templeName = (String) arguments.get("temple_name");
      __result.putString("temple_name", templeName);
    } else {
      __result.putString("temple_name", null);
    }
    if (arguments.containsKey("followers_count")) {
      int followersCount = (int) arguments.get("followers_count");
      __result.putInt("followers_count", followersCount);
    } else {
      __result.putInt("followers_count", 0);
    }
    if (arguments.containsKey("is_followed")) {
      boolean isFollowed = (boolean) arguments.get("is_followed");
      __result.putBoolean("is_followed", isFollowed);
    } else {
      __result.putBoolean("is_followed", false);
    }
    if (arguments.containsKey("god_id")) {
      String godId = (String) arguments.get("god_id");
      __result.putString("god_id", godId);
    } else {
      __result.putString("god_id", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      __result.putString("source", null);
    }
    return __result;
  }

  /**
   * Uses the same key set and defaults as toBundle, written into a fresh SavedStateHandle so that
   * fromSavedStateHandle can read it back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("temple_id")) {
      String templeId = (String) arguments.get("temple_id");
      __result.set("temple_id", templeId);
    } else {
      __result.set("temple_id", null);
    }
    if (arguments.containsKey("temple_name")) {
      String templeName = (String) arguments.get("temple_name");
      __result.set("temple_name", templeName);
    } else {
      __result.set("temple_name", null);
    }
    if (arguments.containsKey("followers_count")) {
      int followersCount = (int) arguments.get("followers_count");
      __result.set("followers_count", followersCount);
    } else {
      __result.set("followers_count", 0);
    }
    if (arguments.containsKey("is_followed")) {
      boolean isFollowed = (boolean) arguments.get("is_followed");
      __result.set("is_followed", isFollowed);
    } else {
      __result.set("is_followed", false);
    }
    if (arguments.containsKey("god_id")) {
      String godId = (String) arguments.get("god_id");
      __result.set("god_id", godId);
    } else {
      __result.set("god_id", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    } else {
      __result.set("source", null);
    }
    return __result;
  }

  /**
   * Two instances are equal only if each key is present in both or absent in both, and the values
   * match; for strings, null equals null. For example, an instance from fromBundle (all keys
   * present, templeId null) differs from one built by an empty Builder with only
   * setFollowersCount(0) and setIsFollowed(false), because the temple_id presence check fails
   * first.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MandirInfoFragmentArgs that = (MandirInfoFragmentArgs) object;
    if (arguments.containsKey("temple_id") != that.arguments.containsKey("temple_id")) {
      return false;
    }
    if (getTempleId() != null ? !getTempleId().equals(that.getTempleId()) : that.getTempleId() != null) {
      return false;
    }
    if (arguments.containsKey("temple_name") != that.arguments.containsKey("temple_name")) {
      return false;
    }
    if (getTempleName() != null ? !getTempleName().equals(that.getTempleName()) : that.getTempleName() != null) {
      return false;
    }
    if (arguments.containsKey("followers_count") != that.arguments.containsKey("followers_count")) {
      return false;
    }
    if (getFollowersCount() != that.getFollowersCount()) {
      return false;
    }
    if (arguments.containsKey("is_followed") != that.arguments.containsKey("is_followed")) {
      return false;
    }
    if (getIsFollowed() != that.getIsFollowed()) {
      return false;
    }
    if (arguments.containsKey("god_id") != that.arguments.containsKey("god_id")) {
      return false;
    }
    if (getGodId() != null ? !getGodId().equals(that.getGodId()) : that.getGodId() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the six getter values in field order with multiplier 31, ignoring key presence, so equal
   * instances still share a hash. With every default (nulls, 0, false), each step only multiplies
   * by 31, giving 31^6 = 887503681.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTempleId() != null ? getTempleId().hashCode() : 0);
    result = 31 * result + (getTempleName() != null ? getTempleName().hashCode() : 0);
    result = 31 * result + getFollowersCount();
    result = 31 * result + (getIsFollowed() ? 1 : 0);
    result = 31 * result + (getGodId() != null ? getGodId().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  /**
   * Prints each getter value; null strings show as "null".
   */
  @Override
  public String toString() {
    return "MandirInfoFragmentArgs{"
        + "templeId=" + getTempleId()
        + ", templeName=" + getTempleName()
        + ", followersCount=" + getFollowersCount()
        + ", isFollowed=" + getIsFollowed()
        + ", godId=" + getGodId()
        + ", source=" + getSource()
        + "}";
  }

  /**
   * Mutable map that starts empty or as a copy of an existing instance's entries. Setters return
   * this for chaining, and build() copies the map into a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * putAll copies the entries, so setters on this Builder leave the original instance unchanged.
     */
    public Builder(MandirInfoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys at all. toBundle on the built instance fills in the missing ones with
     * defaults.
     */
    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public MandirInfoFragmentArgs build() {
      MandirInfoFragmentArgs result = new MandirInfoFragmentArgs(arguments);
      return result;
    }

    /**
     * Null is accepted and stored as a present key with a null value, which counts as present in
     * equals.
     */
    @NonNull
    public Builder setTempleId(@Nullable String templeId) {
      this.arguments.put("temple_id", templeId);
      return this;
    }

    @NonNull
    public Builder setTempleName(@Nullable String templeName) {
      this.arguments.put("temple_name", templeName);
      return this;
    }

    @NonNull
    public Builder setFollowersCount(int followersCount) {
      this.arguments.put("followers_count", followersCount);
      return this;
    }

    @NonNull
    public Builder setIsFollowed(boolean isFollowed) {
      this.arguments.put("is_followed", isFollowed);
      return this;
    }

    @NonNull
    public Builder setGodId(@Nullable String godId) {
      this.arguments.put("god_id", godId);
      return this;
    }

    @NonNull
    public Builder setSource(@Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTempleId() {
      return (String) arguments.get("temple_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTempleName() {
      return (String) arguments.get("temple_name");
    }

    /**
     * Unboxes the stored value, so the key must have been set with setFollowersCount or copied
     * from an instance that holds it.
     */
    @SuppressWarnings("unchecked")
    public int getFollowersCount() {
      return (int) arguments.get("followers_count");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFollowed() {
      return (boolean) arguments.get("is_followed");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGodId() {
      return (String) arguments.get("god_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
