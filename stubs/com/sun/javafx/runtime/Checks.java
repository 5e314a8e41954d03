// Stand-in for the JavaFX 1.x runtime's Checks (no registry serves it).
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.Sequence;
import java.util.Objects;

public class Checks {
    /** A script String is never null: null and "" are the same empty value. */
    public static boolean isNull(String value) {
        return value == null || value.isEmpty();
    }

    /** Null-safe equality; sequences are equal when their elements are. */
    public static boolean equals(Object a, Object b) {
        if (a instanceof Sequence && b instanceof Sequence) {
            Sequence<?> x = (Sequence<?>) a;
            Sequence<?> y = (Sequence<?>) b;
            if (x.size() != y.size()) {
                return false;
            }
            for (int i = 0; i < x.size(); i++) {
                if (!Objects.equals(x.get(i), y.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.equals(a, b);
    }
}
