/*
 * Builds the sealed-class serializer for PaymentGatewayDetails and registers three subclasses with
 * their own companion serializers. A new serializer object is created on every call.
 */
package app.payment;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import org.jetbrains.annotations.NotNull;

public final class PaymentGatewayDetailsCompanion
{
  public static final PaymentGatewayDetailsCompanion INSTANCE = new PaymentGatewayDetailsCompanion();
  
  @NotNull
  public final KSerializer serializer()
  {
    KClass localKClass = Reflection.getOrCreateKotlinClass(PaymentGatewayDetails.class);
    // The class array and the serializer array are parallel: entry i of one must match entry i of
    // the other, so add or reorder subtypes in both together.
    KClass[] kClasses = new KClass[3];
    kClasses[0] = Reflection.getOrCreateKotlinClass(PhonePe.class);
    kClasses[1] = Reflection.getOrCreateKotlinClass(RazorpayOrder.class);
    kClasses[2] = Reflection.getOrCreateKotlinClass(Xpay.class);
    KSerializer[] serializers = new KSerializer[3];
    serializers[0] = PhonePe.Companion.serializer();
    serializers[1] = RazorpayOrder.Companion.serializer();
    serializers[2] = Xpay.Companion.serializer();
    return new SealedClassSerializer("com.fennevia.features.payment.data.PaymentGatewayDetails", localKClass, kClasses, serializers, new Annotation[0]);
  }
}
