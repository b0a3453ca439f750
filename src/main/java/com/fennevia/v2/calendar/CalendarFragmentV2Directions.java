/*
 * Builds the navigation action that leads from the V2 calendar screen to the locality-search
 * screen, carrying a required String source and an optional Locality location. The factory method
 * and setters fill a private map, and getArguments copies that map into a Bundle for the
 * navigation library. equals, hashCode and toString all work from the same map plus the fixed
 * action id.
 */
package com.fennevia.v2.calendar;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.locationservice.model.Locality;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class CalendarFragmentV2Directions {
    /**
     * Private constructor, because the class only holds the static factory and the nested action
     * type.
     */
    private CalendarFragmentV2Directions() {
    }

    public static ActionCalendarFragmentV2ToSearchLocalityFragment actionCalendarFragmentV2ToSearchLocalityFragment(String source, Locality location) {
        return new ActionCalendarFragmentV2ToSearchLocalityFragment(source, location);
    }

    /**
     * Holds the arguments in a map keyed by argument name, so the getters, getArguments and equals
     * all read from one store.
     */
    public static class ActionCalendarFragmentV2ToSearchLocalityFragment implements NavDirections {
        private final HashMap arguments;

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_calendarFragmentV2_to_searchLocalityFragment;
        }

        private ActionCalendarFragmentV2ToSearchLocalityFragment(String source, Locality location) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // A null source is rejected at construction time, whereas a null location is stored as
            // given.
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("source", source);
            // Both keys are put here, so getArguments emits both entries even when location is
            // null.
            hashMap.put("location", location);
        }

        public ActionCalendarFragmentV2ToSearchLocalityFragment setSource(String source) {
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
            return this;
        }

        public ActionCalendarFragmentV2ToSearchLocalityFragment setLocation(Locality location) {
            this.arguments.put("location", location);
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("source")) {
                __result.putString("source", (String) this.arguments.get("source"));
            }
            if (this.arguments.containsKey("location")) {
                Locality location = (Locality) this.arguments.get("location");
                // A null location takes this branch whatever the class implements, and is stored
                // as a null Parcelable. A non-null value goes into the Bundle as Parcelable if
                // Locality implements it, otherwise as Serializable, and throws if it implements
                // neither.
                if (Parcelable.class.isAssignableFrom(Locality.class) || location == null) {
                    __result.putParcelable("location", Parcelable.class.cast(location));
                } else if (Serializable.class.isAssignableFrom(Locality.class)) {
                    __result.putSerializable("location", Serializable.class.cast(location));
                } else {
                    throw new UnsupportedOperationException(Locality.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public Locality getLocation() {
            return (Locality) this.arguments.get("location");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCalendarFragmentV2ToSearchLocalityFragment that = (ActionCalendarFragmentV2ToSearchLocalityFragment) object;
            // Two actions count as equal only when each key is present in both or absent in both,
            // and the values and action id also match.
            if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                return false;
            }
            if (getSource() != null) {
                if (!getSource().equals(that.getSource())) {
                    return false;
                }
            } else if (that.getSource() != null) {
                return false;
            }
            if (this.arguments.containsKey("location") != that.arguments.containsKey("location")) {
                return false;
            }
            return (getLocation() != null ? getLocation().equals(that.getLocation()) : that.getLocation() == null) && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1 * 31;
            // Folds source, location and action id with a multiplier of 31. With both values null
            // the result is 31 × 31 × 31 = 29791 plus the action id.
            return ((((result + (getSource() != null ? getSource().hashCode() : 0)) * 31) + (getLocation() != null ? getLocation().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionCalendarFragmentV2ToSearchLocalityFragment(actionId=" + getActionId() + "){source=" + getSource() + ", location=" + getLocation() + "}";
        }
    }
}
