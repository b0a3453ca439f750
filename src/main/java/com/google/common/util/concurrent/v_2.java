/*
 * Supplies two operations for its superclass: h applies the function object, cast to Mapper, to an
 * input, and i stores a value through set.
 */
package com.google.common.util.concurrent;

import function.Mapper;

public final class v_2 extends w_2 {
    @Override
    public final Object h(Object function, Object input) {
        // A function object that is not a Mapper throws ClassCastException here.
        return ((Mapper) function).apply(input);
    }

    @Override
    public final void i(Object value) {
        set(value);
    }

    public v_2(ListenableFuture future, Object function) {
        super(future, function);
    }
}
