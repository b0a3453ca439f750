/*
 * Holds the single required navigation argument orderId for the pooja delivery update bottom
 * sheet, and moves it between a Bundle, a SavedStateHandle and this object. Both factory methods
 * reject input that lacks the orderId key but accept a key whose value is null. The Builder edits
 * a private copy of the map and build() copies it again, so a built instance does not change when
 * its builder is reused.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FragmentPoojaDeliveryUpdateBottomSheetArgs implements NavArgs {
    /**
     * Key presence is tracked separately from the value, so "orderId present but null" differs
     * from "orderId absent" in toBundle and equals.
     */
    private final HashMap arguments = new HashMap();

    private FragmentPoojaDeliveryUpdateBottomSheetArgs() {
    }

    private FragmentPoojaDeliveryUpdateBottomSheetArgs( HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static FragmentPoojaDeliveryUpdateBottomSheetArgs fromBundle( Bundle bundle) {
        FragmentPoojaDeliveryUpdateBottomSheetArgs __result = new FragmentPoojaDeliveryUpdateBottomSheetArgs();
        // Setting the class loader before reading lets the Bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(FragmentPoojaDeliveryUpdateBottomSheetArgs.class.getClassLoader());
        // The key must exist; if it is stored with a null value, getString returns null and that
        // null is kept as the order id.
        if (bundle.containsKey("orderId")) {
            String orderId = bundle.getString("orderId");
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static FragmentPoojaDeliveryUpdateBottomSheetArgs fromSavedStateHandle( SavedStateHandle savedStateHandle) {
        FragmentPoojaDeliveryUpdateBottomSheetArgs __result = new FragmentPoojaDeliveryUpdateBottomSheetArgs();
        if (savedStateHandle.contains("orderId")) {
            // The stored value is cast to String, so a value of another type under this key fails
            // here with a ClassCastException.
            String orderId = (String) savedStateHandle.get("orderId");
            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getOrderId() {
        return (String) arguments.get("orderId");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is only written when present in the map, so args with no orderId give an empty
        // Bundle instead of one holding a null entry.
        if (arguments.containsKey("orderId")) {
            String orderId = (String) arguments.get("orderId");
            __result.putString("orderId", orderId);
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("orderId")) {
            String orderId = (String) arguments.get("orderId");
            __result.set("orderId", orderId);
        }
        return __result;
    }

    @Override
    public boolean equals( Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FragmentPoojaDeliveryUpdateBottomSheetArgs that = (FragmentPoojaDeliveryUpdateBottomSheetArgs) object;
        // Two args differ if one holds the orderId key and the other does not, even when both
        // would report a null order id.
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and mixes in the order id's hash, so a null order id gives 31 and "A"
        // gives 31 + 65 = 96.
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FragmentPoojaDeliveryUpdateBottomSheetArgs{"
            + "orderId=" + getOrderId()
            + "}";
    }

    /**
     * Builds args either from an existing instance or from an order id, so every path that builds
     * through it supplies the required key.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder( FragmentPoojaDeliveryUpdateBottomSheetArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder( String orderId) {
            this.arguments.put("orderId", orderId);
        }

        public FragmentPoojaDeliveryUpdateBottomSheetArgs build() {
            // The private constructor copies the map with putAll, so later setOrderId calls on
            // this builder do not alter already-built args.
            FragmentPoojaDeliveryUpdateBottomSheetArgs result = new FragmentPoojaDeliveryUpdateBottomSheetArgs(arguments);
            return result;
        }

        public Builder setOrderId( String orderId) {
            this.arguments.put("orderId", orderId);
            return this;
        }

        public String getOrderId() {
            return (String) arguments.get("orderId");
        }
    }
}
