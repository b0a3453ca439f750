/*
 * Defines named key identifiers as packed long values, plus a small wrapper type around one such
 * value. The static block runs once at class load and builds each constant through
 * KeyEventUtils.fromKeyCode. That call shifts the Android key code into the upper 32 bits and
 * reads UNSPECIFIED for the lower bits. KeyEventUtils.fromEvent builds values in the same format
 * from a KeyEvent, so incoming events can be compared against these constants with sameCode or ==.
 */
package app.keys;

import app.auth.otp.LoginUtils;

public final class KeyCode {
    /**
     * Zero, and reused as the lower 32 bits of every packed value, so those bits are zero in each
     * constant here.
     */
    public static final int UNSPECIFIED;
    /**
     * Android key code 4 packed: 4 << 32 = 17179869184.
     */
    public static final long BACK;
    public static final long KEY_260;
    public static final long KEY_261;
    /**
     * DPAD_UP through DPAD_CENTER hold codes 19 to 23 in order, so each differs from the next by 1
     * << 32.
     */
    public static final long DPAD_UP;
    public static final long DPAD_DOWN;
    public static final long DPAD_LEFT;
    public static final long DPAD_RIGHT;
    public static final long DPAD_CENTER;
    /**
     * Letter constants follow consecutive codes from 29 for A, which gives C 31, H 36, V 50, and X
     * to Z 52 to 54.
     */
    public static final long A;
    public static final long C;
    public static final long H;
    public static final long V;
    public static final long X;
    public static final long Y;
    public static final long Z;
    /**
     * TAB and SPACE are the adjacent codes 61 and 62.
     */
    public static final long TAB;
    public static final long SPACE;
    /**
     * ENTER is code 66, packed to 283467841536. NUMPAD_ENTER uses the separate code 160, so the
     * two never compare equal.
     */
    public static final long ENTER;
    public static final long DEL;
    /**
     * Built from 112, while ESCAPE uses 111 even though it is assigned after this one; the
     * argument, not the statement order, fixes each value.
     */
    public static final long FORWARD_DEL;
    public static final long ESCAPE;
    /**
     * MOVE_HOME, MOVE_END and INSERT take the consecutive codes 122, 123 and 124.
     */
    public static final long MOVE_HOME;
    public static final long MOVE_END;
    public static final long INSERT;
    public static final long KEY_277;
    public static final long KEY_278;
    public static final long KEY_279;
    public static final long KEY_73;
    /**
     * PAGE_UP and PAGE_DOWN pack codes 92 and 93.
     */
    public static final long PAGE_UP;
    public static final long PAGE_DOWN;
    public static final long NUMPAD_ENTER;
    /**
     * The packed key value; equality and hashing look only at this field.
     */
    public final long code;

    public KeyCode(long n) {
        this.code = n;
    }

