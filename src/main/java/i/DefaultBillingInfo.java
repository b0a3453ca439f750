/*
 * Provides two distinct shared instances of this BillingInfo subtype as constants.
 */
package i;

public final class DefaultBillingInfo extends BillingInfo {
    public static final DefaultBillingInfo FIRST = new DefaultBillingInfo();
    public static final DefaultBillingInfo SECOND = new DefaultBillingInfo();
}
