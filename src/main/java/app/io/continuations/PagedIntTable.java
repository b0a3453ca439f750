/*
 * Backs an int table with a list of arrays and addresses each entry through page index / 768 and
 * slot index % 768.
 */
package app.io.continuations;

import app.util.e0_2;

import java.util.ArrayList;

// Ints stored in pages of 768 entries each.
public final class PagedIntTable {
    public ArrayList<int[]> pages;

    /**
     * For example, index 1000 reads pages[1][232]. The page must already exist, and index -1 gives
     * slot -1 and throws.
     */
    public final int get(int index) {
        return this.pages.get(index / 768)[index % 768];
    }

    public final e0_2 asFlow() {
        return p80.m_2.b(new PagedIntTableFlow(this, null));
    }

    public final void set(int index, int value) {
        this.pages.get(index / 768)[index % 768] = value;
    }
}
