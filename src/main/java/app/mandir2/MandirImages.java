/*
 * Two composables that draw a deity image. DarshanImage uses photoUrl if given, otherwise the
 * darshan item's image URL, and draws it through a remembered media request. With no URL at all it
 * falls back to GodFallbackImage. GodFallbackImage emits a full-size box painted with
 * BackgroundColor and, when the god has a media URL, draws that image inside it. Both register a
 * restart block built from their own arguments for when their scope is invalidated.
 */
package app.mandir2;

import android.content.Context;

import app.coroutine.state.BackgroundKt;
import foundationlayout.BoxKt;
import foundationlayout.SizeKt;
import graphics.ColorKt;
import imaging.CachePolicy;
import imaging.ImageRequestKt;
import imaging.MediaRequest;
import imaging.MediaRequestBuilder;
import images.ImageHeader;
import androidx.compose.ui.layout.MeasurePolicy;
import mandir.network.response.God;
import mandir.network.response.Media;
import app.navigation2.MediaComponent;
import node.ComposeFactory;
import node.ComposeNodeCompanion;
import androidx.compose.ui.node.ComposeUiNode;
import app.mandir.OfferingInvoker;
import platform.LocalContext;
import androidx.compose.ui.platform.TestTagKt;
import app.ralmeto.ui.DelegatingLambda;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import ui.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import ui.ModifierKt;

public abstract class MandirImages {
    /**
     * This is the background color painted behind the fallback image box.
     */
    public static final long BackgroundColor = ColorKt.colorOf(4279896576L);

