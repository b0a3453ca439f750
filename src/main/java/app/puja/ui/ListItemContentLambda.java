/*
 * Renders one element of a captured list, picked by the index argument, with the element type and
 * layout set by classId. A classId of 0 treats elements as Strings shown as a row with a leading
 * box and styled text, 1 as ListEntryPayload handed to another composable, 2 as ReviewGalleryItem
 * shown as a remote image, and any other value as Bitmap shown as an image. Each branch first
 * merges the scope and index into the caller's flag word, then runs its body only when U agrees
 * and calls X otherwise. An element of the wrong type for the classId fails with a
 * ClassCastException at its cast.
 */
package app.puja.ui;

import android.graphics.Bitmap;

import app.theme.PujaColors;

import brush.RemoteImageKt;

import h4.t1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import r1.f2_2;
import r1.h2_2;
import r1.m2;

import androidx.compose.runtime.Composer;
import app.compose4.q1_2;

import puja.payload.ListEntryPayload;
import puja.payload.ReviewGalleryItem;
import puja.payload.ReviewMedia;

import wj.ImagePainters;

public final class ListItemContentLambda implements j80.m_2 {
    public final int classId;
    /**
     * Elements are read with List.get using the index argument, so an index outside 0 to size
     * minus 1 throws IndexOutOfBoundsException before anything is drawn.
     */
    public final List items;

