/*
 * Builds a new DarshanPagingSource on every invoke from the owner's darshanApi and the seven
 * captured values, passed in constructor order. Because darshanApi is read at call time, each
 * source uses whatever the owner holds when it is built, not when the factory was made.
 */
package app.darshan;

import app.flow10.DarshanPagingSource;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SessionFactory implements Function0 {
    public final DarshanPagingRepository owner;
    public final String name;
    public final List optionalFlag;
    public final int count;

    public final Function2 callback;

    public final boolean enabled;
    public final boolean visible;
    /**
     * The only nullable flag here. It is passed through unchanged as the last source argument.
     */
    public final Boolean extraFlag;

    public SessionFactory(DarshanPagingRepository owner, String name, List optionalFlag, int count, Function2 callback, boolean enabled, boolean visible, Boolean extraFlag) {
        this.owner = owner;
        this.name = name;
        this.optionalFlag = optionalFlag;
        this.count = count;
        this.callback = callback;
        this.enabled = enabled;
        this.visible = visible;
        this.extraFlag = extraFlag;
    }

    @Override
    public final Object invoke() {

        return new DarshanPagingSource(this.owner.darshanApi, this.name, this.optionalFlag, this.count, this.callback, this.enabled, this.visible, this.extraFlag);
    }
}
