package androidx.room;

import app.state5.Continuation2;

import kotlin.jvm.functions.Function1;

/**
 * Suspending call whose result may arrive later through continuation.
 */
public interface a0_2 {
   Object c(String value, Function1 block, Continuation2 continuation);
}
