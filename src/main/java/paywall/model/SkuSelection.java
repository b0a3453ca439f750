package paywall.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public interface SkuSelection {

    // The widget's id; a Kotlin widget's id property can't implement a Java getId().
    String selectionId();

    String selectionMode();

    boolean isEnabled();

    SkuListTheme policy();

    List skus();

    /**
     * Returns the id, or a key built from the hash of the joined SKU list when there is none.
     */
    default String cacheKey() {
        String id = selectionId();
        // Only a null id triggers the fallback; an empty id is returned as it is.
        if (id == null) {
            List items = skus();
            StringBuilder joined = new StringBuilder();
            for (Object item : items == null ? Collections.emptyList() : items) {
                if (joined.length() > 0) joined.append(',');
                joined.append(((SkuListItem) item).getId());
            }
            id = "sku_list_" + joined.toString().hashCode();
        }
        return id;
    }

    /**
     * Returns the ids of the default-selected SKUs, or the first SKU's id when none is selected.
     * Empty when disabled or without SKUs.
     */
    default Set selectedSkus() {
        // Disabled selections report nothing selected, even when SKUs are present.
        if (!isEnabled()) return Collections.emptySet();
        List items = skus();
        if (items == null) items = Collections.emptyList();
        if (items.isEmpty()) return Collections.emptySet();

        List selected;
        // The mode match ignores case, so "multiple" and "Multiple" also pick every
        // default-selected SKU.
        if ("MULTIPLE".equalsIgnoreCase(selectionMode())) {
            ArrayList<SkuListItem> defaults = new ArrayList<>();
            for (Object item : items) {
                if (((SkuListItem) item).isDefaultSelected()) defaults.add((SkuListItem) item);
            }
            ArrayList ids = new ArrayList<>(defaults.size());
            for (SkuListItem item : defaults) ids.add(item.getId());
            selected = ids;
        } else {
            // Any other mode, or a null mode, keeps only the first default-selected SKU.
            SkuListItem first = null;
            for (Object item : items) {
                if (((SkuListItem) item).isDefaultSelected()) {
                    first = (SkuListItem) item;
                    break;
                }
            }
            selected = first != null ? Collections.singletonList(first.getId()) : Collections.emptyList();
        }

        // An empty pick becomes null here so that the fallback below takes over.
        Set result = selected.isEmpty() ? null : new LinkedHashSet<>(selected);

        // With no default-selected SKU, the first SKU's id is used, so a non-empty enabled list
        // never yields an empty set.
        return result != null
                ? result
                : Collections.singleton(((SkuListItem) items.get(0)).getId());
    }

    /**
     * Returns the id of the first SKU whose id is in selectedSkus(), or null.
     */
    default String primarySku() {
        // selectedSkus() is evaluated again for every item, so it is rebuilt once per SKU until a
        // match is found.
        Iterable items = skus();
        if (items == null) items = Collections.emptyList();
        SkuListItem selected = null;
        for (Object item : items) {
            if (selectedSkus().contains(((SkuListItem) item).getId())) {
                selected = (SkuListItem) item;
                break;
            }
        }
        return selected != null ? selected.getId() : null;
    }
}
