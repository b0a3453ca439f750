/*
 * Holds the single optional "source" string argument of the passbook info screen. It can be read
 * from a Bundle or a SavedStateHandle and written back to either. Every read and write path falls
 * back to "services" when the key is absent. A key that is present but holds null stays null.
 * Builder copies the argument map so callers can derive changed copies, and equals and hashCode
 * depend only on source.
 */
package com.fennevia.v2.wallet.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PassbookInfoFragmentArgs implements NavArgs {
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PassbookInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PassbookInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PassbookInfoFragmentArgs fromBundle(Bundle bundle) {
    PassbookInfoFragmentArgs __result = new PassbookInfoFragmentArgs();
    // The bundle's class loader is set before any read, as Android requires before a Bundle can
    // unparcel values.
    bundle.setClassLoader(PassbookInfoFragmentArgs.class.getClassLoader());
    // Presence is tested rather than null, so an explicit null source survives. An empty bundle
    // gives getSource() "services".
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "services");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PassbookInfoFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    PassbookInfoFragmentArgs __result = new PassbookInfoFragmentArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.<String>get("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "services");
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
    // A Builder that never called setSource leaves the key out. In that case getSource() returns
    // null while toBundle still writes "services".
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      __result.putString("source", "services");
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
      __result.set("source", "services");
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
    PassbookInfoFragmentArgs that = (PassbookInfoFragmentArgs) object;
    // Key presence is compared as well as the value, so args without a source key do not equal
    // args whose source was set to null, even though both return null from getSource.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "PassbookInfoFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    public Builder(PassbookInfoFragmentArgs original) {
      // Copies the entries into the builder's own map, so later setters do not change the original
      // args.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    public PassbookInfoFragmentArgs build() {
      PassbookInfoFragmentArgs result = new PassbookInfoFragmentArgs(arguments);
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
