/*
 * Builds the navigation action that takes a product's details from the offerings onboarding screen
 * to the offerings details screen. A static factory passes nine values to a private constructor,
 * which stores them in one map keyed by argument name. storeId is added only through its setter,
 * and each setter overwrites its key and returns the same object so calls can be chained. The
 * navigation library reads getActionId and getArguments, and getArguments copies the map into a
 * Bundle under the same key names. equals, hashCode and toString all read that map through the
 * getters, so a new argument key has to be handled in each of them and in getArguments.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the static factory and the nested action class. The private constructor below keeps
 * callers from creating instances of the holder.
 */
public class OfferingsTabOnboardingFragmentDirections {
    private OfferingsTabOnboardingFragmentDirections() {
    }

    /**
     * All nine parameters are put into the map even when they are null, so every one of those keys
     * counts as present later. storeId is not a parameter. It stays absent unless setStoreId is
     * called, and getArguments then writes it as null.
     */
    public static ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment actionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment(String productId, String storeName, String storeLocation, String source, Store store, String position, String sourceLocationOfferings, String cardHorizontalPosition, String cardVerticalPosition) {
        return new ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment(productId, storeName, storeLocation, source, store, position, sourceLocationOfferings, cardHorizontalPosition, cardVerticalPosition);
    }

    public static class ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment implements NavDirections {
        /**
         * Raw map holding both String and Store values, so every getter casts on read. Whether a
         * key is present matters separately from its value: a key put with null is still present,
         * and equals compares presence as well as value.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the static factory, which guarantees the nine keys
         * are present from the start.
         */
        private ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment(String productId, String storeName, String storeLocation, String source, Store store, String position, String sourceLocationOfferings, String cardHorizontalPosition, String cardVerticalPosition) {
            this.arguments.put("productId", productId);
            this.arguments.put("storeName", storeName);
            this.arguments.put("storeLocation", storeLocation);
            this.arguments.put("source", source);
            this.arguments.put("store", store);
            this.arguments.put("position", position);
            this.arguments.put("sourceLocationOfferings", sourceLocationOfferings);
            this.arguments.put("cardHorizontalPosition", cardHorizontalPosition);
            this.arguments.put("cardVerticalPosition", cardVerticalPosition);
        }

        /**
         * storeId is the only key the constructor does not set. Until this is called, getStoreId
         * returns null and the key is absent, which equals treats differently from a key
         * explicitly set to null.
         */
        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setStoreId(String storeId) {
            this.arguments.put("storeId", storeId);
            return this;
        }

        /**
         * Setters do no null check and simply replace the stored value, so the last call for a key
         * wins. Each one returns this, allowing chains such as setStoreId(id).setSource(src).
         */
        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setProductId(String productId) {
            this.arguments.put("productId", productId);
            return this;
        }

        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setStoreName(String storeName) {
            this.arguments.put("storeName", storeName);
            return this;
        }

        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setStoreLocation(String storeLocation) {
            this.arguments.put("storeLocation", storeLocation);
            return this;
        }

        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        /**
         * Stores the reference as given. The Store is only turned into a Bundle entry later, when
         * getArguments runs.
         */
        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setStore(Store store) {
            this.arguments.put("store", store);
            return this;
        }

        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setPosition(String position) {
            this.arguments.put("position", position);
            return this;
        }

        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setSourceLocationOfferings(String sourceLocationOfferings) {
            this.arguments.put("sourceLocationOfferings", sourceLocationOfferings);
            return this;
        }

        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setCardHorizontalPosition(String cardHorizontalPosition) {
            this.arguments.put("cardHorizontalPosition", cardHorizontalPosition);
            return this;
        }

        public ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment setCardVerticalPosition(String cardVerticalPosition) {
            this.arguments.put("cardVerticalPosition", cardVerticalPosition);
            return this;
        }

