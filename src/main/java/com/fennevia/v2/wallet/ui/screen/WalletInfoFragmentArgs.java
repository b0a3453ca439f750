/*
 * Holds the wallet info screen's two optional arguments: a "source" string that defaults to
 * "wallet" and a "charge" int that defaults to 0. They can be read from a Bundle or a
 * SavedStateHandle and written back to either. Each path fills a missing key with its default.
 * Builder copies the map so callers can derive changed copies.
 */
package com.fennevia.v2.wallet.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class WalletInfoFragmentArgs implements NavArgs {
  @SuppressWarnings("CanBeFinal")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private WalletInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WalletInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static WalletInfoFragmentArgs fromBundle(Bundle bundle) {
    WalletInfoFragmentArgs __result = new WalletInfoFragmentArgs();
    bundle.setClassLoader(WalletInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "wallet");
    }
    if (bundle.containsKey("charge")) {
      // The value is read as a primitive int and then boxed into the map, so getCharge can unbox
      // it later.
      int charge = bundle.getInt("charge");
      __result.arguments.put("charge", charge);
    } else {
      // The default 0 is boxed as an Integer, the same type a present value gets, so the cast in
      // getCharge works on both paths.
      __result.arguments.put("charge", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static WalletInfoFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    WalletInfoFragmentArgs __result = new WalletInfoFragmentArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.<String>get("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "wallet");
    }
    if (savedStateHandle.contains("charge")) {
      int charge;
      // The cast unboxes the stored Integer, which requires the handle to hold a non-null Integer
      // under "charge".
      charge = (int)savedStateHandle.<Integer>get("charge");
      __result.arguments.put("charge", charge);
    } else {
      __result.arguments.put("charge", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public int getCharge() {
    // Precondition: "charge" must be present in the map. fromBundle and fromSavedStateHandle
    // always put it, but a Builder only does so after setCharge.
    return (int) arguments.get("charge");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      __result.putString("source", "wallet");
    }
    if (arguments.containsKey("charge")) {
      // A present charge is copied as is; only an absent key falls back to 0.
      int charge = (int) arguments.get("charge");
      __result.putInt("charge", charge);
    } else {
      __result.putInt("charge", 0);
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
      __result.set("source", "wallet");
    }
    if (arguments.containsKey("charge")) {
      int charge = (int) arguments.get("charge");
      __result.set("charge", charge);
    } else {
      __result.set("charge", 0);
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
    WalletInfoFragmentArgs that = (WalletInfoFragmentArgs) object;
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("charge") != that.arguments.containsKey("charge")) {
      return false;
    }
    // Charge is compared as a primitive int, so two instances match only on the exact value.
    if (getCharge() != that.getCharge()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    // Source and charge are combined with a multiplier of 31. With the same source, charges of 0
    // and 5 give hashes exactly 5 apart.
    result = 31 * result + getCharge();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "WalletInfoFragmentArgs{"
        + "source=" + getSource()
        + ", charge=" + getCharge()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    public Builder(WalletInfoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    public WalletInfoFragmentArgs build() {
      WalletInfoFragmentArgs result = new WalletInfoFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setCharge(int charge) {
      // The int is autoboxed to Integer, matching what the static factories store.
      this.arguments.put("charge", charge);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public int getCharge() {
      return (int) arguments.get("charge");
    }
  }
}
