/*
 * Carries two navigation arguments in a private map: a required non-null source string and a
 * required int coin. fromBundle and fromSavedStateHandle read both keys and throw
 * IllegalArgumentException when either is missing or source is null. toBundle and
 * toSavedStateHandle write the held keys back under the same names. Builder keeps its own map,
 * checks source for null, and build copies the map into each new instance.
 */
package com.fennevia.v2.kundali.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NotEnoughCoinsBottomSheetArgs implements NavArgs {
  /**
   * Keys are "source" and "coin", matching the Bundle keys; coin is held boxed as an Integer.
   */
  private final HashMap arguments = new HashMap();

  private NotEnoughCoinsBottomSheetArgs() {
  }

  /**
   * The map is copied from the Builder, so later Builder changes do not reach this instance.
   */
  private NotEnoughCoinsBottomSheetArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NotEnoughCoinsBottomSheetArgs fromBundle(Bundle bundle) {
    NotEnoughCoinsBottomSheetArgs __result = new NotEnoughCoinsBottomSheetArgs();
    // Uses this class's loader for any values the Bundle has to unparcel.
    bundle.setClassLoader(NotEnoughCoinsBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      // A key that is present with a null value is rejected the same way as a missing key.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("coin")) {
      int coin;
      // Bundle.getInt returns 0 instead of throwing when the key holds a value of another type.
      coin = bundle.getInt("coin");
      __result.arguments.put("coin", coin);
    } else {
      throw new IllegalArgumentException("Required argument \"coin\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static NotEnoughCoinsBottomSheetArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    NotEnoughCoinsBottomSheetArgs __result = new NotEnoughCoinsBottomSheetArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      // The cast throws ClassCastException if the saved value is not a String.
      source = (String) savedStateHandle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("coin")) {
      int coin;
      // The cast unboxes through Integer, so the saved value must be an Integer.
      coin = (int) savedStateHandle.get("coin");
      __result.arguments.put("coin", coin);
    } else {
      throw new IllegalArgumentException("Required argument \"coin\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public int getCoin() {
    // Each construction path puts coin or throws, so this unboxing always finds a value.
    return (int) arguments.get("coin");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are always present in built instances, so both branches run.
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("coin")) {
      int coin = (int) arguments.get("coin");
      __result.putInt("coin", coin);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("coin")) {
      int coin = (int) arguments.get("coin");
      __result.set("coin", coin);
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
    NotEnoughCoinsBottomSheetArgs that = (NotEnoughCoinsBottomSheetArgs) object;
    // Presence is compared before value for each key.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("coin") != that.arguments.containsKey("coin")) {
      return false;
    }
    // Coin is compared as a primitive int.
    if (getCoin() != that.getCoin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Same field order as equals; for source "a" (hash 97) and coin 5 the steps are 31+97=128,
    // then 31*128+5=3973.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + getCoin();
    return result;
  }

  @Override
  public String toString() {
    return "NotEnoughCoinsBottomSheetArgs{"
        + "source=" + getSource()
        + ", coin=" + getCoin()
        + "}";
  }

  /**
   * Mutable map that can start from an existing instance or from both values; setters return the
   * builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NotEnoughCoinsBottomSheetArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects a null source at once, so no instance built here ever holds a null source.
     */
    public Builder(String source, int coin) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      this.arguments.put("coin", coin);
    }

    public NotEnoughCoinsBottomSheetArgs build() {
      // Copies the map, so the builder can be changed and built again without touching the earlier
      // result.
      NotEnoughCoinsBottomSheetArgs result = new NotEnoughCoinsBottomSheetArgs(arguments);
      return result;
    }

    public Builder setSource(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Any int is accepted, including zero or negative values; nothing checks the range.
     */
    public Builder setCoin(int coin) {
      this.arguments.put("coin", coin);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public int getCoin() {
      return (int) arguments.get("coin");
    }
  }
}
