// Stand-in for the JavaFX 1.x runtime's Entry (no registry serves it).
package com.sun.javafx.runtime;

public class Entry {
    /** The thread the script runs on, set by the script as it loads. */
    public static Thread uiThread;
}
