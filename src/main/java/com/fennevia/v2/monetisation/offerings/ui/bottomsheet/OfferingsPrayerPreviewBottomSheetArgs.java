/*
 * Carries the three arguments of a prayer-preview bottom sheet: a Product and two strings, a
 * source and a store name. All three sit in one untyped map. fromBundle and fromSavedStateHandle
 * fill that map and throw when any key is absent. toBundle and toSavedStateHandle write it back
 * out, choosing the Parcelable or Serializable form for the Product. Builder assembles the same
 * map and build snapshots it into an immutable-map instance. equals and hashCode go through the
 * getters and treat a null value as equal only to another null.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fennevia.v2.monetisation.offerings.model.productList.Product;

import java.io.Serializable;
import java.util.HashMap;

public class OfferingsPrayerPreviewBottomSheetArgs implements NavArgs {
  /**
   * Every instance holds all three keys, because the factories throw on any missing key and both
   * Builder constructors put all three. Each value may still be null.
   */
  private final HashMap arguments = new HashMap();

  private OfferingsPrayerPreviewBottomSheetArgs() {
  }

  @SuppressWarnings("unchecked")
  private OfferingsPrayerPreviewBottomSheetArgs(HashMap argumentsMap) {
    // The entries are copied, but the Product and the strings are shared references.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OfferingsPrayerPreviewBottomSheetArgs fromBundle(Bundle bundle) {
    OfferingsPrayerPreviewBottomSheetArgs __result = new OfferingsPrayerPreviewBottomSheetArgs();
    // The loader must be set before bundle.get so that a parcelled Product can be rebuilt with the
    // app's own classes.
    bundle.setClassLoader(OfferingsPrayerPreviewBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("product")) {
      // This check depends only on the Product type, not on the stored value. If Product
      // implements neither interface, the method always throws, even when the key is present.
      if (Parcelable.class.isAssignableFrom(Product.class) || Serializable.class.isAssignableFrom(Product.class)) {
        // The generic get is used so that either the Parcelable or the Serializable form is
        // accepted. A value of the wrong type throws a ClassCastException at the cast.
        Product product = (Product) bundle.get("product");
        __result.arguments.put("product", product);
      } else {
        throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      // getString returns null when the key holds a non-string value, so source can be null even
      // though the key exists.
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeName")) {
      String storeName;
      storeName = bundle.getString("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OfferingsPrayerPreviewBottomSheetArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OfferingsPrayerPreviewBottomSheetArgs __result = new OfferingsPrayerPreviewBottomSheetArgs();
    if (savedStateHandle.contains("product")) {
      Product product;
      // There is no Parcelable or Serializable check on this path. The handle returns whatever
      // object was stored, and the assignment performs an unchecked cast.
      product = savedStateHandle.get("product");
      __result.arguments.put("product", product);
    } else {
      throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeName")) {
      // The same missing-key rule applies to storeName as to product and source, so a handle
      // without it cannot produce an instance.
      String storeName;
      storeName = savedStateHandle.get("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Product getProduct() {
    return (Product) arguments.get("product");
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public String getStoreName() {
    return (String) arguments.get("storeName");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("product")) {
      Product product = (Product) arguments.get("product");
      // A null product always takes the putParcelable branch, because Parcelable.class.cast(null)
      // returns null. So null is written without checking which interface Product implements.
      if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
        __result.putParcelable("product", Parcelable.class.cast(product));
      } else if (Serializable.class.isAssignableFrom(Product.class)) {
        __result.putSerializable("product", Serializable.class.cast(product));
      } else {
        throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      // A null source is stored as a null entry, which fromBundle still accepts because only the
      // key's presence is checked.
      __result.putString("source", source);
    }
    if (arguments.containsKey("storeName")) {
      String storeName = (String) arguments.get("storeName");
      __result.putString("storeName", storeName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("product")) {
      Product product = (Product) arguments.get("product");
      // The branch order matches toBundle, so both outputs store the Product in the same form.
      if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
        __result.set("product", Parcelable.class.cast(product));
      } else if (Serializable.class.isAssignableFrom(Product.class)) {
        __result.set("product", Serializable.class.cast(product));
      } else {
        throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("storeName")) {
      String storeName = (String) arguments.get("storeName");
      __result.set("storeName", storeName);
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
    OfferingsPrayerPreviewBottomSheetArgs that = (OfferingsPrayerPreviewBottomSheetArgs) object;
    // Presence is compared first. The null-safe equals that follows treats two null values as
    // equal.
    if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
      return false;
    }
    // Product equality is whatever Product.equals defines. A Product without an equals override
    // compares by identity.
    if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("storeName") != that.arguments.containsKey("storeName")) {
      return false;
    }
    if (getStoreName() != null ? !getStoreName().equals(that.getStoreName()) : that.getStoreName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each null field contributes 0. For example, with all three fields null the result is
    // 31*(31*(31*1+0)+0)+0 = 29791.
    result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OfferingsPrayerPreviewBottomSheetArgs{"
        + "product=" + getProduct()
        + ", source=" + getSource()
        + ", storeName=" + getStoreName()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(OfferingsPrayerPreviewBottomSheetArgs original) {
      // This copies the entries, so setters on the new Builder do not alter the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(Product product, String source, String storeName) {
      this.arguments.put("product", product);
      this.arguments.put("source", source);
      this.arguments.put("storeName", storeName);
    }

    public OfferingsPrayerPreviewBottomSheetArgs build() {
      // build copies the current map each time, so changes made after build do not reach instances
      // already built.
      OfferingsPrayerPreviewBottomSheetArgs result = new OfferingsPrayerPreviewBottomSheetArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setProduct(Product product) {
      this.arguments.put("product", product);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public Product getProduct() {
      return (Product) arguments.get("product");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }
  }
}
