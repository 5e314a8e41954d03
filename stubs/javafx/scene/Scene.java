// Stand-in for JavaFX 1.x's javafx.scene.Scene (no registry serves it), shown with Swing: a
// white panel holding its nodes, later ones drawn above earlier ones.
package javafx.scene;

import com.sun.javafx.runtime.FXBase;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class Scene extends FXBase {
    public static final int VOFF$content = 0;
    private final JPanel panel = new JPanel(null);

    public Scene(boolean dummy) {
        super(dummy);
        panel.setBackground(Color.WHITE);
    }

    @Override
    public int count$() {
        return 1;
    }

    @Override
    public void complete$() {
        List<Node> nodes = new ArrayList<>();
        for (int i = 0, size = size$(VOFF$content); i < size; i++) {
            nodes.add((Node) elem$(VOFF$content, i));
        }
        Node.show$(panel, nodes);
    }

    /** The panel that the stage's window shows. */
    public JComponent getComponent$() {
        return panel;
    }
}
