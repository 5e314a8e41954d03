// Stand-in for JavaFX 1.x's javafx.scene.Group (no registry serves it), shown with Swing: a
// transparent panel that holds its children's components.
package javafx.scene;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This stub shows its children as Swing components in a panel with no layout manager, whereas the
 * JavaFX Group renders them as nodes of a scene graph.
 */
public class Group extends Node {
    public static final int VOFF$content = 3;
    public short VFLG$content;
    private final JPanel panel = new JPanel(null);

    public Group(boolean dummy) {
        super(dummy);
        panel.setOpaque(false);
    }

    public static int DCNT$() {
        return 0;
    }

    @Override
    public int count$() {
        return 4;
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        if (varNum == VOFF$content) {
            return VFLG$content = (short) (VFLG$content & ~clearBits | setBits);
        }
        return super.varChangeBits$(varNum, clearBits, setBits);
    }

    public Node elem$content(int pos) {
        return (Node) elem$(VOFF$content, pos);
    }

    public int size$content() {
        return size$(VOFF$content);
    }

    /** On the trigger phase the children are read again and shown. */
    public void invalidate$content(int startPos, int endPos, int newLength, int phase) {
        if ((phase & 8) == 8) {
            showContent();
        }
    }

    @Override
    public void complete$() {
        showContent();
    }

    @Override
    protected JComponent getComponent$() {
        return panel;
    }

    private void showContent() {
        List<Node> nodes = new ArrayList<>();
        for (int i = 0, size = size$content(); i < size; i++) {
            Node node = elem$content(i);
            if (node != null) {
                nodes.add(node);
            }
        }
        show$(panel, nodes);
        relocate$();
    }
}