    /**
     * Compares two raw packed longs directly, so it works on the constants above without wrapping
     * them in KeyCode objects.
     */
    public static final boolean sameCode(long n, long n2) {
        if (n == n2) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object object) {
        // There is no this == object shortcut, but comparing the field gives the same answer. Null
        // and objects of other types fail instanceof and return false.
        if (object instanceof KeyCode) {
            if (code == ((KeyCode) object).code) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low halves, so a packed value with zero low bits hashes
        // to the key code itself: BACK hashes to 4.
        return Long.hashCode(code);
    }

    @Override
    public final String toString() {
        // Formatting is delegated to LoginUtils.appendLong with the prefix and the stored code.
        return LoginUtils.appendLong(code, "Key code: ");
    }

    static {
        // UNSPECIFIED is assigned before any fromKeyCode call, because each of those calls reads
        // it for the low 32 bits.
        UNSPECIFIED = 0;
        KeyEventUtils.fromKeyCode(UNSPECIFIED);
        KeyEventUtils.fromKeyCode(1);
        KeyEventUtils.fromKeyCode(2);
        KeyEventUtils.fromKeyCode(3);
        BACK = KeyEventUtils.fromKeyCode(4);
        KeyEventUtils.fromKeyCode(259);
        KEY_260 = KeyEventUtils.fromKeyCode(260);
        KEY_261 = KeyEventUtils.fromKeyCode(261);
        LoginUtils.validateAll(262, 263, 280, 281, 282);
        KeyEventUtils.fromKeyCode(283);
        KeyEventUtils.fromKeyCode(5);
        KeyEventUtils.fromKeyCode(6);
        DPAD_UP = KeyEventUtils.fromKeyCode(19);
        DPAD_DOWN = KeyEventUtils.fromKeyCode(20);
        DPAD_LEFT = KeyEventUtils.fromKeyCode(21);
        DPAD_RIGHT = KeyEventUtils.fromKeyCode(22);
        DPAD_CENTER = KeyEventUtils.fromKeyCode(23);
        LoginUtils.validateAll(268, 269, 270, 271, 24);
        LoginUtils.validateAll(25, 26, 27, 28, 7);
        LoginUtils.validateAll(8, 9, 10, 11, 12);
        LoginUtils.validateAll(13, 14, 15, 16, 81);
        KeyEventUtils.fromKeyCode(69);
        KeyEventUtils.fromKeyCode(17);
        KeyEventUtils.fromKeyCode(70);
        KeyEventUtils.fromKeyCode(18);
        A = KeyEventUtils.fromKeyCode(29);
        KeyEventUtils.fromKeyCode(30);
        C = KeyEventUtils.fromKeyCode(31);
        KeyEventUtils.fromKeyCode(32);
        KeyEventUtils.fromKeyCode(33);
        KeyEventUtils.fromKeyCode(34);
        KeyEventUtils.fromKeyCode(35);
        H = KeyEventUtils.fromKeyCode(36);
        LoginUtils.validateAll(37, 38, 39, 40, 41);
        LoginUtils.validateAll(42, 43, 44, 45, 46);
        KeyEventUtils.fromKeyCode(47);
        KeyEventUtils.fromKeyCode(48);
        KeyEventUtils.fromKeyCode(49);
        V = KeyEventUtils.fromKeyCode(50);
        KeyEventUtils.fromKeyCode(51);
        X = KeyEventUtils.fromKeyCode(52);
        Y = KeyEventUtils.fromKeyCode(53);
        Z = KeyEventUtils.fromKeyCode(54);
        LoginUtils.validateAll(55, 56, 57, 58, 59);
        KeyEventUtils.fromKeyCode(60);
        TAB = KeyEventUtils.fromKeyCode(61);
        SPACE = KeyEventUtils.fromKeyCode(62);
        KeyEventUtils.fromKeyCode(63);
        KeyEventUtils.fromKeyCode(64);
        KeyEventUtils.fromKeyCode(65);
        ENTER = KeyEventUtils.fromKeyCode(66);
        DEL = KeyEventUtils.fromKeyCode(67);
        FORWARD_DEL = KeyEventUtils.fromKeyCode(112);
        ESCAPE = KeyEventUtils.fromKeyCode(111);
        LoginUtils.validateAll(113, 114, 115, 116, 117);
        KeyEventUtils.fromKeyCode(118);
        KeyEventUtils.fromKeyCode(119);
        KeyEventUtils.fromKeyCode(120);
        KeyEventUtils.fromKeyCode(121);
        MOVE_HOME = KeyEventUtils.fromKeyCode(122);
        MOVE_END = KeyEventUtils.fromKeyCode(123);
        INSERT = KeyEventUtils.fromKeyCode(124);
        KEY_277 = KeyEventUtils.fromKeyCode(277);
        KEY_278 = KeyEventUtils.fromKeyCode(278);
        KEY_279 = KeyEventUtils.fromKeyCode(279);
        KeyEventUtils.fromKeyCode(68);
        KeyEventUtils.fromKeyCode(71);
        KeyEventUtils.fromKeyCode(72);
        KeyEventUtils.fromKeyCode(76);
        KEY_73 = KeyEventUtils.fromKeyCode(73);
        LoginUtils.validateAll(74, 75, 77, 78, 79);
        KeyEventUtils.fromKeyCode(80);
        KeyEventUtils.fromKeyCode(82);
        KeyEventUtils.fromKeyCode(83);
        KeyEventUtils.fromKeyCode(84);
        PAGE_UP = KeyEventUtils.fromKeyCode(92);
        PAGE_DOWN = KeyEventUtils.fromKeyCode(93);
        LoginUtils.validateAll(94, 95, 96, 97, 98);
        LoginUtils.validateAll(99, 100, 101, 102, 103);
        LoginUtils.validateAll(104, 105, 106, 107, 108);
        LoginUtils.validateAll(109, 110, 188, 189, 190);
        LoginUtils.validateAll(191, 192, 193, 194, 195);
        LoginUtils.validateAll(196, 197, 198, 199, 200);
        LoginUtils.validateAll(201, 202, 203, 125, 131);
        LoginUtils.validateAll(132, 133, 134, 135, 136);
        LoginUtils.validateAll(137, 138, 139, 140, 141);
        LoginUtils.validateAll(142, 143, 144, 145, 146);
        LoginUtils.validateAll(147, 148, 149, 150, 151);
        LoginUtils.validateAll(152, 153, 154, 155, 156);
        KeyEventUtils.fromKeyCode(157);
        KeyEventUtils.fromKeyCode(158);
        KeyEventUtils.fromKeyCode(159);
        NUMPAD_ENTER = KeyEventUtils.fromKeyCode(160);
        LoginUtils.validateAll(161, 162, 163, 126, 127);
        LoginUtils.validateAll(85, 86, 130, 87, 88);
        LoginUtils.validateAll(89, 90, 128, 222, 129);
        LoginUtils.validateAll(226, 272, 273, 274, 275);
        LoginUtils.validateAll(91, 164, 165, 166, 167);
        LoginUtils.validateAll(168, 169, 170, 171, 172);
        LoginUtils.validateAll(173, 174, 175, 176, 177);
        LoginUtils.validateAll(178, 179, 180, 181, 182);
        LoginUtils.validateAll(183, 184, 185, 186, 187);
        LoginUtils.validateAll(204, 205, 206, 207, 208);
        LoginUtils.validateAll(209, 210, 211, 212, 213);
        LoginUtils.validateAll(214, 215, 216, 217, 218);
        LoginUtils.validateAll(219, 220, 221, 223, 224);
        LoginUtils.validateAll(276, 225, 229, 230, 231);
        LoginUtils.validateAll(232, 233, 234, 235, 236);
        LoginUtils.validateAll(237, 238, 239, 240, 241);
        LoginUtils.validateAll(242, 243, 244, 245, 246);
        LoginUtils.validateAll(247, 248, 249, 250, 251);
        LoginUtils.validateAll(252, 253, 254, 255, 256);
        LoginUtils.validateAll(257, 258, 264, 265, 266);
        LoginUtils.validateAll(267, 284, 285, 286, 287);
        KeyEventUtils.fromKeyCode(288);
    }
}
