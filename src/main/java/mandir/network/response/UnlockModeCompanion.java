package mandir.network.response;

/**
 * Companion for UnlockMode; it carries no members.
 */
public final class UnlockModeCompanion {
}
