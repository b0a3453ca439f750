/*
 * Marks gateway detail types as serializable and exposes the shared companion that builds their
 * serializer.
 */
package app.payment;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public abstract interface PaymentGatewayDetails
{
  @NotNull
  public static final PaymentGatewayDetailsCompanion Companion = PaymentGatewayDetailsCompanion.INSTANCE;
}
