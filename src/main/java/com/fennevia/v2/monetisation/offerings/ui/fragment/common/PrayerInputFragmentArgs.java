/*
 * Carries two screen arguments, a Product and a source string, in an untyped HashMap keyed by
 * name, and converts them to and from a Bundle and a SavedStateHandle. Both arguments are
 * required, so each reader throws IllegalArgumentException when either key is missing. Instances
 * come only from the two readers or Builder.build, and each of these paths puts both keys. equals
 * checks key presence and values, while hashCode and toString use values only.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.productList.Product;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PrayerInputFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PrayerInputFragmentArgs() {
    }

    private PrayerInputFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    /**
     * Checks product first, so a bundle missing both keys reports product. The class loader is set
     * before any read so that a parcelled Product can be rebuilt. A key that is present but holds
     * null passes the check and yields a null argument.
     */
    public static PrayerInputFragmentArgs fromBundle(Bundle bundle) {
        PrayerInputFragmentArgs prayerInputFragmentArgs = new PrayerInputFragmentArgs();
        bundle.setClassLoader(PrayerInputFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("product")) {
            throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
        }
        // Type-level check on Product, with the same outcome on every call. It runs before the
        // untyped get and cast, which throw ClassCastException for a value of another type.
        if (!Parcelable.class.isAssignableFrom(Product.class) && !Serializable.class.isAssignableFrom(Product.class)) {
            throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Product product = (Product) bundle.get("product");
        prayerInputFragmentArgs.arguments.put("product", product);
        if (!bundle.containsKey("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        String source = bundle.getString("source");
        prayerInputFragmentArgs.arguments.put("source", source);
        return prayerInputFragmentArgs;
    }

    /**
     * Same required-key order as fromBundle, without the class loader step or the Product type
     * check.
     */
    public static PrayerInputFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        PrayerInputFragmentArgs prayerInputFragmentArgs = new PrayerInputFragmentArgs();
        if (!savedStateHandle.contains("product")) {
            throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
        }
        Product product = (Product) savedStateHandle.get("product");
        prayerInputFragmentArgs.arguments.put("product", product);
        if (!savedStateHandle.contains("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        String source = (String) savedStateHandle.get("source");
        prayerInputFragmentArgs.arguments.put("source", source);
        return prayerInputFragmentArgs;
    }

    /**
     * Equal when both key presences and both values match. Every instance made here holds both
     * keys, so in practice only the values decide; product is compared with Product.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrayerInputFragmentArgs prayerInputFragmentArgs = (PrayerInputFragmentArgs) obj;
        if (this.arguments.containsKey("product") != prayerInputFragmentArgs.arguments.containsKey("product")) {
            return false;
        }
        if (getProduct() == null ? prayerInputFragmentArgs.getProduct() != null : !getProduct().equals(prayerInputFragmentArgs.getProduct())) {
            return false;
        }
        if (this.arguments.containsKey("source") != prayerInputFragmentArgs.arguments.containsKey("source")) {
            return false;
        }
        return getSource() == null ? prayerInputFragmentArgs.getSource() == null : getSource().equals(prayerInputFragmentArgs.getSource());
    }

    public Product getProduct() {
        return (Product) this.arguments.get("product");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    /**
     * Starts at 1 and folds with 31, counting null as 0. With both values null the result is (0 +
     * 31) * 31 + 0 = 961, and a null product with a source hash of h gives 961 + h.
     */
    public int hashCode() {
        return (((getProduct() != null ? getProduct().hashCode() : 0) + 31) * 31) + (getSource() != null ? getSource().hashCode() : 0);
    }

    /**
     * Writes product only if its key is present, which it is for every instance built by this
     * class.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("product")) {
            Product product = (Product) this.arguments.get("product");
            // A null product or a Parcelable Product type goes to putParcelable. A non-Parcelable
            // but Serializable Product goes to putSerializable, and a Product type that is neither
            // throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
                bundle.putParcelable("product", Parcelable.class.cast(product));
            } else {
                if (!Serializable.class.isAssignableFrom(Product.class)) {
                    throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("product", Serializable.class.cast(product));
            }
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        return bundle;
    }

    /**
     * Same key order and Product type choice as toBundle, written into a new SavedStateHandle that
     * fromSavedStateHandle can read back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("product")) {
            Product product = (Product) this.arguments.get("product");
            if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
                savedStateHandle.set("product", Parcelable.class.cast(product));
            } else {
                if (!Serializable.class.isAssignableFrom(Product.class)) {
                    throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                savedStateHandle.set("product", Serializable.class.cast(product));
            }
        }
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        return savedStateHandle;
    }

    public String toString() {
        return "PrayerInputFragmentArgs{product=" + getProduct() + ", source=" + getSource() + "}";
    }

    /**
     * Keeps its own map, and build copies it, so instances built earlier do not change when a
     * setter runs later.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(PrayerInputFragmentArgs prayerInputFragmentArgs) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.putAll(prayerInputFragmentArgs.arguments);
        }

        /**
         * Both arguments are taken up front, so the built object always holds both keys; null
         * values are accepted without any check.
         */
        public Builder(Product product, String source) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.put("product", product);
            map.put("source", source);
        }

        public PrayerInputFragmentArgs build() {
            return new PrayerInputFragmentArgs(this.arguments);
        }

        public Product getProduct() {
            return (Product) this.arguments.get("product");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        /**
         * Overwrites product and returns this for chaining. The reference is stored, not copied,
         * so built instances share it.
         */
        public Builder setProduct(Product product) {
            this.arguments.put("product", product);
            return this;
        }

        public Builder setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }
    }
}
