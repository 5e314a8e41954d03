// Stand-in for JavaFX 1.x's javafx.stage.Stage (no registry serves it): a Swing window that shows
// its scene. Closing it ends the program.
package javafx.stage;

import com.sun.javafx.runtime.FXBase;
import javafx.scene.Scene;
import javax.swing.JFrame;

public class Stage extends FXBase {
    public static final int VOFF$scene = 0;

    public Stage(boolean dummy) {
        super(dummy);
    }

    @Override
    public int count$() {
        return 1;
    }

    public void set$scene(Scene scene) {
        set$(VOFF$scene, scene);
    }

    /** A stage is visible once made, in a window sized to its scene. */
    @Override
    public void complete$() {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setContentPane(((Scene) get$(VOFF$scene)).getComponent$());
        frame.pack();
        frame.setVisible(true);
    }
}
