/*
 * Declares an empty abstract base type for payment flows.
 */
package app.payment2;

public abstract class PaymentFlowBase {}
