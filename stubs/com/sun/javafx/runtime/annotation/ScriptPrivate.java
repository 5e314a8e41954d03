// Stand-in for the JavaFX 1.x runtime annotation of the same name (no registry serves it).
package com.sun.javafx.runtime.annotation;

public @interface ScriptPrivate {
}
