/*
 * Three update outcomes: not applied, applied immediately, or applied for the next run.
 */
package app.util5;

public enum UpdateResultStatus {
    NOT_APPLIED,APPLIED_IMMEDIATELY, APPLIED_FOR_NEXT_RUN
}
