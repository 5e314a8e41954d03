// Stand-in for the JavaFX 1.x runtime annotation of the same name (no registry serves it).
package com.sun.javafx.runtime.annotation;

/** The name a member had in the script source. */
public @interface SourceName {
    String value();
}
