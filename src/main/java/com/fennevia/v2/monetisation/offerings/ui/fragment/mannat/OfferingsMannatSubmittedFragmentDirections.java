/*
 * Describes the navigation step from the mannat-submitted screen to the mannat-update screen,
 * together with the four values that screen needs. The static factory hands all four values to a
 * private constructor, which stores them in a map keyed by name. Chained setters can then replace
 * any of them. When navigation runs, getActionId names the action in the navigation graph, and
 * getArguments turns the map into a Bundle under the same keys that
 * OfferingsMannatUpdateFragmentArgs.fromBundle reads. equals, hashCode and toString all work from
 * the map values plus the action id.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatData;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatFulfilmentMetadata;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Private, so instances come only from the static factory below.
 */
public class OfferingsMannatSubmittedFragmentDirections {
    private OfferingsMannatSubmittedFragmentDirections() {
    }

    /**
     * Passes the values through unchecked; null is accepted for the three object arguments and is
     * carried as a present key holding null.
     */
    public static ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment actionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment(
            MannatData mannatData,
            MannatFulfilmentMetadata mannatFulfillmentMetaData,
            String source, boolean isMannat) {
        return new ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment(
                mannatData, mannatFulfillmentMetaData, source, isMannat);
    }

    public static class ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment implements NavDirections {
        /**
         * Raw map from argument name to value; the private constructor fills all four keys, so
         * each key is present for the life of the object.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();

            if (arguments.containsKey("mannatData")) {
                MannatData mannatData = (MannatData) arguments.get("mannatData");
                // The type test is on the declared class, so the branch taken is fixed per type. A
                // null value always takes the Parcelable branch because
                // Parcelable.class.cast(null) returns null, which keeps the key in the Bundle
                // holding null instead of dropping it.
                if (Parcelable.class.isAssignableFrom(MannatData.class) || mannatData == null) {
                    __outBundle.putParcelable("mannatData", Parcelable.class.cast(mannatData));
                } else if (Serializable.class.isAssignableFrom(MannatData.class)) {
                    __outBundle.putSerializable("mannatData", Serializable.class.cast(mannatData));
                } else {
                    // Reached only when MannatData implements neither interface; since the test is
                    // on the class, every call with a non-null value would then fail here.
                    throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("mannatFulfillmentMetaData")) {
                MannatFulfilmentMetadata mannatFulfillmentMetaData = (MannatFulfilmentMetadata) arguments.get("mannatFulfillmentMetaData");
                if (Parcelable.class.isAssignableFrom(MannatFulfilmentMetadata.class) || mannatFulfillmentMetaData == null) {
                    __outBundle.putParcelable("mannatFulfillmentMetaData", Parcelable.class.cast(mannatFulfillmentMetaData));
                } else if (Serializable.class.isAssignableFrom(MannatFulfilmentMetadata.class)) {
                    __outBundle.putSerializable("mannatFulfillmentMetaData", Serializable.class.cast(mannatFulfillmentMetaData));
                } else {
                    throw new UnsupportedOperationException(MannatFulfilmentMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("source")) {
                String source = (String) arguments.get("source");
                __outBundle.putString("source", source);
            }
            if (arguments.containsKey("isMannat")) {
                // The stored value is a Boolean boxed by the constructor or setIsMannat, so this
                // unboxing never meets null.
                boolean isMannat = (boolean) arguments.get("isMannat");
                __outBundle.putBoolean("isMannat", isMannat);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation-graph action; it is a constant, so every instance of
            // this class reports the same id.
            return R.id.action_offeringsMannatSubmittedFragment_to_offeringsMannatUpdateFragment;
        }

        @SuppressWarnings("unchecked")
        public MannatData getMannatData() {
            return (MannatData) arguments.get("mannatData");
        }

        @SuppressWarnings("unchecked")
        public MannatFulfilmentMetadata getMannatFulfillmentMetaData() {
            return (MannatFulfilmentMetadata) arguments.get("mannatFulfillmentMetaData");
        }

        @SuppressWarnings("unchecked")
        public String getSource() {
            return (String) arguments.get("source");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsMannat() {
            return (boolean) arguments.get("isMannat");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment that = (ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment) object;
            // Key presence is compared before the value because the getters return null both for
            // an absent key and for a stored null.
            if (arguments.containsKey("mannatData") != that.arguments.containsKey("mannatData")) {
                return false;
            }
            if (getMannatData() != null ? !getMannatData().equals(that.getMannatData()) : that.getMannatData() != null) {
                return false;
            }
            if (arguments.containsKey("mannatFulfillmentMetaData") != that.arguments.containsKey("mannatFulfillmentMetaData")) {
                return false;
            }
            if (getMannatFulfillmentMetaData() != null ? !getMannatFulfillmentMetaData().equals(that.getMannatFulfillmentMetaData()) : that.getMannatFulfillmentMetaData() != null) {
                return false;
            }
            if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
                return false;
            }
            if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
                return false;
            }
            if (arguments.containsKey("isMannat") != that.arguments.containsKey("isMannat")) {
                return false;
            }
            if (getIsMannat() != that.getIsMannat()) {
                return false;
            }
            // The action id is a constant, so two instances of this class that reach this line are
            // always equal.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the same values that equals compares, using the usual multiplier 31, so equal
            // actions give equal hashes, with int arithmetic wrapping on overflow. For example,
            // with three null objects and isMannat true, the steps run 1, 31, 961, 29791, 923522,
            // and the result is 923522 * 31 plus the action id.
            result = 31 * result + (getMannatData() != null ? getMannatData().hashCode() : 0);
            result = 31 * result + (getMannatFulfillmentMetaData() != null ? getMannatFulfillmentMetaData().hashCode() : 0);
            result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
            result = 31 * result + (getIsMannat() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment(actionId=" + getActionId() + "){" +
                    "mannatData=" + getMannatData() +
                    ", mannatFulfillmentMetaData=" + getMannatFulfillmentMetaData() +
                    ", source=" + getSource() +
                    ", isMannat=" + getIsMannat() +
                    "}";
        }

        @SuppressWarnings("unchecked")
        public ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment setMannatData(MannatData mannatData) {
            this.arguments.put("mannatData", mannatData);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment setMannatFulfillmentMetaData(MannatFulfilmentMetadata mannatFulfillmentMetaData) {
            this.arguments.put("mannatFulfillmentMetaData", mannatFulfillmentMetaData);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment setIsMannat(boolean isMannat) {
            this.arguments.put("isMannat", isMannat);
            return this;
        }

        /**
         * Writes all four keys, including nulls, so getArguments always emits four entries and the
         * receiving fromBundle finds every required key.
         */
        private ActionOfferingsMannatSubmittedFragmentToOfferingsMannatUpdateFragment(MannatData mannatData, MannatFulfilmentMetadata mannatFulfillmentMetaData, String source, boolean isMannat) {
            this.arguments.put("mannatData", mannatData);
            this.arguments.put("mannatFulfillmentMetaData", mannatFulfillmentMetaData);
            this.arguments.put("source", source);
            this.arguments.put("isMannat", isMannat);
        }

    }

}
