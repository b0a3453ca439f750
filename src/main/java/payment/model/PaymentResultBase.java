/*
 * Empty abstract type that can serve only as a common supertype.
 */
package payment.model;

public abstract class PaymentResultBase {}
