package paywall.model;

import app.compose3.DefaultFactory;
import app.inapp.support.CommonHelpers;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public interface SkuSelection {

    String getId();

    String selectionMode();

    boolean isEnabled();

    SelectionPolicy policy();

    List skus();

    /**
     * Returns the id, or a key built from the hash of the joined SKU list when there is none.
     */
    default String cacheKey() {
        String id = getId();
        // Only a null id triggers the fallback; an empty id is returned as it is.
        if (id == null) {
            List items = skus();
            id = CommonHelpers.concatWithInt(CollectionsKt.c0(
                    items == null ? kotlin.collections.m0_2.a : items,
                    ",",
                    null,
                    null,
                    new DefaultFactory(21),
                    30).hashCode(), "sku_list_");
        }
        return id;
    }

    /**
     * Returns the ids of the default-selected SKUs, or the first SKU's id when none is selected.
     * Empty when disabled or without SKUs.
     */
    default Set selectedSkus() {
        // Disabled selections report nothing selected, even when SKUs are present.
        if (!isEnabled()) return kotlin.collections.o0_2.a;
        List items = skus();
        if (items == null) items = kotlin.collections.m0_2.a;
        if (items.isEmpty()) return kotlin.collections.o0_2.a;

        List selected;
        // The mode match ignores case, so "multiple" and "Multiple" also pick every
        // default-selected SKU.
        if (kotlin.text.v_2.o(selectionMode(), "MULTIPLE", true)) {
            ArrayList<SkuListItem> defaults = new ArrayList<>();
            for (Object item : items) {
                if (((SkuListItem) item).isDefaultSelected) defaults.add((SkuListItem) item);
            }
            ArrayList ids = new ArrayList<>(kotlin.collections.d0_2.s(defaults, 10));
            for (SkuListItem item : defaults) ids.add(item.id);
            selected = ids;
        } else {
            // Any other mode, or a null mode, keeps only the first default-selected SKU.
            SkuListItem first = null;
            for (Object item : items) {
                if (((SkuListItem) item).isDefaultSelected) {
                    first = (SkuListItem) item;
                    break;
                }
            }
            selected = kotlin.collections.c0_2.m(first != null ? first.id : null);
        }

        // An empty pick becomes null here so that the fallback below takes over.
        Set result = selected.isEmpty() ? null : CollectionsKt.F0(selected);

        // With no default-selected SKU, the first SKU's id is used, so a non-empty enabled list
        // never yields an empty set.
        return result != null
                ? result
                : kotlin.collections.e1_2.b(((SkuListItem) CollectionsKt.W(items)).id);
    }

    /**
     * Returns the id of the first SKU whose id is in selectedSkus(), or null.
     */
    default String primarySku() {
        // selectedSkus() is evaluated again for every item, so it is rebuilt once per SKU until a
        // match is found.
        Iterable items = skus();
        if (items == null) items = kotlin.collections.m0_2.a;
        SkuListItem selected = null;
        for (Object item : items) {
            if (selectedSkus().contains(((SkuListItem) item).id)) {
                selected = (SkuListItem) item;
                break;
            }
        }
        return selected != null ? selected.id : null;
    }
}
