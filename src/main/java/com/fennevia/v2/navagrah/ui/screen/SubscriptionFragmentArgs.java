/*
 * Converts one required string argument, "source", between a Bundle or SavedStateHandle and a
 * typed getter. Both static readers throw IllegalArgumentException when the key is missing, but
 * accept a null value stored under it. Unlike the classes above, there is no "deeplink" fallback.
 * The writers copy source back under the same key, and the nested Builder takes a source in its
 * constructor.
 */
package com.fennevia.v2.navagrah.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SubscriptionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SubscriptionFragmentArgs() {
  }

  private SubscriptionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SubscriptionFragmentArgs fromBundle(Bundle bundle) {
    SubscriptionFragmentArgs __result = new SubscriptionFragmentArgs();
    // Sets the class loader before any read, the same step as in the other readers, although only
    // a String is read here.
    bundle.setClassLoader(SubscriptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      String source;
      // Bundle.getString returns null when the stored value is not a String, so a wrong type reads
      // as null instead of throwing.
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SubscriptionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    SubscriptionFragmentArgs __result = new SubscriptionFragmentArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      // Here a non-String value makes the cast throw ClassCastException, unlike the Bundle path.
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every construction path puts source, so this test passes and the bundle gets the key,
    // possibly holding null.
    if (arguments.containsKey("source")) {
      String source;
      source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      String source;
      source = (String) arguments.get("source");
      __result.set("source", source);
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
    SubscriptionFragmentArgs that = (SubscriptionFragmentArgs) object;
    // Both sides hold the key, so the result depends on a null-safe comparison of the two strings.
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
    int result = 1;
    // Gives 31 + source.hashCode(), or 31 when source is null.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubscriptionFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(String source) {
      // Stores the value without a null check, so getSource() and toBundle pass along a null
      // source unchanged.
      this.arguments.put("source", source);
    }

    public Builder(SubscriptionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public SubscriptionFragmentArgs build() {
      SubscriptionFragmentArgs result = new SubscriptionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
