/*
 * Supplies the navigation action from this bottom sheet to a web fragment destination. It packs a
 * source string and an optional tab number into the Bundle the navigation library reads. The
 * static factory creates the action with source set, and setTabNumber adds the tab. When no tab
 * was set, getArguments writes 0, so the destination always receives a tabNumber.
 */
package com.fennevia.v2.templetools.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

public class TempleToolsBottomSheetDirections {
  /**
   * Private, so the class serves only as a holder for the static factory.
   */
  private TempleToolsBottomSheetDirections() {
  }

  @NonNull
  public static ActionTempleToolsBottomSheetToPunyaMudraWebFragment actionTempleToolsBottomSheetToPunyaMudraWebFragment(
      String source) {
    return new ActionTempleToolsBottomSheetToPunyaMudraWebFragment(source);
  }

  public static class ActionTempleToolsBottomSheetToPunyaMudraWebFragment implements NavDirections {
    /**
     * source is always present from the constructor, while tabNumber appears only after
     * setTabNumber. Key presence, not only the value, takes part in equals.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionTempleToolsBottomSheetToPunyaMudraWebFragment(String source) {
      this.arguments.put("source", source);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTempleToolsBottomSheetToPunyaMudraWebFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionTempleToolsBottomSheetToPunyaMudraWebFragment setTabNumber(int tabNumber) {
      this.arguments.put("tabNumber", tabNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call; source is written even when null, since its key is
      // always in the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("tabNumber")) {
        int tabNumber = (int) arguments.get("tabNumber");
        __result.putInt("tabNumber", tabNumber);
      } else {
        __result.putInt("tabNumber", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation controller looks up the destination in the graph by this id resource.
      return R.id.action_templeToolsBottomSheet_to_punyaMudraWebFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    /**
     * This reads the map, not the Bundle. When setTabNumber has not been called it returns 0,
     * the same default the Bundle uses.
     */
    @SuppressWarnings("unchecked")
    public int getTabNumber() {
      return arguments.containsKey("tabNumber") ? (int) arguments.get("tabNumber") : 0;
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
      ActionTempleToolsBottomSheetToPunyaMudraWebFragment that = (ActionTempleToolsBottomSheetToPunyaMudraWebFragment) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      // Presence matters here: an action given setTabNumber(0) is not equal to one never given a
      // tab, even though both produce the same Bundle and the same hashCode.
      if (arguments.containsKey("tabNumber") != that.arguments.containsKey("tabNumber")) {
        return false;
      }
      if (getTabNumber() != that.getTabNumber()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hash over source, tabNumber and the action id. An unset tabNumber counts as 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getTabNumber();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // tabNumber prints through getTabNumber, so an unset tab shows as 0.
      return "ActionTempleToolsBottomSheetToPunyaMudraWebFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", tabNumber=" + getTabNumber()
          + "}";
    }
  }
}
