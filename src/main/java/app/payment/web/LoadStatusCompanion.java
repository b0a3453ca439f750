/*
 * Companion holder exposed as LoadStatus.Companion. It declares no members.
 */
package app.payment.web;

public final class LoadStatusCompanion {
}
