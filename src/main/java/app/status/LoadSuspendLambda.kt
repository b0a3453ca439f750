/*
 * Implements a three-argument suspend function as a resumable state machine. invoke builds a fresh
 * instance from the captured values, stores the call arguments in its fields and starts
 * invokeSuspend, whose label says where to continue after a suspension. Kind 0 saves a capture
 * layer as an image and shares the path. Kind 1 executes a request through the scope's sender and
 * validates the response. Kind 2 runs the proceed step inside a child job tied to the client's
 * job. Any other kind, built as kind 3, wraps a sender in a SenderScope and delegates to a
 * captured block. The fields take a different meaning per kind.
 */
package app.status

import io.ktor.client.call.HttpClientCall
import io.ktor.client.HttpClient
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import app.functions.TriFunction
import app.graphics.CaptureLayer
import kotlinx.coroutines.ChildJob
import app.jobs.CompletedWithError
import app.jobs.JobKeys
import app.pipeline.JobCompletionHandler
import app.pipeline.RequestSender
import app.pipeline.ResponseValidators
import io.ktor.client.request.HttpRequestBuilder
import app.results.ResultChecks
import io.ktor.client.plugins.api.ClientPlugin
import app.send.SenderScope
import app.ui6.ShareHelper
import app.sharing.ShareImages
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

/** Three-argument suspend block; [kind] selects the work and [label] is the resume point. */
class LoadSuspendLambda : SuspendLambda, TriFunction {

    /**
     * 0 on the first run, 1 after the first suspension point, and 2 only in kind 1 after
     * validation. A label that a kind does not handle throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the capture layer in kind 0 before its first step, the call across validation in kind
     * 1, the child job in kind 2 and the sender in kind 3.
     */
    @JvmField
    var state: Any? = null

    @JvmField
    val kind: Int

    /**
     * Holds the widget in kind 0, the request in kind 1, the proceed function in kind 2 and the
     * block in kind 3. captured holds the text, validator list, ClientPlugin or HttpClient, in
     * that same kind order.
     */
    @JvmField
    var secondArg: Any? = null

    @JvmField
    val captured: Any?

    @JvmField
    var firstArg: Any? = null

    constructor(block: TriFunction, client: HttpClient, continuation: Continuation<Any?>) : super(3, continuation) {
        kind = 3
        secondArg = block
        captured = client
    }

