/*
 * Visibility record carrying a visibility string. The class is open, and format reads getType()
 * rather than the field, so a subclass that overrides getType changes the ordinal written to the
 * output.
 */
package app.metrics.events;

import app.auth.otp.LoginUtils;
import app.screen.ScreenMetadata;
import app.state.EventType;

public class VisibilityEvent
extends LambdaFactoryG {
    public final EventType type;
    public final String visibility;

    public VisibilityEvent(long l, ScreenMetadata screenMetadata, String string) {
        super(l, screenMetadata);
        this.visibility = string;
        this.type = EventType.Visibility;
    }

    @Override
    public EventType getType() {
        return this.type;
    }

    @Override
    public String format(long l) {
        StringBuilder builder = new StringBuilder("[").append(this.timestamp - l).append(",").append(this.getType().getCustomOrdinal()).append(",\"");
        // The builder holds "[timestamp - l,ordinal," plus an opening quote;
        // LoginUtils.appendToBuilder receives the visibility text and the closing quote and
        // bracket.
        return LoginUtils.appendToBuilder(this.visibility, "\"]", builder);
    }
}
