// Stand-in for JavaFX 1.x's javafx.scene.control.ScrollBar (no registry serves it): a Swing
// JScrollBar. Setting min, max or value from the script moves the Swing bar; a user's move of the
// Swing bar sets value, which tells its dependents. Its model counts whole steps, with a thumb of
// one step, so max itself can be reached.
package javafx.scene.control;

import com.sun.javafx.runtime.Util;
import java.awt.Dimension;
import javafx.scene.Node;
import javax.swing.JComponent;
import javax.swing.JScrollBar;

public class ScrollBar extends Node {
    public static final int VOFF$blockIncrement = 3;
    /** Kept only: a click on the track moves by a block, which is what false asks for. */
    public static final int VOFF$clickToPosition = 4;
    public static final int VOFF$min = 5;
    public static final int VOFF$max = 6;
    public static final int VOFF$vertical = 7;
    public static final int VOFF$value = 8;
    public static final int VOFF$height = 9;
    /** Bit 64: the height is read again as soon as the trigger phase arrives. */
    public short VFLG$height = 64;
    private float height;
    private final JScrollBar bar = new JScrollBar(JScrollBar.HORIZONTAL);
    /** True while the script's values are put into the Swing bar, whose own events are then not a user's move. */
    private boolean pushing;

    public ScrollBar(boolean dummy) {
        super(dummy);
        bar.addAdjustmentListener(e -> {
            if (!pushing) {
                set$value(bar.getValue());
            }
        });
    }

    public static int VCNT$() {
        return 10;
    }

    public static int DCNT$() {
        return 0;
    }

    @Override
    public int count$() {
        return VCNT$();
    }

    @Override
    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        if (varNum == VOFF$height) {
            return VFLG$height = (short) (VFLG$height & ~clearBits | setBits);
        }
        return super.varChangeBits$(varNum, clearBits, setBits);
    }

    public void set$blockIncrement(float value) {
        set$(VOFF$blockIncrement, value);
    }

    public void set$clickToPosition(boolean value) {
        set$(VOFF$clickToPosition, value);
    }

    public void set$min(float value) {
        set$(VOFF$min, value);
    }

    public void set$max(float value) {
        set$(VOFF$max, value);
    }

    public void set$vertical(boolean value) {
        set$(VOFF$vertical, value);
    }

    public void set$value(float value) {
        set$(VOFF$value, value);
    }

    public float get$value() {
        return Util.objectToFloat(get$(VOFF$value));
    }

    public int getVOFF$height() {
        return VOFF$height;
    }

    public float get$height() {
        return getMixin$height();
    }

    public float getMixin$height() {
        return height;
    }

    public void setMixin$height(float value) {
        height = value;
    }

    public void onReplace$height(float oldValue, float newValue) {
        relocate$();
    }

    /** Marks the height invalid and tells its dependents; on the trigger phase it is read again. */
    public void invalidate$height(int phase) {
        VFLG$height = (short) (VFLG$height & ~7 | (phase >> 4));
        phase &= ~34;
        notifyDependents$(VOFF$height, phase);
        if ((phase & 8) == 8 && (VFLG$height & 64) == 64) {
            get$height();
        }
    }

    @Override
    protected void onChange$(int varNum) {
        pushing = true;
        bar.setOrientation(Boolean.TRUE.equals(get$(VOFF$vertical)) ? JScrollBar.VERTICAL : JScrollBar.HORIZONTAL);
        bar.setBlockIncrement(Math.round(Util.objectToFloat(get$(VOFF$blockIncrement))));
        bar.setValues(Math.round(get$value()), 1, Math.round(Util.objectToFloat(get$(VOFF$min))),
                Math.round(Util.objectToFloat(get$(VOFF$max))) + 1);
        pushing = false;
        super.onChange$(varNum);
    }

    @Override
    protected JComponent getComponent$() {
        return bar;
    }

    @Override
    protected Dimension preferredSize$() {
        return new Dimension(bar.getPreferredSize().width, Math.round(height));
    }
}
