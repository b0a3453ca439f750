/*
 * Declares a single method that takes a string, a one-argument block and a continuation, and
 * returns Object.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

public interface PooledSqlConnection {
   Object c(String value, Function1 block, Continuation continuation);
}
