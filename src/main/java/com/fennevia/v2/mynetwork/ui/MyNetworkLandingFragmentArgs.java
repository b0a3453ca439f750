/*
 * Carries one optional "source" string for the landing screen and converts it between a Bundle, a
 * SavedStateHandle and this object. fromBundle and fromSavedStateHandle read it into a map, always
 * storing the key and using null when it is absent; toBundle and toSavedStateHandle always write
 * the key back. Builder starts empty or from a copy of an instance and builds a new instance from
 * its own map.
 */
package com.fennevia.v2.mynetwork.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyNetworkLandingFragmentArgs implements NavArgs {
  /**
   * After fromBundle or fromSavedStateHandle the "source" key is always present; an instance built
   * by Builder has it only if setSource was called.
   */
  private final HashMap arguments = new HashMap();

  private MyNetworkLandingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MyNetworkLandingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MyNetworkLandingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyNetworkLandingFragmentArgs __result = new MyNetworkLandingFragmentArgs();
    // Set before any read so that values unparcelled from the bundle resolve with this class's
    // loader.
    bundle.setClassLoader(MyNetworkLandingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MyNetworkLandingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MyNetworkLandingFragmentArgs __result = new MyNetworkLandingFragmentArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // A missing key and a null source both yield "source" mapped to null.
    Bundle __result = new Bundle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      __result.putString("source", null);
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
    } else {
      __result.set("source", null);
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
    MyNetworkLandingFragmentArgs that = (MyNetworkLandingFragmentArgs) object;
    // An instance read from a bundle without "source" holds an explicit null, so it is unequal to
    // a Builder instance that never called setSource, although both hash the same.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Only source contributes: null gives 31 * 1 + 0 = 31, otherwise 31 plus the string's hash.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyNetworkLandingFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so editing the builder leaves the original unchanged.
     */
    public Builder(MyNetworkLandingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MyNetworkLandingFragmentArgs build() {
      MyNetworkLandingFragmentArgs result = new MyNetworkLandingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Returns null until setSource is called, or the copied value when built from an instance.
     */
    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
