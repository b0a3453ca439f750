/*
 * Mutable pair of a store and an associated value, both null until assigned.
 */
package app.lifecycle3;

import androidx.lifecycle.o1_2;

public final class ViewModelHolder {
    public o1_2 store;
    public Object value;
}
