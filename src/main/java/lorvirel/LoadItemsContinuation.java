/*
 * Resume state for the view model's prefillPhoneFields suspend call. It keeps the list and map
 * locals across a suspension. On resume it stores the incoming value and calls prefillPhoneFields
 * again with null arguments and itself, so that call picks up from the saved label and fields.
 */
package lorvirel;

import java.util.List;
import java.util.Map;

public final class LoadItemsContinuation extends a80.c_2 {
    public List items;
    public Map cache;
    public Object result;
    public int label;
    public final LorviRelViewModel owner;

    public LoadItemsContinuation(LorviRelViewModel lorviRelViewModel, a80.c_2 continuation) {
        super(continuation);
        this.owner = lorviRelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return LorviRelViewModel.prefillPhoneFields(this.owner, null, null, this);
    }
}
