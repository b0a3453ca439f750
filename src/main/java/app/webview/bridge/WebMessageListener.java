/*
 * Receives messages on a WebMessagePort and passes each one to BackgroundExecutor instead of
 * handling it in the callback. Each message becomes a WebMessageInterpreter that carries the
 * session, the message, the channel and this listener's callbackId. A ClickHandlerFactory built
 * from the session is passed along with it.
 */
package app.webview.bridge;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import executor.BackgroundExecutor;

import pointer.ClickHandlerFactory;

public final class WebMessageListener extends WebMessagePort.WebMessageCallback {

    public final BillTotalSerializer session;
    public final BridgeContext channel;
    /**
     * Set once per listener and copied into every interpreter, so all messages on this port share
     * the same id.
     */
    public final int callbackId;

    public WebMessageListener(BillTotalSerializer session, BridgeContext channel, int callbackId) {
        this.session = session;
        this.channel = channel;
        this.callbackId = callbackId;
    }

    @Override
    public final void onMessage(WebMessagePort port, WebMessage message) {
        BridgeContext channel = this.channel;
        int callbackId = this.callbackId;
        BillTotalSerializer session = this.session;
        BackgroundExecutor.execute(new WebMessageInterpreter(session, message, channel, callbackId), new ClickHandlerFactory(session, 28), null, 10);
    }
}
