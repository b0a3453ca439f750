package app.actions;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.profile2.ProfileComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda taking three strings and a close callback: mode 0 shows the Lanvomex info
 * bottom sheet, any other value shows the profile share section. The fifth constructor int is
 * discarded.
 */
public final class PrefAction implements Function2 {
    public final String $description;
    public final String $name;
    public final Function0 $onClose;
    public final int mode;
    public final String $details;

    public PrefAction(String str, String str2, String str3, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.$name = str;
        this.$description = str2;
        this.$details = str3;
        this.$onClose = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked here; its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.mode) {
            case 0:
                int flags = ComposeUtils.changedFlags(1);
                LanvomexComponents.LanvomexInfoBottomSheet(this.$name, this.$description, this.$details, this.$onClose, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = ComposeUtils.changedFlags(1);
                ProfileComposablesKt.ShareSection(this.$name, this.$description, this.$details, this.$onClose, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
