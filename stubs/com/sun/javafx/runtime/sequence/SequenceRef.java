// Stand-in for the JavaFX 1.x runtime's SequenceRef (no registry serves it).
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;

/** A sequence variable seen live: each read goes through the owner's elem$ and size$. */
public class SequenceRef<T> implements Sequence<T> {
    private final FXObject owner;
    private final int varNum;

    public SequenceRef(TypeInfo typeInfo, FXObject owner, int varNum) {
        this.owner = owner;
        this.varNum = varNum;
    }

    @SuppressWarnings("unchecked")
    public T get(int pos) {
        return pos >= 0 && pos < size() ? (T) owner.elem$(varNum, pos) : null;
    }

    public int size() {
        return owner.size$(varNum);
    }
}
