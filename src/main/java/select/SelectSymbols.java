/*
 * Five distinct CodecTag instances created once at class load, each labelled with its field name
 * and built with the same 0 and false arguments; as separate objects, they stay distinguishable by
 * reference.
 */
package select;

import app.threadcontext.CodecTag;

public abstract class SelectSymbols
{
    public static final CodecTag NO_RESULT;
    public static final CodecTag PARAM_CLAUSE_0;
    public static final CodecTag STATE_CANCELLED;
    public static final CodecTag STATE_COMPLETED;
    public static final CodecTag STATE_REG;

    static {
        STATE_REG = new CodecTag("STATE_REG", 0, false);
        STATE_COMPLETED = new CodecTag("STATE_COMPLETED", 0, false);
        STATE_CANCELLED = new CodecTag("STATE_CANCELLED", 0, false);
        NO_RESULT = new CodecTag("NO_RESULT", 0, false);
        PARAM_CLAUSE_0 = new CodecTag("PARAM_CLAUSE_0", 0, false);
    }
}
