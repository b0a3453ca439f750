/*
 * Captures every argument of one call to qb.a_2.a, plus three flag words, so that the call can be
 * replayed later through the Function2 interface. The constructor only stores values. invoke takes
 * the Composer from its first argument, rebuilds the three flag words, and passes everything on in
 * constructor order. Each invoke returns Unit, so nothing from the replayed call reaches the
 * caller.
 */
package app.ui8;

import f3.r_2;

import j80.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import w7.z0_2;

import app.markdown.g;
import app.markdown.h;
import app.markdown.i_2;
import app.markdown.n_2;
import app.markdown.p_2;

public final class ChatMarkdownContent implements Function2 {

    /**
     * All fields are final and only invoke reads them, so one instance always replays the same
     * arguments; to change one, build a new instance.
     */
    public final String $markdown;
    public final zz.d_2 $markdownState;
    public final i_2 $animations;
    public final r_2 $fontRenderer;
    public final h $linkHandler;
    public final zz.e_2 $colorSet;
    public final o1.c_2 $typography;
    public final z0_2 $paddingSet;
    public final n_2 $dimensSet;
    public final zz.b_2 $imageLoader;
    public final zz.f_2 $textStyler;
    public final g $scope;
    public final uz.d_2 $theme;
    public final zz.a_2 $rules;
    public final p_2 $options;
    public final boolean $isDarkThemeResolved;
    public final boolean $isRtl;
    public final l_2 $onLink;
    public final j80.n_2 $content;
    public final l_2 $onImage;
    /**
     * These are bit flags for the replayed call. invoke forces bit 0 of $$changed on, while
     * $$changed1 and $$default go to r2.i_2.N as stored.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ChatMarkdownContent(String markdown, zz.d_2 markdownState, i_2 animations, r_2 fontRenderer, h linkHandler, zz.e_2 colorSet, o1.c_2 typography, z0_2 paddingSet, n_2 dimensSet, zz.b_2 imageLoader, zz.f_2 textStyler, g scope, uz.d_2 theme, zz.a_2 rules, p_2 options, boolean isDarkThemeResolved, boolean isRtl, l_2 onLink, j80.n_2 content, l_2 onImage, int changed, int changed1, int defaultFlags) {
        this.$markdown = markdown;
        this.$markdownState = markdownState;
        this.$animations = animations;
        this.$fontRenderer = fontRenderer;
        this.$linkHandler = linkHandler;
        this.$colorSet = colorSet;
        this.$typography = typography;
        this.$paddingSet = paddingSet;
        this.$dimensSet = dimensSet;
        this.$imageLoader = imageLoader;
        this.$textStyler = textStyler;
        this.$scope = scope;
        this.$theme = theme;
        this.$rules = rules;
        this.$options = options;
        this.$isDarkThemeResolved = isDarkThemeResolved;
        this.$isRtl = isRtl;
        this.$onLink = onLink;
        this.$content = content;
        this.$onImage = onImage;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is a Composer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only cast and null-checked above and never read. Here bit 0 of
        // $$changed is set before r2.i_2.N, e.g. a stored 6 (binary 110) becomes 7 (binary 111).
        int changed = r2.i_2.N(this.$$changed | 1);
        int changed1 = r2.i_2.N(this.$$changed1);
        int defaultFlags = r2.i_2.N(this.$$default);
        // The Composer is inserted after $onImage and before the three flag words. A change to
        // qb.a_2.a's parameter list must be mirrored in both the field list and this call.
        qb.a_2.a(this.$markdown, this.$markdownState, this.$animations, this.$fontRenderer, this.$linkHandler, this.$colorSet, this.$typography, this.$paddingSet, this.$dimensSet, this.$imageLoader, this.$textStyler, this.$scope, this.$theme, this.$rules, this.$options, this.$isDarkThemeResolved, this.$isRtl, this.$onLink, this.$content, this.$onImage, composer, changed, changed1, defaultFlags);
        return Unit.INSTANCE;
    }
}
