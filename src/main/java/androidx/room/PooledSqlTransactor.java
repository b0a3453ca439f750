/*
 * Adds to PooledSqlConnection a method taking a TransactionType, a two-argument block and a
 * SuspendLambda, and one returning Boolean.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface PooledSqlTransactor extends PooledSqlConnection {
   Object a(TransactionType type, Function2 block, SuspendLambda continuation);

   Boolean b(Continuation continuation);
}
