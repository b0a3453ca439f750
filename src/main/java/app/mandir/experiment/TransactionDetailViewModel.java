/*
 * Builds the observable state for one transaction from the shared repository in
 * AppScreensKt.sharedLogger. That field must be set before construction, or the constructor throws
 * IllegalStateException. The transaction is observed four separate times: once combined with the
 * loading flag, twice mapped through h1_2.a into request and response views, and once kept as is.
 * The response view is then combined with the loading flag again.
 */
package app.mandir.experiment;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.k0_2;

import combine.CombineFunction;

import app.ui.MessageHandler;

import engine.factory.AppScreensKt;

import livedata.LiveDataUtils;

import mapping.MapFunction;

public final class TransactionDetailViewModel extends i1_2 {

    public final k0_2 isLoadingState = new k0_2(Boolean.FALSE);

    /**
     * The same object as isLoadingState, so both names refer to one loading flag, which starts as
     * FALSE.
     */
    public final k0_2 loadingState = isLoadingState;

    public final j0_2 transaction;

    public final j0_2 request;

    public final j0_2 response;

    public final j0_2 transactionData;

    public final j0_2 formattedResponse;

    public TransactionDetailViewModel(long transactionId) {
        MessageHandler repository = AppScreensKt.sharedLogger;
        if (repository == null) {
            throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
        }
        transaction = LiveDataUtils.combine(repository.observeTransaction(transactionId), loadingState, new CombineFunction(21));
        // The shared field is read and null-checked again before each use instead of being cached
        // from the first read.
        repository = AppScreensKt.sharedLogger;
        if (repository == null) {
            throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
        }
        request = h1_2.a(repository.observeTransaction(transactionId), new MapFunction(9));
        repository = AppScreensKt.sharedLogger;
        if (repository == null) {
            throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
        }
        response = h1_2.a(repository.observeTransaction(transactionId), new MapFunction(10));
        repository = AppScreensKt.sharedLogger;
        if (repository == null) {
            throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
        }
        transactionData = repository.observeTransaction(transactionId);
        // Must come after the response assignment, because it reads that field.
        formattedResponse = LiveDataUtils.combine(response, loadingState, new CombineFunction(22));
    }

}
