/*
 * Abstract ViewModel subclass that declares no members of its own.
 */
package base.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class TransactionListViewModel extends ViewModel {}
