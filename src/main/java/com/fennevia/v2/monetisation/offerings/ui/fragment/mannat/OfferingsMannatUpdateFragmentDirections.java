/*
 * Packages the arguments for moving from the mannat update screen to the mannat completion screen
 * as a NavDirections object. Callers get an instance only through the static factory, which takes
 * all three values. Any value can then be replaced with the chained setters. The values sit in one
 * map keyed by their argument names. getArguments copies that map into a Bundle and getActionId
 * names the navigation action, and a navigator reads both when following the direction.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatFulfilmentMetadata;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class OfferingsMannatUpdateFragmentDirections {
    private OfferingsMannatUpdateFragmentDirections() {
    }

    /**
     * All three arguments are required here, so every direction starts with each key present, even
     * when a value passed in is null.
     */
    public static ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment actionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment(MannatFulfilmentMetadata mannatFulfillmentMetaData, String source, String mannatId) {
        return new ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment(mannatFulfillmentMetaData, source, mannatId);
    }

    public static class ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment implements NavDirections {
        /**
         * Raw map from argument name to value. getArguments writes a key whenever the key is
         * present, even if its value is null.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment(MannatFulfilmentMetadata mannatFulfillmentMetaData, String source, String mannatId) {
            this.arguments.put("mannatFulfillmentMetaData", mannatFulfillmentMetaData);
            this.arguments.put("source", source);
            this.arguments.put("mannatId", mannatId);
        }

        /**
         * The setters overwrite a value in place and return this for chaining, so they change the
         * same instance any other holder sees.
         */
        public ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment setMannatFulfillmentMetaData(MannatFulfilmentMetadata mannatFulfillmentMetaData) {
            this.arguments.put("mannatFulfillmentMetaData", mannatFulfillmentMetaData);
            return this;
        }

        public ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        public ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment setMannatId(String mannatId) {
            this.arguments.put("mannatId", mannatId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("mannatFulfillmentMetaData")) {
                MannatFulfilmentMetadata mannatFulfillmentMetaData = (MannatFulfilmentMetadata) this.arguments.get("mannatFulfillmentMetaData");
                // The branch depends on the declared class, not on the runtime value. A Parcelable
                // type goes through putParcelable. A null value also takes this path, because
                // casting null to Parcelable succeeds and stores a null entry.
                if (Parcelable.class.isAssignableFrom(MannatFulfilmentMetadata.class) || mannatFulfillmentMetaData == null) {
                    bundle.putParcelable("mannatFulfillmentMetaData", Parcelable.class.cast(mannatFulfillmentMetaData));
                } else if (Serializable.class.isAssignableFrom(MannatFulfilmentMetadata.class)) {
                    bundle.putSerializable("mannatFulfillmentMetaData", Serializable.class.cast(mannatFulfillmentMetaData));
                } else {
                    throw new UnsupportedOperationException(MannatFulfilmentMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Strings need no type check, and a null value is stored as a null entry.
            if (this.arguments.containsKey("source")) {
                bundle.putString("source", (String) this.arguments.get("source"));
            }
            if (this.arguments.containsKey("mannatId")) {
                bundle.putString("mannatId", (String) this.arguments.get("mannatId"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_offeringsMannatUpdateFragment_to_offeringsMannatCompletionFragment;
        }

        public MannatFulfilmentMetadata getMannatFulfillmentMetaData() {
            return (MannatFulfilmentMetadata) this.arguments.get("mannatFulfillmentMetaData");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public String getMannatId() {
            return (String) this.arguments.get("mannatId");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment that = (ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment) object;
            // Each argument is compared by key presence first and then by null-safe equals. The
            // action id is compared last.
            if (this.arguments.containsKey("mannatFulfillmentMetaData") != that.arguments.containsKey("mannatFulfillmentMetaData")) {
                return false;
            }
            if (getMannatFulfillmentMetaData() != null ? !getMannatFulfillmentMetaData().equals(that.getMannatFulfillmentMetaData()) : that.getMannatFulfillmentMetaData() != null) {
                return false;
            }
            if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                return false;
            }
            if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
                return false;
            }
            if (this.arguments.containsKey("mannatId") != that.arguments.containsKey("mannatId")) {
                return false;
            }
            if (getMannatId() != null ? !getMannatId().equals(that.getMannatId()) : that.getMannatId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = 1;
            // This is a 31-multiplier fold over the three values and then the action id, with null
            // counting as 0. With all three null, result2 is (31 + 0) * 31 = 961, and hashCode2 is
            // (961 * 31 + 0) * 31 = 923521. The result is then 923521 plus the action id.
            // Instances that are equal under equals hash alike, because both methods use the same
            // values.
            int result2 = ((result * 31) + (getMannatFulfillmentMetaData() != null ? getMannatFulfillmentMetaData().hashCode() : 0)) * 31;
            int hashCode = getSource() != null ? getSource().hashCode() : 0;
            int hashCode2 = (((result2 + hashCode) * 31) + (getMannatId() != null ? getMannatId().hashCode() : 0)) * 31;
            return hashCode2 + getActionId();
        }

        public String toString() {
            return "ActionOfferingsMannatUpdateFragmentToOfferingsMannatCompletionFragment(actionId=" + getActionId() + "){mannatFulfillmentMetaData=" + getMannatFulfillmentMetaData() + ", source=" + getSource() + ", mannatId=" + getMannatId() + "}";
        }
    }
}
