/*
 * Describes one navigation action out of the prayer-preview bottom sheet. The static factory
 * creates an action object that holds a Product and a source string in a map. Navigation reads
 * getActionId for the destination and getArguments for the Bundle. Setters can replace either
 * value before the object is handed over.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.productList.Product;

import java.io.Serializable;
import java.util.HashMap;

public class OfferingsPrayerPreviewBottomSheetDirections {
  private OfferingsPrayerPreviewBottomSheetDirections() {
  }

  /**
   * Both values are required here, so the action map always holds both keys from construction
   * onward.
   */
  public static ActionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment actionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment(
      Product product, String source) {
    return new ActionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment(product, source);
  }

  public static class ActionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment implements NavDirections {
    /**
     * Only product and source are carried. The values may be null, and the keys are never absent.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment(Product product,
        String source) {
      this.arguments.put("product", product);
      this.arguments.put("source", source);
    }

    @SuppressWarnings("unchecked")
    public ActionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment setProduct(
        Product product) {
      // The setter returns this so calls can be chained. It replaces the stored value in place, so
      // the action object is mutable.
      this.arguments.put("product", product);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment setSource(
        String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        Product product = (Product) arguments.get("product");
        // A null product goes through putParcelable as a null entry. Otherwise Parcelable is
        // preferred over Serializable, and a type that is neither throws
        // UnsupportedOperationException.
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
        __result.putString("source", source);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id is a generated resource constant that names this action in the navigation graph.
      return R.id.action_offeringsPrayerPreviewBottomSheet_to_prayerInputFragment;
    }

    @SuppressWarnings("unchecked")
    public Product getProduct() {
      return (Product) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment that = (ActionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment) object;
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      // The action id is part of equality, so two actions carrying the same arguments but
      // resolving to different ids are not equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      // The id is folded in last. For example, with a null product and a null source the result is
      // 31*(31*31) + id = 29791 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferingsPrayerPreviewBottomSheetToPrayerInputFragment(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", source=" + getSource()
          + "}";
    }
  }
}