        @Override
        public int getActionId() {
            // Fixed resource id naming this action in the navigation graph. equals and hashCode
            // include it alongside the arguments.
            return R.id.action_offeringsTabOnboardingFragment_to_offeringsDetailsFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes made through the setters show up in
            // the next call.
            Bundle __outBundle = new Bundle();
            // storeId is written whether or not it was set. An absent key becomes an explicit null
            // entry, so the receiving screen always finds the storeId key in the Bundle.
            if (this.arguments.containsKey("storeId")) {
                __outBundle.putString("storeId", (String) this.arguments.get("storeId"));
            } else {
                __outBundle.putString("storeId", null);
            }
            // The remaining keys are written only when present. Objects built by the factory
            // always have all nine, so in practice each one reaches the Bundle, possibly as null.
            if (this.arguments.containsKey("productId")) {
                __outBundle.putString("productId", (String) this.arguments.get("productId"));
            }
            if (this.arguments.containsKey("storeName")) {
                __outBundle.putString("storeName", (String) this.arguments.get("storeName"));
            }
            if (this.arguments.containsKey("storeLocation")) {
                __outBundle.putString("storeLocation", (String) this.arguments.get("storeLocation"));
            }
            if (this.arguments.containsKey("source")) {
                __outBundle.putString("source", (String) this.arguments.get("source"));
            }
            if (this.arguments.containsKey("store")) {
                // The branch is chosen by Store's declared class, not by the runtime object. A
                // null store takes the first branch because casting null succeeds, so null is
                // stored as a Parcelable. If Store implements neither interface, any non-null
                // store makes every call to getArguments throw UnsupportedOperationException.
                Store store = (Store) this.arguments.get("store");
                if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
                    __outBundle.putParcelable("store", Parcelable.class.cast(store));
                } else if (Serializable.class.isAssignableFrom(Store.class)) {
                    __outBundle.putSerializable("store", Serializable.class.cast(store));
                } else {
                    throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("position")) {
                __outBundle.putString("position", (String) this.arguments.get("position"));
            }
            if (this.arguments.containsKey("sourceLocationOfferings")) {
                __outBundle.putString("sourceLocationOfferings", (String) this.arguments.get("sourceLocationOfferings"));
            }
            if (this.arguments.containsKey("cardHorizontalPosition")) {
                __outBundle.putString("cardHorizontalPosition", (String) this.arguments.get("cardHorizontalPosition"));
            }
            if (this.arguments.containsKey("cardVerticalPosition")) {
                __outBundle.putString("cardVerticalPosition", (String) this.arguments.get("cardVerticalPosition"));
            }
            return __outBundle;
        }

        /**
         * Getters return null both when a key is absent and when it holds null. Only the
         * containsKey checks in equals tell these two cases apart.
         */
        public String getStoreId() {
            return (String) this.arguments.get("storeId");
        }

        public String getProductId() {
            return (String) this.arguments.get("productId");
        }

        public String getStoreName() {
            return (String) this.arguments.get("storeName");
        }

