// Stand-in for JavaFX 1.x's javafx.ext.swing.SwingComponent (no registry serves it): a node that
// shows a Swing component.
package javafx.ext.swing;

import javafx.scene.Node;
import javax.swing.JComponent;

public class SwingComponent extends Node {
    private JComponent component;

    public SwingComponent(boolean dummy) {
        super(dummy);
    }

    public static SwingComponent wrap(JComponent component) {
        SwingComponent node = new SwingComponent(true);
        node.component = component;
        node.initialize$(true);
        return node;
    }

    @Override
    protected JComponent getComponent$() {
        return component;
    }
}
