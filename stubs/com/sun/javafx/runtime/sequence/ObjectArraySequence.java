// Stand-in for the JavaFX 1.x runtime's ObjectArraySequence (no registry serves it).
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.TypeInfo;
import java.util.ArrayList;
import java.util.List;

/** A sequence filled with add before it is handed on. */
public class ObjectArraySequence<T> implements Sequence<T> {
    private final List<T> elements;

    public ObjectArraySequence(int capacity, TypeInfo typeInfo) {
        elements = new ArrayList<>(capacity);
    }

    public void add(T element) {
        elements.add(element);
    }

    public T get(int pos) {
        return pos >= 0 && pos < elements.size() ? elements.get(pos) : null;
    }

    public int size() {
        return elements.size();
    }
}
