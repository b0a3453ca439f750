/*
 * Describes the one navigation action out of this bottom sheet, identified by
 * R.id.action_notEnoughCoinsBottomSheet_to_punya_mudra_web_fragment. The static factory returns an
 * action with an empty map, the optional setters tabNumber and source fill it, and getArguments
 * turns it into a Bundle, using defaults for keys that were never set. equals and hashCode cover
 * the action id as well as the two arguments.
 */
package com.fennevia.v2.kundali.ui.screen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

public class NotEnoughCoinsBottomSheetDirections {
  /**
   * Has no instances; callers use only the static factory.
   */
  private NotEnoughCoinsBottomSheetDirections() {
  }

  public static ActionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment actionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment(
      ) {
    return new ActionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment();
  }

  public static class ActionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment implements NavDirections {
    /**
     * Starts empty, because the factory passes no values.
     */
    private final HashMap arguments = new HashMap();

    private ActionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment() {
    }

    public ActionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment setTabNumber(int tabNumber) {
      this.arguments.put("tabNumber", tabNumber);
      return this;
    }

    public ActionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Always writes both keys; for example, an action given only setTabNumber(2) yields
      // tabNumber 2 and source "profile".
      Bundle __result = new Bundle();
      if (arguments.containsKey("tabNumber")) {
        int tabNumber = (int) arguments.get("tabNumber");
        __result.putInt("tabNumber", tabNumber);
      } else {
        __result.putInt("tabNumber", 0);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        // Key presence decides the default, so setSource(null) passes a null source rather than
        // "profile".
        __result.putString("source", source);
      } else {
        __result.putString("source", "profile");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_notEnoughCoinsBottomSheet_to_punya_mudra_web_fragment;
    }

    @SuppressWarnings("unchecked")
    public int getTabNumber() {
      // Reads only the map and not the 0 used in getArguments, so setTabNumber must have been
      // called before this getter.
      return (int) arguments.get("tabNumber");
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
      ActionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment that = (ActionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment) object;
      if (arguments.containsKey("tabNumber") != that.arguments.containsKey("tabNumber")) {
        return false;
      }
      if (getTabNumber() != that.getTabNumber()) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      // The action id is compared too, so equal arguments under different ids do not count as
      // equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same order as equals: tabNumber, then source (null adds 0), then the action id.
      result = 31 * result + getTabNumber();
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNotEnoughCoinsBottomSheetToPunyaMudraWebFragment(actionId=" + getActionId() + "){"
          + "tabNumber=" + getTabNumber()
          + ", source=" + getSource()
          + "}";
    }
  }
}
