/*
 * List iterator over either a slice of an Object array or a single element, sharing its position
 * and size with IndexedIterator. next returns the element at the current index and then advances;
 * previous steps back first and returns the element it lands on. So a next followed by a previous
 * yields the same element twice.
 */
package persistent.iterator;

import java.util.NoSuchElementException;

public final class ArrayElementIterator extends IndexedIterator {
    // 0: iterates over an array, 1: yields a single element
    public final int mode;
    public final Object source;

    /**
     * Array mode: starts at index and uses size as its bound.
     */
    public ArrayElementIterator(final int index, final int size, final Object[] source) {
        super(index, size);
        this.mode = 0;
        this.source = source;
    }

    @Override
    public final Object next() {
        switch(this.mode) {
            case 0: {
                if(!this.hasNext()) {
                    throw new NoSuchElementException();
                }
                final Object[] array = (Object[])this.source;
                final int index = super.index;
                super.index = index + 1;
                // With index 2, this returns array[2] and leaves index at 3; a following previous
                // returns array[2] again.
                return array[index];
            }
            default: {
                if(!this.hasNext()) {
                    throw new NoSuchElementException();
                }
                ++super.index;
                return this.source;
            }
        }
    }

    @Override
    public final Object previous() {
        switch(this.mode) {
            case 0: {
                if(!this.hasPrevious()) {
                    throw new NoSuchElementException();
                }
                final Object[] array = (Object[])this.source;
                final int index = super.index - 1;
                super.index = index;
                return array[index];
            }
            default: {
                if(!this.hasPrevious()) {
                    throw new NoSuchElementException();
                }
                --super.index;
                return this.source;
            }
        }
    }

    /**
     * Single-element mode with size 1; next and previous return the element itself and only move
     * the index.
     */
    public ArrayElementIterator(final Object element, final int index) {
        super(index, 1);
        this.mode = 1;
        this.source = element;
    }
}
