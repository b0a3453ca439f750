/*
 * Replays one of two qb.a_2 calls that share the same fifteen captured values, chosen by kind.
 * Kind 0 treats $state as an m_2 and calls qb.a_2.b; any other kind treats it as a t_2 and calls
 * qb.a_2.c. Both branches take the Composer from the first invoke argument and pass two rebuilt
 * flag words after it. The returned value is always Unit.
 */
package app.ui8;

import f3.r_2;

import j80.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.markdown.g;
import app.markdown.h;
import app.markdown.i_2;
import app.markdown.m_2;
import app.markdown.n_2;
import app.markdown.t_2;

public final class ContentLambda implements Function2 {

    /**
     * Selects the branch in invoke. Only 0 is special, so 1, 2 or a negative value all take the
     * qb.a_2.c path.
     */
    public final int kind;
    /**
     * Typed Object because its real type depends on kind. If it doesn't match, the cast in invoke
     * throws ClassCastException before any call is made.
     */
    public final Object $state;
    public final zz.d_2 $markdownState;
    public final i_2 $animations;
    public final r_2 $fontRenderer;
    public final h $linkHandler;
    public final zz.e_2 $colorSet;
    public final n_2 $typography;
    public final zz.b_2 $paddingSet;
    public final zz.f_2 $dimensSet;
    public final g $imageLoader;
    public final uz.d_2 $theme;
    public final zz.a_2 $rules;
    public final l_2 $content;
    public final j80.n_2 $onImage;
    public final l_2 $onCopy;
    public final int $$changed;
    public final int $$changed1;

    /**
     * kind is the last constructor parameter even though it is stored first, so callers must pass
     * it in last position.
     */
    public ContentLambda(Object state, zz.d_2 markdownState, i_2 animations, r_2 fontRenderer, h linkHandler, zz.e_2 colorSet, n_2 typography, zz.b_2 paddingSet, zz.f_2 dimensSet, g imageLoader, uz.d_2 theme, zz.a_2 rules, l_2 content, j80.n_2 onImage, l_2 onCopy, int changed, int changed1, int kind) {
        this.kind = kind;
        this.$state = state;
        this.$markdownState = markdownState;
        this.$animations = animations;
        this.$fontRenderer = fontRenderer;
        this.$linkHandler = linkHandler;
        this.$colorSet = colorSet;
        this.$typography = typography;
        this.$paddingSet = paddingSet;
        this.$dimensSet = dimensSet;
        this.$imageLoader = imageLoader;
        this.$theme = theme;
        this.$rules = rules;
        this.$content = content;
        this.$onImage = onImage;
        this.$onCopy = onCopy;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                m_2 state = (m_2) this.$state;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 of the first flag word before r2.i_2.N, e.g. a stored 4 becomes 5;
                // $$changed1 is passed on without that change.
                int changed = r2.i_2.N(this.$$changed | 1);
                int changed1 = r2.i_2.N(this.$$changed1);
                // The Composer goes in after $onCopy, followed by the two rebuilt flag words.
                qb.a_2.b(state, this.$markdownState, this.$animations, this.$fontRenderer, this.$linkHandler, this.$colorSet, this.$typography, this.$paddingSet, this.$dimensSet, this.$imageLoader, this.$theme, this.$rules, this.$content, this.$onImage, this.$onCopy, composer, changed, changed1);
                return Unit.INSTANCE;
            }
            // Taken for every kind except 0. The steps match the branch above, but the state is
            // cast to t_2 and the call goes to qb.a_2.c.
            default: {
                t_2 state = (t_2) this.$state;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = r2.i_2.N(this.$$changed | 1);
                int changed1 = r2.i_2.N(this.$$changed1);
                qb.a_2.c(state, this.$markdownState, this.$animations, this.$fontRenderer, this.$linkHandler, this.$colorSet, this.$typography, this.$paddingSet, this.$dimensSet, this.$imageLoader, this.$theme, this.$rules, this.$content, this.$onImage, this.$onCopy, composer, changed, changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
