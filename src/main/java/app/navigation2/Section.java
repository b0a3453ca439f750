/*
 * Abstract ScreenElement that adds a header, a style, an item list, a footer and an item count.
 * Its own Companion and lazySerializer fields hide ScreenElement's, so
 * Section.Companion.serializer() reaches the Section-based PolymorphicSerializer rather than the
 * ScreenElement one. That serializer is built once, on first access, through
 * SectionCompanionSerializers.
 */
package app.navigation2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class Section extends ScreenElement {

    @NotNull
    public static final SectionCompanionSerializers Companion = new SectionCompanionSerializers();

    public static final Object lazySerializer = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            () -> new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Section.class))
    );

    public abstract TextComponent getHeader();

    public abstract CtaComponent getStyle();

    public abstract List getItems();

    public abstract TextComponent getFooter();

    public abstract int getItemCount();
}
