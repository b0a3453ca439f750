/*
 * Exposes value, a Kotlin Lazy whose content ProviderLambda(5) computes on first access.
 */
package app.constants;

import app.batch.ProviderLambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class IntTagHolder5 {

   public static final Lazy value;
       static {
           value = LazyKt.lazy(new ProviderLambda(5));
       } 
}
