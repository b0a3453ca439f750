/*
 * Declares an empty companion holder that ClaimStatus.Companion refers to.
 */
package mandir.network.response;

public final class ClaimStatusCompanion {
}
