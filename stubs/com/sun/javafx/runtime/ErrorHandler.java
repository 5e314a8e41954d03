// Stand-in for the JavaFX 1.x runtime's ErrorHandler (no registry serves it).
package com.sun.javafx.runtime;

public class ErrorHandler {
    /** A bound expression that throws is reported, and the binding goes on with a default value. */
    public static void bindException(RuntimeException e) {
        e.printStackTrace();
    }
}
