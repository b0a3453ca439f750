/*
 * Concrete TransactionItem subclass that adds no fields or methods.
 */
package app.mandir.experiment;

public final class TransactionSummaryItem extends TransactionItem {}