    /**
     * i is the caller's changed mask and i2 the default mask. Bit value 4 of i2 means photoUrl was
     * omitted and is treated as null.
     */
    public static final void DarshanImage(PhotoDarshanComponent darshanItem, God god, String photoUrl, Composer composer, int i, int i2) {
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer;
        composerStartRestartGroup.startRestartGroup(1962636753);
        // The mask holds three bits per parameter. For darshanItem, the composer is asked only
        // when the caller left bits 1-2 empty (4 if changed, 2 if not), and bit 3 chooses instance
        // comparison. god always gets 32 or 16, so i=0 with an unchanged item and a changed god
        // gives 34.
        int i4 = ((i & 6) == 0 ? i | (((i & 8) == 0 ? composerStartRestartGroup.changed(darshanItem) : composerStartRestartGroup.changedInstance(darshanItem)) ? 4 : 2) : i) | (composerStartRestartGroup.changed(god) ? 32 : 16);
        int defaultMask = i2 & 4;
        int i3;
        String url;
        if (defaultMask != 0) {
            // For a defaulted photoUrl, both bits of its slot (384) are set without asking the
            // composer.
            i3 = i4 | 384;
            url = photoUrl;
        } else {
            url = photoUrl;
            i3 = i4 | (composerStartRestartGroup.changed(photoUrl) ? 256 : 128);
        }
        // (i3 & 147) != 146 is false only when every slot reads as unchanged (2|16|128). A changed
        // god gives 162, so the body runs.
        if (composerStartRestartGroup.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            String str = null;
            // A defaulted photoUrl is reset to null, so the darshan item's image URL is used
            // instead.
            if (defaultMask != 0) {
                url = null;
            }
            String imageUrl;
            if (url == null) {
                if (darshanItem != null) {
                    MediaComponent image = darshanItem.image;
                    if (image != null) {
                        imageUrl = image.url;
                    } else {
                        imageUrl = null;
                    }
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = url;
            }
            // The precedence is explicit photoUrl, then darshanItem.image.url. A null item or
            // image leaves imageUrl null and leads to the fallback branch.
            if (imageUrl != null) {
                // Separate replace-group keys keep the image branch and the fallback branch as
                // distinct groups. Switching between them therefore replaces content rather than
                // reusing slots.
                composerStartRestartGroup.startReplaceGroup(1521935810);
                Context context = (Context) composerStartRestartGroup.consume(LocalContext.current);
                boolean zChanged = composerStartRestartGroup.changed(imageUrl);
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                // The request is rebuilt only when imageUrl changes or nothing has been remembered
                // yet, so recompositions with the same URL reuse it. It asks for size 200 and
                // enables both disk and memory caching.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    MediaRequestBuilder builder = new MediaRequestBuilder(context);
                    builder.data = imageUrl;
                    ImageRequestKt.size(builder, 200);
                    builder.diskCachePolicy = builder.memoryCachePolicy = CachePolicy.ENABLED;
                    objRememberedValue = builder.build();
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                MediaRequest mediaRequest = (MediaRequest) objRememberedValue;
                // The description stays null when darshanItem or its contentDescription is null.
                if (darshanItem != null) {
                    ContentDescription contentDescription = darshanItem.contentDescription;
                    if (contentDescription != null) {
                        str = contentDescription.text;
                    }
                }
                ImageHeader.render(mediaRequest, str, TestTagKt.testTag(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), "mandir_darshan_image"), null, null, layout.BackgroundColor.Default, null, composerStartRestartGroup, 1573248, 1976);
                composerStartRestartGroup.end(false);
            } else {
                composerStartRestartGroup.startReplaceGroup(1522603364);
                // i3 >> 3 & 14 shifts god's slot down to slot 0 so the callee sees whether god
                // changed. For example, 32 becomes 4 and 16 becomes 2.
                GodFallbackImage(god, composerStartRestartGroup, i3 >> 3 & 14);
                composerStartRestartGroup.end(false);
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block receives url, which is null when photoUrl was defaulted, together
            // with the original i and i2.
            endRestartGroup.updateBlock = new DelegatingLambda(darshanItem, god, url, i, i2, 1);
        }
    }

    /**
     * god must be non-null, since god.media is read without a check.
     */
    public static final void GodFallbackImage(God god, Composer composer, int i) {
        ComposerImpl composerStartRestartGroup = (ComposerImpl) composer;
        composerStartRestartGroup.startRestartGroup(1842030117);
        int i2;
        // The composer is consulted only when the caller left slot 0 empty: 4 means god changed, 2
        // means unchanged.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changed(god) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // (i2 & 3) != 2 is false only when bit 0 is clear and god is unchanged, which lets the
        // composer skip.
        if (composerStartRestartGroup.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            Media media = god.media;
            String mediaUrl;
            if (media != null) {
                mediaUrl = media.url;
            } else {
                mediaUrl = null;
            }
            Context context = (Context) composerStartRestartGroup.consume(LocalContext.current);
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifierBackground = BackgroundKt.background(SizeKt.fillMaxSize(companion, 1.0f), BackgroundColor, ColorKt.DefaultShape);
            MeasurePolicy measurePolicyBoxMeasurePolicy = BoxKt.boxMeasurePolicy(AlignmentCompanion.TopStart, false);
            int iHashCode = Long.hashCode(composerStartRestartGroup.compoundKeyHash);
            CompositionLocalMap localsCombine = composerStartRestartGroup.currentCompositionLocalMap();
            Modifier modifierComposed = ModifierKt.composed(modifierBackground, composerStartRestartGroup);
            ComposeUiNode.Companion.getClass();
            ComposeFactory constructor = ComposeNodeCompanion.Constructor;
            // The layout node is emitted directly. It is created while inserting and reused
            // otherwise, then given its measure policy, composition locals, key hash, layout
            // direction and modifier before any children.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.inserting) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            ComposeUtils.set(measurePolicyBoxMeasurePolicy, ComposeNodeCompanion.SetMeasurePolicy, composerStartRestartGroup);
            ComposeUtils.set(localsCombine, ComposeNodeCompanion.SetResolvedCompositionLocals, composerStartRestartGroup);
            ComposeUtils.setCompositeKeyHash(composerStartRestartGroup, iHashCode, ComposeNodeCompanion.SetCompositeKeyHash);
            ComposeUtils.update(composerStartRestartGroup, ComposeNodeCompanion.SetLayoutDirection);
            ComposeUtils.set(modifierComposed, ComposeNodeCompanion.SetModifier, composerStartRestartGroup);
            // The image is drawn only when the god has a media URL. Otherwise an empty replace
            // group keeps the group structure stable and the box shows only its background.
            if (mediaUrl != null) {
                composerStartRestartGroup.startReplaceGroup(-2015437313);
                boolean zChanged = composerStartRestartGroup.changed(mediaUrl);
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                // This request is cached the same way as in DarshanImage: it is rebuilt only when
                // mediaUrl changes, at size 200, with both caches enabled.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    MediaRequestBuilder builder = new MediaRequestBuilder(context);
                    builder.data = mediaUrl;
                    ImageRequestKt.size(builder, 200);
                    builder.diskCachePolicy = builder.memoryCachePolicy = CachePolicy.ENABLED;
                    objRememberedValue = builder.build();
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                // god.name is used as the content description of the fallback image.
                ImageHeader.render((MediaRequest) objRememberedValue, god.name, TestTagKt.testTag(SizeKt.fillMaxSize(companion, 1.0f), "mandir_god_fallback_image_build_image"), null, null, layout.BackgroundColor.Default, null, composerStartRestartGroup, 1573248, 1976);
                composerStartRestartGroup.end(false);
            } else {
                composerStartRestartGroup.startReplaceGroup(-2014849181);
                composerStartRestartGroup.end(false);
            }
            // end(true) closes the reusable node opened by startReusableNode above.
            composerStartRestartGroup.end(true);
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block is built from god and the original mask i.
            endRestartGroup.updateBlock = new OfferingInvoker(god, i);
        }
    }
}
