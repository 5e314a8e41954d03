// Stand-in for the JavaFX 1.x runtime's Sequences (no registry serves it).
package com.sun.javafx.runtime.sequence;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;

public class Sequences {
    public static <T> Sequence<T> fromArray(TypeInfo typeInfo, T[] values) {
        ObjectArraySequence<T> seq = new ObjectArraySequence<>(values.length, typeInfo);
        for (T value : values) {
            seq.add(value);
        }
        return seq;
    }

    public static int size(Sequence<?> seq) {
        return seq == null ? 0 : seq.size();
    }

    public static <T> Sequence<T> incrementSharing(Sequence<T> seq) {
        seq.incrementSharing();
        return seq;
    }

    /**
     * A new sequence with value at index; index == size appends. Out of range, seq is returned as
     * it is. seq itself, which may be a shared empty sequence, is never changed.
     */
    public static <T> Sequence<? extends T> set(Sequence<? extends T> seq, T value, int index) {
        int size = size(seq);
        if (index < 0 || index > size) {
            return seq;
        }
        ObjectArraySequence<T> result = new ObjectArraySequence<>(size + 1, TypeInfo.getTypeInfo());
        for (int i = 0; i < size; i++) {
            result.add(i == index ? value : seq.get(i));
        }
        if (index == size) {
            result.add(value);
        }
        return result;
    }

    /** Stores a whole sequence in owner's variable varNum and tells the owner's dependents. */
    public static void set(FXObject owner, int varNum, Sequence<?> value) {
        int oldSize = owner.size$(varNum);
        owner.invalidate$(varNum, 0, oldSize, size(value), 65);
        owner.seq$(varNum, value);
        owner.invalidate$(varNum, 0, oldSize, size(value), 92);
    }
}
