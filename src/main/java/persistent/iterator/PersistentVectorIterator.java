/*
 * List iterator over a persistent vector kept as a trie plus a tail array. Positions below the
 * trie size come from a nested TrieIterator, and later ones from the tail.
 */
package persistent.iterator;

import java.util.NoSuchElementException;

public final class PersistentVectorIterator extends IndexedIterator {
    public final Object[] tail;
    public final TrieIterator trieIterator;

    public PersistentVectorIterator(final Object[] root, final int index, final Object[] tail, final int size, final int depth) {
        super(index, size);
        this.tail = tail;
        // elements before the tail, rounded down to a multiple of 32
        final int trieSize = size - 1 & 0xFFFFFFE0;
        // For size 70 the trie holds 64 elements, so a start index of 66 is clamped and the trie
        // iterator begins at 64.
        final int trieIndex = index > trieSize ? trieSize : index;
        this.trieIterator = new TrieIterator(root, trieIndex, trieSize, depth);
    }

    @Override
    public final Object next() {
        if(!this.hasNext()) {
            throw new NoSuchElementException();
        }
        final TrieIterator trieIterator = this.trieIterator;
        if(trieIterator.hasNext()) {
            ++super.index;
            return trieIterator.next();
        }
        // With 64 elements in the trie, index 66 reads tail[2].
        return this.tail[super.index++ - trieIterator.size];
    }

    @Override
    public final Object previous() {
        if(!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        final int index = super.index;
        final TrieIterator trieIterator = this.trieIterator;
        final int trieSize = trieIterator.size;
        // With a trie size of 64, index 65 returns tail[0] and moves to 64; after that, previous
        // is served by the trie.
        if(index > trieSize) {
            return this.tail[super.index-- - 1 - trieSize];
        }
        --super.index;
        return trieIterator.previous();
    }
}
