package i1;

public abstract class DeeplinkUrlUtils {
    public static final long UNSPECIFIED;

    // Packed (width, height) pair with both halves set to Integer.MIN_VALUE, marking an unset size.
    static {
        long min = Integer.MIN_VALUE;
        // The mask stops sign extension leaking into the high half; the result is
        // 0x8000000080000000.
        UNSPECIFIED = min & 0xffffffffL | min << 32;
    }

    public static f3.Modifier2 applyAnimation(f3.Modifier2 modifier) {
        long one = 1;
        // Packs (1, 1) as 0x0000000100000001.
        j1.AnimationSpec spec = j1.AnimationSpecs.createSpec(0.0f, 400.0f, new app.constraints.PackedIntSize(one & 0xffffffffL | one << 32), 1);
        return j3.BackgroundHelper.wrap(modifier).then(new OptionListPayload(spec));
    }
}
