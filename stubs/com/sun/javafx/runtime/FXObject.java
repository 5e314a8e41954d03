// Stand-in for the JavaFX 1.x runtime's FXObject (no registry serves it).
package com.sun.javafx.runtime;

/** What the runtime calls on a script object through its variables' numbers. */
public interface FXObject {
    boolean update$(FXObject instance, int depNum, int startPos, int endPos, int newLength, int phase);

    void seq$(int varNum, Object value);

    Object elem$(int varNum, int pos);

    int size$(int varNum);

    void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase);
}