    public ListItemContentLambda(List items, int classId) {
        this.classId = classId;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (classId) {
            case 0:
                {
                    t1.c_2 scope = (t1.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    // Merge the change state of the item scope and index into the caller's flags
                    int dirty;
                    // When both bits in 6 of changed are clear, the result of g(scope) picks 4
                    // (true) or 2 (false) and is ORed into the flags; otherwise changed is kept as
                    // given.
                    if ((changed & 6) == 0) {
                        dirty = (((r2.s_2) composer).g(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Likewise for the index: when the 0x30 bits are clear, the result of e(index)
                    // picks 32 (true) or 16 (false).
                    if ((changed & 0x30) == 0) {
                        dirty |= ((r2.s_2) composer).e(index) ? 32 : 16;
                    }
                    // The mask 0x93 keeps bits 1, 2, 16 and 128, and hasChanges is false only when
                    // they read exactly 146, meaning 2, 16 and 128 are set and bit 1 is clear.
                    // With changed 146, dirty stays 146, so hasChanges is false and forceBit is 0.
                    // With changed 0, g true and e false, dirty is 4 or 16, which is 20; masked,
                    // that gives 16, so hasChanges is true.
                    boolean hasChanges = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    r2.s_2 composerImpl = (r2.s_2) composer;
                    // The body runs only when U(forceBit, hasChanges) returns true; otherwise the
                    // else branch calls X and nothing is drawn.
                    if (composerImpl.U(forceBit, hasChanges)) {
                        String templeName = (String) this.items.get(index);
                        // Each branch opens its body with a d0 call carrying its own constant and
                        // ends it with q(false). This branch also calls q(true) first, after the
                        // row's two children.
                        composerImpl.d0(2141648464);
                        f3.i_2 alignment = f3.c_2.j;
                        h2_2 rowPolicy = f2_2.a(r1.k_2.a, alignment, composerImpl, 48);
                        int keyHash = Long.hashCode(composerImpl.T);
                        q1_2 localMap = composerImpl.m();
                        f3.o_2 emptyModifier = f3.o_2.b;
                        f3.Modifier materialized = f3.a_2.c(emptyModifier, composerImpl);
                        g4.j_2.o.getClass();
                        g4.h nodeFactory = g4.i_2.b;
                        // Between h0 and the closing q(true), l(nodeFactory) runs when S is true
                        // and r0 runs otherwise. Five calls then pass the row policy, the local
                        // map, the key hash and the materialized modifier, in that fixed order,
                        // before any child is emitted.
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        r2.i_2.J(rowPolicy, g4.i_2.f, composerImpl);
                        r2.i_2.J(localMap, g4.i_2.e, composerImpl);
                        r2.i_2.w(composerImpl, keyHash, g4.i_2.g_2);
                        r2.i_2.F(composerImpl, g4.i_2.h_2);
                        r2.i_2.J(materialized, g4.i_2.d, composerImpl);
                        // First child of the row: a box whose modifier chain starts from
                        // emptyModifier and uses PujaColors.bulletColor, emitted before the temple
                        // name text.
                        r1.q_2.a(l1.m_2.g(j3.g.c(m2.p(r1.e_2.B(emptyModifier, 0.0F, 7, 0.0F, 0.0F, 13), 6), z1.h.a), PujaColors.bulletColor,
                                m3.g0_2.b), composerImpl, 0);
                        long textColor = PujaColors.templeNameColor;
                        f3.Modifier textModifier = r1.e_2.B(emptyModifier, 8, 0.0F, 0.0F, 0.0F, 14);
                        // When R returns r2.n_2.a, TempleNameCallback.INSTANCE is taken and handed
                        // to o0. Any other value returned by R is used as the callback directly.
                        Object callback = composerImpl.R();
                        if (callback == r2.n_2.a) {
                            callback = TempleNameCallback.INSTANCE;
                            composerImpl.o0(callback);
                        }
                        // TempleListItemLambda calls the same renderStyledText, forwarding
                        // captured values. Here the fifth and sixth positions carry a tag string
                        // and PujaColors.templeNameColor, onClick is null, and 28032 and 4034 are
                        // passed as fixed flag words.
                        HtmlTextUtils.renderStyledText(templeName, null, (Function1) callback, textModifier, "puja_temple_list_bottom_sheet_temple_name", textColor, null, 0,
                                false, 0, 0, composerImpl, 28032, 4034);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    t1.c_2 scope = (t1.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((r2.s_2) composer).g(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((r2.s_2) composer).e(index) ? 32 : 16;
                    }
                    boolean hasChanges = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    r2.s_2 composerImpl = (r2.s_2) composer;
                    if (composerImpl.U(forceBit, hasChanges)) {
                        // Case 1 only casts the element to ListEntryPayload and passes it, with
                        // the composer and 0, to org.slf4j.helpers.q_2.e.
                        ListEntryPayload entry = (ListEntryPayload) this.items.get(index);
                        composerImpl.d0(1269559500);
                        org.slf4j.helpers.q_2.e(entry, composerImpl, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    t1.c_2 scope = (t1.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((r2.s_2) composer).g(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((r2.s_2) composer).e(index) ? 32 : 16;
                    }
                    boolean hasChanges = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    r2.s_2 composerImpl = (r2.s_2) composer;
                    if (composerImpl.U(forceBit, hasChanges)) {
                        ReviewGalleryItem galleryItem = (ReviewGalleryItem) this.items.get(index);
                        composerImpl.d0(1698508388);
                        // A null media yields a null url, which is still passed to remoteImage
                        // rather than skipping the item.
                        ReviewMedia media = galleryItem.media;
                        // The numbers 64 and 80, z1.h.b(6) and PujaColors.galleryBackground all go
                        // into the modifier chain, which starts from f3.o_2.b tagged with the
                        // gallery item string.
                        RemoteImageKt.remoteImage(media != null ? media.url : null, null,
                                l1.m_2.g(j3.g.c(m2.q(t1_2.k(f3.o_2.b, "puja_l2_review_gallery_item"), 64, 80),
                                z1.h.b(6)), PujaColors.galleryBackground, m3.g0_2.b), e4.l_2.a, 0.0F, null, composerImpl, 3120, 48);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    t1.c_2 scope = (t1.c_2) obj;
                    int index = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((r2.s_2) composer).g(scope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((r2.s_2) composer).e(index) ? 32 : 16;
                    }
                    boolean hasChanges = (dirty & 0x93) != 146;
                    int forceBit = dirty & 1;
                    r2.s_2 composerImpl = (r2.s_2) composer;
                    if (composerImpl.U(forceBit, hasChanges)) {
                        // This default branch handles every classId other than 0, 1 and 2, so
                        // those lists must hold Bitmaps.
                        Bitmap bitmap = (Bitmap) this.items.get(index);
                        composerImpl.d0(1887908277);
                        // A new m3.g wraps the bitmap on every pass. The painter is rebuilt and
                        // handed to o0 when g(imageBitmap) is true or R returns r2.n_2.a;
                        // otherwise the value from R is cast and used.
                        m3.g imageBitmap = new m3.g(bitmap);
                        f3.Modifier imageModifier = t1_2.k(m2.f(f3.o_2.b, 1.0F), "common_unknown_image");
                        f3.j_2 center = f3.c_2.e;
                        boolean imageChanged = composerImpl.g(imageBitmap);
                        Object painter = composerImpl.R();
                        if (imageChanged || painter == r2.n_2.a) {
                            painter = ImagePainters.fromBitmap(imageBitmap, 1);
                            composerImpl.o0(painter);
                        }
                        l1.m_2.c((r3.a_2) painter, null, imageModifier, center, e4.l_2.d, 1.0F, null, composerImpl, 25016, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
