package base.viewmodel;

import androidx.lifecycle.i1_2;

/**
 * Abstract base with no members of its own; subclasses supply all state.
 */
public abstract class TransactionListViewModel extends i1_2 {}
