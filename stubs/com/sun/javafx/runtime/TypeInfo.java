// Stand-in for the JavaFX 1.x runtime's TypeInfo (no registry serves it).
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;

/** The element type of a sequence, with its own empty sequence. */
public class TypeInfo {
    private static final TypeInfo OBJECT = new TypeInfo();
    public static final TypeInfo String = new TypeInfo();

    /** Never changed: Sequences.set gives a new sequence instead. */
    public final Sequence<?> emptySequence = new ObjectArraySequence<Object>(0, this);

    public static TypeInfo getTypeInfo() {
        return OBJECT;
    }
}
