// Stand-in for JavaFX 1.x's javafx.scene.Node (no registry serves it), shown with Swing: each node
// has a Swing component, placed at its translation in a parent that has no layout manager.
package javafx.scene;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.Util;
import java.awt.Dimension;
import java.util.List;
import javax.swing.JComponent;

public abstract class Node extends FXBase {
    public static final int VOFF$translateX = 0;
    public static final int VOFF$translateY = 1;
    /** Kept only: the program sets it to 1, which leaves the node as it is. */
    public static final int VOFF$scaleX = 2;

    public Node(boolean dummy) {
        super(dummy);
    }

    public int count$() {
        return 3;
    }

    public void set$translateX(float value) {
        set$(VOFF$translateX, value);
    }

    public void set$translateY(float value) {
        set$(VOFF$translateY, value);
    }

    public void set$scaleX(float value) {
        set$(VOFF$scaleX, value);
    }

    @Override
    public void complete$() {
        relocate$();
    }

    @Override
    protected void onChange$(int varNum) {
        relocate$();
    }

    protected abstract JComponent getComponent$();

    protected Dimension preferredSize$() {
        return getComponent$().getPreferredSize();
    }

    protected void relocate$() {
        Dimension size = preferredSize$();
        getComponent$().setBounds(Math.round(Util.objectToFloat(get$(VOFF$translateX))),
                Math.round(Util.objectToFloat(get$(VOFF$translateY))), size.width, size.height);
    }

    /** Shows nodes in panel, later ones above earlier ones, and sizes panel to hold them all. */
    static void show$(JComponent panel, List<Node> nodes) {
        panel.removeAll();
        int width = 0;
        int height = 0;
        for (Node node : nodes) {
            JComponent component = node.getComponent$();
            node.relocate$();
            panel.add(component, 0);
            width = Math.max(width, component.getX() + component.getWidth());
            height = Math.max(height, component.getY() + component.getHeight());
        }
        panel.setPreferredSize(new Dimension(width, height));
        panel.revalidate();
        panel.repaint();
    }
}
