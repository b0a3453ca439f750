/*
 * Supplies the two navigation actions that leave the payment-success screen. One goes to the
 * offerings main screen and carries a single source string; the other goes to login and carries no
 * arguments. Each static factory returns a NavDirections object exposing the action id and the
 * argument Bundle.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

public class TeltazaPaymentSuccessFragmentDirections {
  /**
   * No instances can be created; only the static members are used.
   */
  private TeltazaPaymentSuccessFragmentDirections() {
  }

  public static ActionPaymentSuccessFragmentToOfferingsMainFragment actionPaymentSuccessFragmentToOfferingsMainFragment(
      String source) {
    return new ActionPaymentSuccessFragmentToOfferingsMainFragment(source);
  }

  /**
   * ActionOnlyNavDirections fits here because this action passes no arguments, so its argument
   * Bundle is empty.
   */
  public static NavDirections actionPaymentSuccessToNavigationLogin() {
    return new ActionOnlyNavDirections(R.id.action_paymentSuccess_to_navigation_login);
  }

  /**
   * The constructor always stores source, and setSource overwrites it and returns this object for
   * chaining.
   */
  public static class ActionPaymentSuccessFragmentToOfferingsMainFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPaymentSuccessFragmentToOfferingsMainFragment(String source) {
      this.arguments.put("source", source);
    }

    @SuppressWarnings("unchecked")
    public ActionPaymentSuccessFragmentToOfferingsMainFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Returns a new Bundle on each call. Because source is always present in the map, the key is
      // always written, even when its value is null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_paymentSuccessFragment_to_offeringsMainFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    /**
     * Compares source and then the action id. The id comes from a constant, so it always matches
     * between instances of this class, and the result depends on source alone.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentSuccessFragmentToOfferingsMainFragment that = (ActionPaymentSuccessFragmentToOfferingsMainFragment) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds source (0 if null) and then the action id with multiplier 31, covering the same
      // fields equals compares.
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentSuccessFragmentToOfferingsMainFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }
  }
}
