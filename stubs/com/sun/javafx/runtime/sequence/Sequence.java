// Stand-in for the JavaFX 1.x runtime's Sequence (no registry serves it).
package com.sun.javafx.runtime.sequence;

/** An ordered, read-only list of script values. */
public interface Sequence<T> {
    /** The element at pos, or null when pos is out of range. */
    T get(int pos);

    int size();

    /**
     * Marks the sequence as shared. Sequences here are never changed once handed on (Sequences.set
     * copies), so there is no count to keep.
     */
    default void incrementSharing() {
    }
}
