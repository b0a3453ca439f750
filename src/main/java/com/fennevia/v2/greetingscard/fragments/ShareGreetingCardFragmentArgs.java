/*
 * Holds the six string arguments for the card-sharing screen in one name-to-value map: three
 * required (mediaUrl, shareText, cardId) and three optional (identifier, deeplink, joiningText).
 * fromBundle and fromSavedStateHandle fill the map from navigation arguments or saved state. They
 * throw when a required key is absent and store null for a missing optional key. toBundle and
 * toSavedStateHandle write the map back under the same keys. The nested Builder starts from the
 * three required values or from an existing instance, changes entries, and produces a new
 * instance. Equality, hashing and toString all read the same map through the typed getters.
 */
package com.fennevia.v2.greetingscard.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShareGreetingCardFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, with each value a String or null. Instances from fromBundle or
   * fromSavedStateHandle hold all six keys. Instances from Builder(String, String, String) may
   * lack the optional ones.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ShareGreetingCardFragmentArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the builder's entries into this instance's own map,
   * so setter calls made on the builder afterwards do not reach an instance already built.
   */
  @SuppressWarnings("unchecked")
  private ShareGreetingCardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShareGreetingCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShareGreetingCardFragmentArgs __result = new ShareGreetingCardFragmentArgs();
    // Sets the bundle's class loader to this class's loader before any value is read, so any
    // unparcelling the reads trigger uses that loader.
    bundle.setClassLoader(ShareGreetingCardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mediaUrl")) {
      String mediaUrl;
      mediaUrl = bundle.getString("mediaUrl");
      __result.arguments.put("mediaUrl", mediaUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("shareText")) {
      String shareText;
      shareText = bundle.getString("shareText");
      __result.arguments.put("shareText", shareText);
    } else {
      throw new IllegalArgumentException("Required argument \"shareText\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cardId")) {
      String cardId;
      cardId = bundle.getString("cardId");
      __result.arguments.put("cardId", cardId);
    } else {
      throw new IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("identifier")) {
      String identifier;
      identifier = bundle.getString("identifier");
      __result.arguments.put("identifier", identifier);
    } else {
      // A missing optional key is stored as an explicit null rather than left out. The map then
      // contains the key, and equals treats this instance as matching others built the same way.
      __result.arguments.put("identifier", null);
    }
    if (bundle.containsKey("deeplink")) {
      String deeplink;
      deeplink = bundle.getString("deeplink");
      __result.arguments.put("deeplink", deeplink);
    } else {
      __result.arguments.put("deeplink", null);
    }
    if (bundle.containsKey("joiningText")) {
      String joiningText;
      joiningText = bundle.getString("joiningText");
      __result.arguments.put("joiningText", joiningText);
    } else {
      __result.arguments.put("joiningText", null);
    }
    return __result;
  }

  /**
   * Same checks and order as fromBundle, but against a SavedStateHandle. get is untyped, so a
   * non-String value under one of these keys fails with ClassCastException at the assignment
   * instead of being returned.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ShareGreetingCardFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ShareGreetingCardFragmentArgs __result = new ShareGreetingCardFragmentArgs();
    if (savedStateHandle.contains("mediaUrl")) {
      String mediaUrl;
      mediaUrl = savedStateHandle.get("mediaUrl");
      __result.arguments.put("mediaUrl", mediaUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("shareText")) {
      String shareText;
      shareText = savedStateHandle.get("shareText");
      __result.arguments.put("shareText", shareText);
    } else {
      throw new IllegalArgumentException("Required argument \"shareText\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("cardId")) {
      String cardId;
      cardId = savedStateHandle.get("cardId");
      __result.arguments.put("cardId", cardId);
    } else {
      throw new IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("identifier")) {
      String identifier;
      identifier = savedStateHandle.get("identifier");
      __result.arguments.put("identifier", identifier);
    } else {
      // Mirrors the bundle path: an absent optional key becomes a stored null, never an absent
      // key.
      __result.arguments.put("identifier", null);
    }
    if (savedStateHandle.contains("deeplink")) {
      String deeplink;
      deeplink = savedStateHandle.get("deeplink");
      __result.arguments.put("deeplink", deeplink);
    } else {
      __result.arguments.put("deeplink", null);
    }
    if (savedStateHandle.contains("joiningText")) {
      String joiningText;
      joiningText = savedStateHandle.get("joiningText");
      __result.arguments.put("joiningText", joiningText);
    } else {
      __result.arguments.put("joiningText", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMediaUrl() {
    return (String) arguments.get("mediaUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getShareText() {
    return (String) arguments.get("shareText");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardId() {
    return (String) arguments.get("cardId");
  }

  /**
   * Null both when the key was absent from the source and when it held null; this getter does not
   * tell the two cases apart.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getIdentifier() {
    return (String) arguments.get("identifier");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDeeplink() {
    return (String) arguments.get("deeplink");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getJoiningText() {
    return (String) arguments.get("joiningText");
  }

  /**
   * Required keys are written only when present in the map, while optional keys are always
   * written, as null when absent. An instance from fromBundle therefore round-trips to a bundle
   * with the same six keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mediaUrl")) {
      String mediaUrl = (String) arguments.get("mediaUrl");
      __result.putString("mediaUrl", mediaUrl);
    }
    if (arguments.containsKey("shareText")) {
      String shareText = (String) arguments.get("shareText");
      __result.putString("shareText", shareText);
    }
    if (arguments.containsKey("cardId")) {
      String cardId = (String) arguments.get("cardId");
      __result.putString("cardId", cardId);
    }
    if (arguments.containsKey("identifier")) {
      String identifier = (String) arguments.get("identifier");
      __result.putString("identifier", identifier);
    } else {
      __result.putString("identifier", null);
    }
    if (arguments.containsKey("deeplink")) {
      String deeplink = (String) arguments.get("deeplink");
      __result.putString("deeplink", deeplink);
    } else {
      __result.putString("deeplink", null);
    }
    if (arguments.containsKey("joiningText")) {
      String joiningText = (String) arguments.get("joiningText");
      __result.putString("joiningText", joiningText);
    } else {
      __result.putString("joiningText", null);
    }
    return __result;
  }

  /**
   * Applies the same key rules as toBundle but returns a fresh SavedStateHandle, which
   * fromSavedStateHandle can read back without hitting a missing optional key.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mediaUrl")) {
      String mediaUrl = (String) arguments.get("mediaUrl");
      __result.set("mediaUrl", mediaUrl);
    }
    if (arguments.containsKey("shareText")) {
      String shareText = (String) arguments.get("shareText");
      __result.set("shareText", shareText);
    }
    if (arguments.containsKey("cardId")) {
      String cardId = (String) arguments.get("cardId");
      __result.set("cardId", cardId);
    }
    if (arguments.containsKey("identifier")) {
      String identifier = (String) arguments.get("identifier");
      __result.set("identifier", identifier);
    } else {
      __result.set("identifier", null);
    }
    if (arguments.containsKey("deeplink")) {
      String deeplink = (String) arguments.get("deeplink");
      __result.set("deeplink", deeplink);
    } else {
      __result.set("deeplink", null);
    }
    if (arguments.containsKey("joiningText")) {
      String joiningText = (String) arguments.get("joiningText");
      __result.set("joiningText", joiningText);
    } else {
      __result.set("joiningText", null);
    }
    return __result;
  }

  /**
   * For each of the six names, compares key presence before value. An instance from Builder("a",
   * "b", "c") lacks identifier, so it is unequal to one read from a bundle without identifier,
   * which stores identifier as null, even though both getters return null.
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
    ShareGreetingCardFragmentArgs that = (ShareGreetingCardFragmentArgs) object;
    if (arguments.containsKey("mediaUrl") != that.arguments.containsKey("mediaUrl")) {
      return false;
    }
    if (getMediaUrl() != null ? !getMediaUrl().equals(that.getMediaUrl()) : that.getMediaUrl() != null) {
      return false;
    }
    if (arguments.containsKey("shareText") != that.arguments.containsKey("shareText")) {
      return false;
    }
    if (getShareText() != null ? !getShareText().equals(that.getShareText()) : that.getShareText() != null) {
      return false;
    }
    if (arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
      return false;
    }
    if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
      return false;
    }
    if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
      return false;
    }
    if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
      return false;
    }
    if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
      return false;
    }
    if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
      return false;
    }
    if (arguments.containsKey("joiningText") != that.arguments.containsKey("joiningText")) {
      return false;
    }
    if (getJoiningText() != null ? !getJoiningText().equals(that.getJoiningText()) : that.getJoiningText() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the six values in field order with multiplier 31, using 0 for null. With all six null
   * the result is 31^6 = 887503681. Key presence is not hashed, so the two unequal instances
   * described at equals share a hash, which the equals/hashCode contract allows.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMediaUrl() != null ? getMediaUrl().hashCode() : 0);
    result = 31 * result + (getShareText() != null ? getShareText().hashCode() : 0);
    result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
    result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
    result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
    result = 31 * result + (getJoiningText() != null ? getJoiningText().hashCode() : 0);
    return result;
  }

  /**
   * Prints every argument through its getter; absent keys and stored nulls both show as null.
   */
  @Override
  public String toString() {
    return "ShareGreetingCardFragmentArgs{"
        + "mediaUrl=" + getMediaUrl()
        + ", shareText=" + getShareText()
        + ", cardId=" + getCardId()
        + ", identifier=" + getIdentifier()
        + ", deeplink=" + getDeeplink()
        + ", joiningText=" + getJoiningText()
        + "}";
  }

  /**
   * Mutable map of argument values. It is never shared with a built instance because build copies
   * it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of an existing instance, including explicit nulls for optional keys.
     * build then yields an instance equal to the original until a setter changes something.
     */
    @SuppressWarnings("unchecked")
    public Builder(ShareGreetingCardFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Sets only the three required keys. Optional keys stay absent until their setters run, and
     * equals treats that absence as different from a stored null.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String mediaUrl, @NonNull String shareText, @NonNull String cardId) {
      this.arguments.put("mediaUrl", mediaUrl);
      this.arguments.put("shareText", shareText);
      this.arguments.put("cardId", cardId);
    }

    /**
     * Each call returns a new instance with its own copy of the map, so one builder can produce
     * several independent instances.
     */
    @NonNull
    public ShareGreetingCardFragmentArgs build() {
      ShareGreetingCardFragmentArgs result = new ShareGreetingCardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMediaUrl(@NonNull String mediaUrl) {
      this.arguments.put("mediaUrl", mediaUrl);
      return this;
    }

    @NonNull
    public Builder setShareText(@NonNull String shareText) {
      this.arguments.put("shareText", shareText);
      return this;
    }

    @NonNull
    public Builder setCardId(@NonNull String cardId) {
      this.arguments.put("cardId", cardId);
      return this;
    }

    /**
     * Passing null stores the key with a null value, unlike never calling the setter, which leaves
     * the key absent.
     */
    @NonNull
    public Builder setIdentifier(@Nullable String identifier) {
      this.arguments.put("identifier", identifier);
      return this;
    }

    @NonNull
    public Builder setDeeplink(@Nullable String deeplink) {
      this.arguments.put("deeplink", deeplink);
      return this;
    }

    @NonNull
    public Builder setJoiningText(@Nullable String joiningText) {
      this.arguments.put("joiningText", joiningText);
      return this;
    }

    /**
     * Builder getters read the builder's live map, so they reflect later setter calls and return
     * null for keys never set.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMediaUrl() {
      return (String) arguments.get("mediaUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getShareText() {
      return (String) arguments.get("shareText");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCardId() {
      return (String) arguments.get("cardId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIdentifier() {
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDeeplink() {
      return (String) arguments.get("deeplink");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getJoiningText() {
      return (String) arguments.get("joiningText");
    }
  }
}