        public String getStoreLocation() {
            return (String) this.arguments.get("storeLocation");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public Store getStore() {
            return (Store) this.arguments.get("store");
        }

        public String getPosition() {
            return (String) this.arguments.get("position");
        }

        public String getSourceLocationOfferings() {
            return (String) this.arguments.get("sourceLocationOfferings");
        }

        public String getCardHorizontalPosition() {
            return (String) this.arguments.get("cardHorizontalPosition");
        }

        public String getCardVerticalPosition() {
            return (String) this.arguments.get("cardVerticalPosition");
        }

        @Override
        public boolean equals(Object object) {
            // Stays true unless the final action-id check clears it. Every argument mismatch
            // returns false straight away instead.
            boolean result = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment that = (ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment) object;
            // Each argument is compared in two steps: first presence, then a null-safe value
            // comparison. For example, one object where setStoreId(null) was called and another
            // where it never was both return null from getStoreId, yet they are unequal because
            // only one holds the key.
            if (this.arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
                return false;
            }
            if (getStoreId() != null) {
                if (!getStoreId().equals(that.getStoreId())) {
                    return false;
                }
            } else if (that.getStoreId() != null) {
                return false;
            }
            if (this.arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
                return false;
            }
            if (getProductId() != null) {
                if (!getProductId().equals(that.getProductId())) {
                    return false;
                }
            } else if (that.getProductId() != null) {
                return false;
            }
            if (this.arguments.containsKey("storeName") != that.arguments.containsKey("storeName")) {
                return false;
            }
            if (getStoreName() != null) {
                if (!getStoreName().equals(that.getStoreName())) {
                    return false;
                }
            } else if (that.getStoreName() != null) {
                return false;
            }
            if (this.arguments.containsKey("storeLocation") != that.arguments.containsKey("storeLocation")) {
                return false;
            }
            if (getStoreLocation() != null) {
                if (!getStoreLocation().equals(that.getStoreLocation())) {
                    return false;
                }
            } else if (that.getStoreLocation() != null) {
                return false;
            }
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
            if (this.arguments.containsKey("store") != that.arguments.containsKey("store")) {
                return false;
            }
            // Store equality relies on Store's own equals method. If Store does not override it,
            // two stores with the same contents compare as different objects.
            if (getStore() != null) {
                if (!getStore().equals(that.getStore())) {
                    return false;
                }
            } else if (that.getStore() != null) {
                return false;
            }
            if (this.arguments.containsKey("position") != that.arguments.containsKey("position")) {
                return false;
            }
            if (getPosition() != null) {
                if (!getPosition().equals(that.getPosition())) {
                    return false;
                }
            } else if (that.getPosition() != null) {
                return false;
            }
            if (this.arguments.containsKey("sourceLocationOfferings") != that.arguments.containsKey("sourceLocationOfferings")) {
                return false;
            }
            if (getSourceLocationOfferings() != null) {
                if (!getSourceLocationOfferings().equals(that.getSourceLocationOfferings())) {
                    return false;
                }
            } else if (that.getSourceLocationOfferings() != null) {
                return false;
            }
            if (this.arguments.containsKey("cardHorizontalPosition") != that.arguments.containsKey("cardHorizontalPosition")) {
                return false;
            }
            if (getCardHorizontalPosition() != null) {
                if (!getCardHorizontalPosition().equals(that.getCardHorizontalPosition())) {
                    return false;
                }
            } else if (that.getCardHorizontalPosition() != null) {
                return false;
            }
            if (this.arguments.containsKey("cardVerticalPosition") != that.arguments.containsKey("cardVerticalPosition")) {
                return false;
            }
            if (getCardVerticalPosition() != null) {
                if (!getCardVerticalPosition().equals(that.getCardVerticalPosition())) {
                    return false;
                }
            } else if (that.getCardVerticalPosition() != null) {
                return false;
            }
            // getActionId returns a constant, so two instances of this class always match here.
            // The outcome is therefore decided entirely by the argument checks above.
            if (getActionId() != that.getActionId()) {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Starts from (storeId hash + 31) * 31, then for each later argument in declaration
            // order adds its hash and multiplies by 31, and finally adds the action id. Null
            // values count as 0. With every argument null, the result is 31 to the eleventh power,
            // wrapped by int overflow, plus the action id. Key presence is ignored, which still
            // agrees with equals because unequal objects may share a hash.
            return (((((((((((((((((((((getStoreId() != null ? getStoreId().hashCode() : 0) + 31) * 31) + (getProductId() != null ? getProductId().hashCode() : 0)) * 31) + (getStoreName() != null ? getStoreName().hashCode() : 0)) * 31) + (getStoreLocation() != null ? getStoreLocation().hashCode() : 0)) * 31) + (getSource() != null ? getSource().hashCode() : 0)) * 31) + (getStore() != null ? getStore().hashCode() : 0)) * 31) + (getPosition() != null ? getPosition().hashCode() : 0)) * 31) + (getSourceLocationOfferings() != null ? getSourceLocationOfferings().hashCode() : 0)) * 31) + (getCardHorizontalPosition() != null ? getCardHorizontalPosition().hashCode() : 0)) * 31) + (getCardVerticalPosition() != null ? getCardVerticalPosition().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints null for both absent and null arguments, so the output cannot show whether
            // storeId was ever set.
            return "ActionOfferingsTabOnboardingFragmentToOfferingsDetailsFragment(actionId=" + getActionId() + "){storeId=" + getStoreId() + ", productId=" + getProductId() + ", storeName=" + getStoreName() + ", storeLocation=" + getStoreLocation() + ", source=" + getSource() + ", store=" + getStore() + ", position=" + getPosition() + ", sourceLocationOfferings=" + getSourceLocationOfferings() + ", cardHorizontalPosition=" + getCardHorizontalPosition() + ", cardVerticalPosition=" + getCardVerticalPosition() + "}";
        }
    }
}
