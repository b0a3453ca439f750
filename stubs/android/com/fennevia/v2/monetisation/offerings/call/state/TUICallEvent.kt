// Stand-in for TUICallKit's TUICallEvent (the calling SDK's UI kit, which the app carries in its call package; the SDK is not served by the registry): the call events the app tells apart.
package com.fennevia.v2.monetisation.offerings.call.state

public class TUICallEvent {
    public enum class Event { USER_LINE_BUSY }
}
