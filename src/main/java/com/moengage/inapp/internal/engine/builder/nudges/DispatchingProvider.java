/*
 * Lazily produces one value from a stored target and two ints, and kind decides which call runs
 * when invoke() is called. Kinds 0 to 2 hand the target and both numbers to a static method of the
 * matching class. Kind 3 sends a ping over an HTTP/2 connection, and every other kind goes to the
 * template helper. The target must be of the type its kind expects, or the cast throws
 * ClassCastException.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.core.internal.storage.database.DatabaseHelper;
import com.moengage.pushbase.activities.PushClickDialogTracker;
import com.moengage.richnotification.internal.builder.TemplateHelper;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Supplier shared by several owners taking a pair of numbers; kind selects the target type.
public final class DispatchingProvider implements Function0 {
    /**
     * Fixed at construction; any value other than 0 to 3, such as 7, takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final int first;
    public final int second;

    public DispatchingProvider(final Object target, final int first, final int second, final int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return VideoNudgeBuilder.videoSizeChangedMessage((VideoNudgeBuilder) this.target, this.first, this.second);
            }
            case 1: {
                return DatabaseHelper.versionChangeMessage((DatabaseHelper) this.target, this.first, this.second);
            }
            case 2: {
                return PushClickDialogTracker.selectionMessage((PushClickDialogTracker) this.target, this.first, this.second);
            }
            case 3: {
                final Http2Connection http2Connection = (Http2Connection) this.target;
                final int first = this.first;
                final int second = this.second;
                // A failed ping write closes the connection with PROTOCOL_ERROR for both codes and
                // the IOException as cause; the exception is not rethrown.
                try {
                    http2Connection.writer.ping(first, second, true);
                } catch (IOException cause) {
                    final ErrorCode protocolError = ErrorCode.PROTOCOL_ERROR;
                    http2Connection.close(protocolError, protocolError, cause);
                }
                // Unit is returned whether or not the write succeeded.
                return Unit.INSTANCE;
            }
            default: {
                return TemplateHelper.templateSizeMessage((TemplateHelper) this.target, this.first, this.second);
            }
        }
    }
}
