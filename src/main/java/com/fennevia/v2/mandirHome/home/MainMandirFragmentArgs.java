/*
 * Carries eleven optional string arguments for one navigation destination and converts them
 * between a Bundle, a SavedStateHandle and a Builder. All values live in one untyped map keyed by
 * snake_case names. Every getter, converter and equals reads that map, so whether a key is present
 * matters as well as its value. The two static readers put every key, storing null for any the
 * source lacks, while the Builder stores only keys whose setters were called. Both writers emit
 * all eleven keys and fill null for absent ones, so a Bundle round trip fills in any keys a
 * Builder left out.
 */
package com.fennevia.v2.mandirHome.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Instances come only from the two static readers or from Builder.build, since both constructors
 * are private. The map is never handed out, and Builder copies it, so a built instance does not
 * change afterwards.
 */
public class MainMandirFragmentArgs implements NavArgs {
  /**
   * Keys are the eleven argument names and values are Strings or null. A key mapped to null counts
   * as present, and equals checks that presence separately from the value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle and fromSavedStateHandle, which start from this empty map and put each key
   * themselves through __result.arguments.
   */
  private MainMandirFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MainMandirFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MainMandirFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MainMandirFragmentArgs __result = new MainMandirFragmentArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    bundle.setClassLoader(MainMandirFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("god_id")) {
      String godId;
      godId = bundle.getString("god_id");
      __result.arguments.put("god_id", godId);
    } else {
      // The absent case still puts the key with null, so a missing key and a key present with a
      // null value give the same result here.
      __result.arguments.put("god_id", null);
    }
    if (bundle.containsKey("avatar_code")) {
      String avatarCode;
      avatarCode = bundle.getString("avatar_code");
      __result.arguments.put("avatar_code", avatarCode);
    } else {
      __result.arguments.put("avatar_code", null);
    }
    if (bundle.containsKey("avatar_id")) {
      String avatarId;
      avatarId = bundle.getString("avatar_id");
      __result.arguments.put("avatar_id", avatarId);
    } else {
      __result.arguments.put("avatar_id", null);
    }
    if (bundle.containsKey("source_platform")) {
      String sourcePlatform;
      sourcePlatform = bundle.getString("source_platform");
      __result.arguments.put("source_platform", sourcePlatform);
    } else {
      __result.arguments.put("source_platform", null);
    }
    if (bundle.containsKey("action")) {
      String action;
      action = bundle.getString("action");
      __result.arguments.put("action", action);
    } else {
      __result.arguments.put("action", null);
    }
    if (bundle.containsKey("deeplink_action_id")) {
      String deeplinkActionId;
      deeplinkActionId = bundle.getString("deeplink_action_id");
      __result.arguments.put("deeplink_action_id", deeplinkActionId);
    } else {
      __result.arguments.put("deeplink_action_id", null);
    }
    if (bundle.containsKey("god_code")) {
      String godCode;
      godCode = bundle.getString("god_code");
      __result.arguments.put("god_code", godCode);
    } else {
      __result.arguments.put("god_code", null);
    }
    if (bundle.containsKey("song_id")) {
      String songId;
      songId = bundle.getString("song_id");
      __result.arguments.put("song_id", songId);
    } else {
      __result.arguments.put("song_id", null);
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    if (bundle.containsKey("category")) {
      String category;
      category = bundle.getString("category");
      __result.arguments.put("category", category);
    } else {
      __result.arguments.put("category", null);
    }
    if (bundle.containsKey("ring_bell")) {
      String ringBell;
      ringBell = bundle.getString("ring_bell");
      __result.arguments.put("ring_bell", ringBell);
    } else {
      __result.arguments.put("ring_bell", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MainMandirFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Works key by key like fromBundle but reads objects straight from the handle, so no class
    // loader is set first.
    MainMandirFragmentArgs __result = new MainMandirFragmentArgs();
    if (savedStateHandle.contains("god_id")) {
      String godId;
      // The generic get is assigned to a String, so a stored value of another type throws
      // ClassCastException here instead of becoming null as getString does in fromBundle.
      godId = savedStateHandle.get("god_id");
      __result.arguments.put("god_id", godId);
    } else {
      // As in fromBundle, an absent key is stored as null, so the result always has all eleven
      // keys.
      __result.arguments.put("god_id", null);
    }
    if (savedStateHandle.contains("avatar_code")) {
      String avatarCode;
      avatarCode = savedStateHandle.get("avatar_code");
      __result.arguments.put("avatar_code", avatarCode);
    } else {
      __result.arguments.put("avatar_code", null);
    }
    if (savedStateHandle.contains("avatar_id")) {
      String avatarId;
      avatarId = savedStateHandle.get("avatar_id");
      __result.arguments.put("avatar_id", avatarId);
    } else {
      __result.arguments.put("avatar_id", null);
    }
    if (savedStateHandle.contains("source_platform")) {
      String sourcePlatform;
      sourcePlatform = savedStateHandle.get("source_platform");
      __result.arguments.put("source_platform", sourcePlatform);
    } else {
      __result.arguments.put("source_platform", null);
    }
    if (savedStateHandle.contains("action")) {
      String action;
      action = savedStateHandle.get("action");
      __result.arguments.put("action", action);
    } else {
      __result.arguments.put("action", null);
    }
    if (savedStateHandle.contains("deeplink_action_id")) {
      String deeplinkActionId;
      deeplinkActionId = savedStateHandle.get("deeplink_action_id");
      __result.arguments.put("deeplink_action_id", deeplinkActionId);
    } else {
      __result.arguments.put("deeplink_action_id", null);
    }
    if (savedStateHandle.contains("god_code")) {
      String godCode;
      godCode = savedStateHandle.get("god_code");
      __result.arguments.put("god_code", godCode);
    } else {
      __result.arguments.put("god_code", null);
    }
    if (savedStateHandle.contains("song_id")) {
      String songId;
      songId = savedStateHandle.get("song_id");
      __result.arguments.put("song_id", songId);
    } else {
      __result.arguments.put("song_id", null);
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    if (savedStateHandle.contains("category")) {
      String category;
      category = savedStateHandle.get("category");
      __result.arguments.put("category", category);
    } else {
      __result.arguments.put("category", null);
    }
    if (savedStateHandle.contains("ring_bell")) {
      String ringBell;
      ringBell = savedStateHandle.get("ring_bell");
      __result.arguments.put("ring_bell", ringBell);
    } else {
      __result.arguments.put("ring_bell", null);
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getGodId() {
    // Returns null both when the key is absent, as when a Builder never set it, and when it is
    // mapped to null. The cast holds because every put in this class stores a String or null.
    return (String) arguments.get("god_id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getAvatarCode() {
    return (String) arguments.get("avatar_code");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getAvatarId() {
    return (String) arguments.get("avatar_id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getSourcePlatform() {
    return (String) arguments.get("source_platform");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getAction() {
    return (String) arguments.get("action");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getDeeplinkActionId() {
    return (String) arguments.get("deeplink_action_id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getGodCode() {
    return (String) arguments.get("god_code");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getSongId() {
    return (String) arguments.get("song_id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getCategory() {
    return (String) arguments.get("category");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getRingBell() {
    // Like the other ten getters, this cannot tell an unset value from an explicit null. Only
    // equals looks at key presence.
    return (String) arguments.get("ring_bell");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("god_id")) {
      String godId = (String) arguments.get("god_id");
      __result.putString("god_id", godId);
    } else {
      // Writes null when this instance lacks the key, so an instance from an empty Builder still
      // yields a bundle with eleven null strings.
      __result.putString("god_id", null);
    }
    if (arguments.containsKey("avatar_code")) {
      String avatarCode = (String) arguments.get("avatar_code");
      __result.putString("avatar_code", avatarCode);
    } else {
      __result.putString("avatar_code", null);
    }
    if (arguments.containsKey("avatar_id")) {
      String avatarId = (String) arguments.get("avatar_id");
      __result.putString("avatar_id", avatarId);
    } else {
      __result.putString("avatar_id", null);
    }
    if (arguments.containsKey("source_platform")) {
      String sourcePlatform = (String) arguments.get("source_platform");
      __result.putString("source_platform", sourcePlatform);
    } else {
      __result.putString("source_platform", null);
    }
    if (arguments.containsKey("action")) {
      String action = (String) arguments.get("action");
      __result.putString("action", action);
    } else {
      __result.putString("action", null);
    }
    if (arguments.containsKey("deeplink_action_id")) {
      String deeplinkActionId = (String) arguments.get("deeplink_action_id");
      __result.putString("deeplink_action_id", deeplinkActionId);
    } else {
      __result.putString("deeplink_action_id", null);
    }
    if (arguments.containsKey("god_code")) {
      String godCode = (String) arguments.get("god_code");
      __result.putString("god_code", godCode);
    } else {
      __result.putString("god_code", null);
    }
    if (arguments.containsKey("song_id")) {
      String songId = (String) arguments.get("song_id");
      __result.putString("song_id", songId);
    } else {
      __result.putString("song_id", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      __result.putString("source", null);
    }
    if (arguments.containsKey("category")) {
      String category = (String) arguments.get("category");
      __result.putString("category", category);
    } else {
      __result.putString("category", null);
    }
    if (arguments.containsKey("ring_bell")) {
      String ringBell = (String) arguments.get("ring_bell");
      __result.putString("ring_bell", ringBell);
    } else {
      __result.putString("ring_bell", null);
    }
    // A new Bundle is made on each call, so callers may change it without touching this instance.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("god_id")) {
      String godId = (String) arguments.get("god_id");
      __result.set("god_id", godId);
    } else {
      __result.set("god_id", null);
    }
    if (arguments.containsKey("avatar_code")) {
      String avatarCode = (String) arguments.get("avatar_code");
      __result.set("avatar_code", avatarCode);
    } else {
      __result.set("avatar_code", null);
    }
    if (arguments.containsKey("avatar_id")) {
      String avatarId = (String) arguments.get("avatar_id");
      __result.set("avatar_id", avatarId);
    } else {
      __result.set("avatar_id", null);
    }
    if (arguments.containsKey("source_platform")) {
      String sourcePlatform = (String) arguments.get("source_platform");
      __result.set("source_platform", sourcePlatform);
    } else {
      __result.set("source_platform", null);
    }
    if (arguments.containsKey("action")) {
      String action = (String) arguments.get("action");
      __result.set("action", action);
    } else {
      __result.set("action", null);
    }
    if (arguments.containsKey("deeplink_action_id")) {
      String deeplinkActionId = (String) arguments.get("deeplink_action_id");
      __result.set("deeplink_action_id", deeplinkActionId);
    } else {
      __result.set("deeplink_action_id", null);
    }
    if (arguments.containsKey("god_code")) {
      String godCode = (String) arguments.get("god_code");
      __result.set("god_code", godCode);
    } else {
      __result.set("god_code", null);
    }
    if (arguments.containsKey("song_id")) {
      String songId = (String) arguments.get("song_id");
      __result.set("song_id", songId);
    } else {
      __result.set("song_id", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    } else {
      __result.set("source", null);
    }
    if (arguments.containsKey("category")) {
      String category = (String) arguments.get("category");
      __result.set("category", category);
    } else {
      __result.set("category", null);
    }
    if (arguments.containsKey("ring_bell")) {
      String ringBell = (String) arguments.get("ring_bell");
      __result.set("ring_bell", ringBell);
    } else {
      __result.set("ring_bell", null);
    }
    // The handle is new on each call and shares no state with this instance.
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    // Identity and exact class are checked first. Because getClass is used rather than instanceof,
    // only instances of this very class can compare equal.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MainMandirFragmentArgs that = (MainMandirFragmentArgs) object;
    // For each key, presence in both maps must agree before the values are compared. So new
    // Builder().build() and new Builder().setGodId(null).build() are not equal, although every
    // getter on both returns null.
    if (arguments.containsKey("god_id") != that.arguments.containsKey("god_id")) {
      return false;
    }
    // This value test treats null safely: two nulls match, a null and a non-null do not, and
    // otherwise String.equals decides.
    if (getGodId() != null ? !getGodId().equals(that.getGodId()) : that.getGodId() != null) {
      return false;
    }
    if (arguments.containsKey("avatar_code") != that.arguments.containsKey("avatar_code")) {
      return false;
    }
    if (getAvatarCode() != null ? !getAvatarCode().equals(that.getAvatarCode()) : that.getAvatarCode() != null) {
      return false;
    }
    if (arguments.containsKey("avatar_id") != that.arguments.containsKey("avatar_id")) {
      return false;
    }
    if (getAvatarId() != null ? !getAvatarId().equals(that.getAvatarId()) : that.getAvatarId() != null) {
      return false;
    }
    if (arguments.containsKey("source_platform") != that.arguments.containsKey("source_platform")) {
      return false;
    }
    if (getSourcePlatform() != null ? !getSourcePlatform().equals(that.getSourcePlatform()) : that.getSourcePlatform() != null) {
      return false;
    }
    if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
      return false;
    }
    if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
      return false;
    }
    if (arguments.containsKey("deeplink_action_id") != that.arguments.containsKey("deeplink_action_id")) {
      return false;
    }
    if (getDeeplinkActionId() != null ? !getDeeplinkActionId().equals(that.getDeeplinkActionId()) : that.getDeeplinkActionId() != null) {
      return false;
    }
    if (arguments.containsKey("god_code") != that.arguments.containsKey("god_code")) {
      return false;
    }
    if (getGodCode() != null ? !getGodCode().equals(that.getGodCode()) : that.getGodCode() != null) {
      return false;
    }
    if (arguments.containsKey("song_id") != that.arguments.containsKey("song_id")) {
      return false;
    }
    if (getSongId() != null ? !getSongId().equals(that.getSongId()) : that.getSongId() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
      return false;
    }
    if (arguments.containsKey("ring_bell") != that.arguments.containsKey("ring_bell")) {
      return false;
    }
    // Reaching the end means all eleven keys agree in both presence and value.
    if (getRingBell() != null ? !getRingBell().equals(that.getRingBell()) : that.getRingBell() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the eleven values in key order with the usual multiply-by-31 scheme, counting null
    // as 0, and int overflow wraps silently. Key presence is not hashed, so instances that equals
    // separates only by presence share a hash code, which the equals contract allows. For example,
    // with god_id null, result becomes 31*1+0 = 31 after the first step.
    int result = 1;
    result = 31 * result + (getGodId() != null ? getGodId().hashCode() : 0);
    result = 31 * result + (getAvatarCode() != null ? getAvatarCode().hashCode() : 0);
    result = 31 * result + (getAvatarId() != null ? getAvatarId().hashCode() : 0);
    result = 31 * result + (getSourcePlatform() != null ? getSourcePlatform().hashCode() : 0);
    result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
    result = 31 * result + (getDeeplinkActionId() != null ? getDeeplinkActionId().hashCode() : 0);
    result = 31 * result + (getGodCode() != null ? getGodCode().hashCode() : 0);
    result = 31 * result + (getSongId() != null ? getSongId().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
    result = 31 * result + (getRingBell() != null ? getRingBell().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Uses the getters, so absent keys and null values both print as "null". The labels are
    // camelCase names, not the map's snake_case keys.
    return "MainMandirFragmentArgs{"
        + "godId=" + getGodId()
        + ", avatarCode=" + getAvatarCode()
        + ", avatarId=" + getAvatarId()
        + ", sourcePlatform=" + getSourcePlatform()
        + ", action=" + getAction()
        + ", deeplinkActionId=" + getDeeplinkActionId()
        + ", godCode=" + getGodCode()
        + ", songId=" + getSongId()
        + ", source=" + getSource()
        + ", category=" + getCategory()
        + ", ringBell=" + getRingBell()
        + "}";
  }

  /**
   * Gathers values before an instance is made. Keys stay absent until their setter is called,
   * unlike the static readers, which always fill all eleven.
   */
  public static final class Builder {
    /**
     * Separate from any instance's map, because build copies it rather than sharing it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MainMandirFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys. Building right away gives an instance with an empty map whose getters
     * all return null.
     */
    public Builder() {
    }

    @NonNull
    public MainMandirFragmentArgs build() {
      // Each call makes a fresh copy of the current entries, so one builder can make several
      // instances. Changes made after a call do not reach instances already built.
      MainMandirFragmentArgs result = new MainMandirFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGodId(@Nullable String godId) {
      // Passing null still adds the key, and equals then counts it as present.
      this.arguments.put("god_id", godId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAvatarCode(@Nullable String avatarCode) {
      this.arguments.put("avatar_code", avatarCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAvatarId(@Nullable String avatarId) {
      this.arguments.put("avatar_id", avatarId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSourcePlatform(@Nullable String sourcePlatform) {
      this.arguments.put("source_platform", sourcePlatform);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAction(@Nullable String action) {
      this.arguments.put("action", action);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDeeplinkActionId(@Nullable String deeplinkActionId) {
      this.arguments.put("deeplink_action_id", deeplinkActionId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGodCode(@Nullable String godCode) {
      this.arguments.put("god_code", godCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSongId(@Nullable String songId) {
      this.arguments.put("song_id", songId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSource(@Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCategory(@Nullable String category) {
      this.arguments.put("category", category);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRingBell(@Nullable String ringBell) {
      // Setters return this so calls can chain. Setting the same key twice keeps only the last
      // value.
      this.arguments.put("ring_bell", ringBell);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getGodId() {
      // The builder's getters read its current map and return null for keys never set as well as
      // for keys set to null.
      return (String) arguments.get("god_id");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getAvatarCode() {
      return (String) arguments.get("avatar_code");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getAvatarId() {
      return (String) arguments.get("avatar_id");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getSourcePlatform() {
      return (String) arguments.get("source_platform");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getAction() {
      return (String) arguments.get("action");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getDeeplinkActionId() {
      return (String) arguments.get("deeplink_action_id");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getGodCode() {
      return (String) arguments.get("god_code");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getSongId() {
      return (String) arguments.get("song_id");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getCategory() {
      return (String) arguments.get("category");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getRingBell() {
      // Gives the last value passed to setRingBell, or the value copied from the original if no
      // setter call replaced it.
      return (String) arguments.get("ring_bell");
    }
  }
}
