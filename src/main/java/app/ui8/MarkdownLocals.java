/*
 * Holds static holders for markdown rendering values. Each is built once around a ProviderFactory
 * or t00.a_2 whose invoke supplies the value, and e3_2 and i_2.o wrap them in two different holder
 * types.
 */
package app.ui8;

import app.compose4.c0_2;
import app.compose4.e3_2;
import app.compose4.i_2;

public abstract class MarkdownLocals {

    public static final e3_2 localMarkdownState = new e3_2(new t00.a_2(28));

    public static final e3_2 localMarkdownExtras = new e3_2(new ProviderFactory(5));

    /**
     * ProviderFactory cases 4, 6, 7, 8, 9 and 10 throw IllegalStateException. So this holder, and
     * the ones for colors, typography, padding, dimens and animations, get no usable value from
     * their own factory.
     */
    public static final e3_2 localReferenceLinkHandler = new e3_2(new ProviderFactory(6));

    public static final c0_2 localMarkdownColors = i_2.o(new ProviderFactory(7));

    public static final c0_2 localMarkdownTypography = i_2.o(new ProviderFactory(8));

    public static final e3_2 localPadding = new e3_2(new ProviderFactory(9));

    public static final c0_2 localMarkdownDimens = i_2.o(new ProviderFactory(10));

    public static final e3_2 localMarkdownFallback = new e3_2(new t00.a_2(29));

    public static final e3_2 localDefaultState = new e3_2(new ProviderFactory(0));

    public static final c0_2 localComposeHost = i_2.o(new ProviderFactory(1));

    public static final c0_2 localRemoteScope = i_2.o(new ProviderFactory(2));

    public static final c0_2 localModifier = i_2.o(new ProviderFactory(3));

    public static final c0_2 localMarkdownAnimations = i_2.o(new ProviderFactory(4));
}
