// Stand-in for the JavaFX 1.x runtime's Util (no registry serves it).
package com.sun.javafx.runtime;

public class Util {
    public static int objectToInt(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    public static float objectToFloat(Object value) {
        return value == null ? 0.0f : ((Number) value).floatValue();
    }
}