    /**
     * Each call builds a new instance, so this instance acts only as a template, and its fields
     * are not changed here. The result is whatever the first step returns, possibly
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {

            0 -> {
                val layer = p1 as CaptureLayer?
                val continuation = p3 as Continuation<Any?>
                // p2 is ignored here. The share helper, widget and text come from this instance's
                // fields.
                val lambda = LoadSuspendLambda(firstArg as ShareHelper, secondArg as StatusWidget, captured as String, continuation)
                lambda.state = layer
                lambda.invokeSuspend(Unit)
            }

            1 -> {
                val scope = p1 as SenderScope?
                val request = p2 as HttpRequestBuilder?
                val continuation = p3 as Continuation<Any?>
                val lambda = LoadSuspendLambda(captured as List<*>, continuation, 1)
                lambda.firstArg = scope
                lambda.secondArg = request
                lambda.invokeSuspend(Unit)
            }

            2 -> {
                val request = p1 as HttpRequestBuilder?
                val proceed = p2 as Function1<Continuation<Any?>, Any?>?
                val continuation = p3 as Continuation<Any?>
                val lambda = LoadSuspendLambda(captured as ClientPlugin, continuation, 2)
                lambda.firstArg = request
                lambda.secondArg = proceed
                lambda.invokeSuspend(Unit)
            }

            else -> {
                val sender = p1 as RequestSender?
                val request = p2 as HttpRequestBuilder?
                val continuation = p3 as Continuation<Any?>
                val lambda = LoadSuspendLambda(secondArg as TriFunction, captured as HttpClient, continuation)
                lambda.state = sender
                lambda.firstArg = request
                lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val captured = this.captured
        return when (kind) {

            0 -> {
                val layer = state as CaptureLayer?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        // state is cleared and the layer is kept only in a local. label is set
                        // before the call, so if saveImage suspends, the resume lands in branch 1
                        // with the saved path as the result.
                        state = null
                        label = 1
                        outcome = ShareImages.saveImage(layer, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null path shares nothing and yields false. Otherwise the path is shared with
                // text built from the widget and the captured string, and the result is true.
                val path = outcome as String?
                if (path != null) {
                    (firstArg as ShareHelper).share(path, StatusComposables.shareText(secondArg as StatusWidget, captured as String), null)
                }
                path != null
            }

            1 -> {
                val scope = firstArg as SenderScope?
                val request = secondArg as HttpRequestBuilder?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        firstArg = null
                        secondArg = null
                        label = 1
                        // A null scope throws NullPointerException here, after firstArg and
                        // secondArg have already been cleared.
                        outcome = scope!!.sender.execute(request, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    2 -> {
                        val call = state as HttpClientCall
                        ResultChecks.throwOnFailure(outcome)
                        return call
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val call = outcome as HttpClientCall
                val validators = captured as List<*>
                val response = call.response
                firstArg = null
                secondArg = null
                // The call is saved in state before validation. If validation suspends, label 2
                // returns the same call on resume, and the validator's own result is never used.
                state = call
                label = 2
                if (ResponseValidators.validate(validators, response, this) === suspended) {
                    return suspended
                }
                call
            }

            2 -> {
                val request = firstArg as HttpRequestBuilder?
                val proceed = secondArg as Function1<Continuation<Any?>, Any?>?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val job: ChildJob
                var failure: Throwable? = null
                if (label == 0) {
                    ResultChecks.throwOnFailure(outcome)
                    // The request runs in a child job bound to the client's job in both directions
                    job = ChildJob(request!!.executionJob)
                    val element = (captured as ClientPlugin).client.coroutineContext.get(JobKeys.KEY)!!
                    val clientJob = element as Job
                    val handle = clientJob.invokeOnCompletion(JobCompletionHandler(job, 1))
                    job.invokeOnCompletion(JobCompletionHandler(handle, 2))
                    try {
                        // The request's execution job is replaced by the child job before proceed
                        // runs, so proceed sees the child job on the request.
                        request.executionJob = job
                        firstArg = null
                        secondArg = null
                        state = job
                        label = 1
                        if (proceed!!.invoke(this) === suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        failure = error
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = state as ChildJob
                    try {
                        ResultChecks.throwOnFailure(outcome)
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                // On failure, the job is first made completing with CompletedWithError and the
                // failure is rethrown, while complete still runs from finally. On success,
                // complete runs and the result is Unit.
                if (failure != null) {
                    try {
                        job.makeCompleting(CompletedWithError(failure, false))
                        throw failure
                    } finally {
                        job.complete()
                    }
                }
                job.complete()
                Unit
            }

            else -> {
                val sender = state as RequestSender?
                val request = firstArg as HttpRequestBuilder?
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        val block = secondArg as TriFunction
                        // The scope pairs the sender with the client's coroutine context. state
                        // and firstArg are cleared before the block runs.
                        val scope = SenderScope(sender, (captured as HttpClient).coroutineContext)
                        state = null
                        firstArg = null
                        label = 1
                        outcome = block.invoke(scope, request, this)
                        if (outcome === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The result is either the block's return value or COROUTINE_SUSPENDED. In the
                // suspended case, the resume enters label 1 and returns the checked resume value.
                outcome
            }
        }
    }

    /**
     * Used by invoke for kinds 1 and 2. Only kind and captured are set here; the call arguments
     * are assigned after construction.
     */
    constructor(captured: Any?, continuation: Continuation<Any?>, kind: Int) : super(3, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * Fixes kind 0. The share helper and widget go in the argument fields, and the share text goes
     * in captured.
     */
    constructor(shareHelper: ShareHelper, widget: StatusWidget, text: String, continuation: Continuation<Any?>) : super(3, continuation) {
        kind = 0
        firstArg = shareHelper
        secondArg = widget
        captured = text
    }

}
