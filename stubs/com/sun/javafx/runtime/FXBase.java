// Stand-in for the JavaFX 1.x runtime's FXBase (no registry serves it): the base of every script
// object. It keeps the dependents of each variable and tells them of changes; the variables that a
// subclass does not keep in fields of its own are kept here, by number.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FXBase implements FXObject {
    /** One registration: dependent.update$(this, depNum, ...) runs when variable varNum changes. */
    private static final class Dependent {
        final int varNum;
        final FXObject dependent;
        final int depNum;

        Dependent(int varNum, FXObject dependent, int depNum) {
            this.varNum = varNum;
            this.dependent = dependent;
            this.depNum = depNum;
        }
    }

    private final List<Dependent> dependents = new ArrayList<>();
    private short[] flags;
    private Object[] values;

    public FXBase(boolean dummy) {
    }

    public void initialize$(boolean applyDefaults) {
        initVars$();
        if (applyDefaults) {
            applyDefaults$();
            complete$();
        }
    }

    public void initVars$() {
    }

    public void applyDefaults$() {
        for (int i = 0; i < count$(); i++) {
            varChangeBits$(i, 0, 8);
            applyDefaults$(i);
        }
    }

    /** A variable with no default of its own is marked initialised (bit 16, no longer 8). */
    public void applyDefaults$(int varNum) {
        varChangeBits$(varNum, 24, 16);
    }

    public void complete$() {
    }

    public int count$() {
        return 0;
    }

    public boolean update$(FXObject instance, int depNum, int startPos, int endPos, int newLength, int phase) {
        return false;
    }

    public Object get$(int varNum) {
        return values()[varNum];
    }

    /** Stores a value and, if it changed, tells the dependents: phase 65, then the trigger 92. */
    public void set$(int varNum, Object value) {
        if (Objects.equals(values()[varNum], value)) {
            return;
        }
        notifyDependents$(varNum, 65);
        values[varNum] = value;
        notifyDependents$(varNum, 92);
        onChange$(varNum);
    }

    public void seq$(int varNum, Object value) {
        values()[varNum] = value;
        onChange$(varNum);
    }

    public Object elem$(int varNum, int pos) {
        Sequence<?> seq = (Sequence<?>) get$(varNum);
        return seq == null ? null : seq.get(pos);
    }

    public int size$(int varNum) {
        return Sequences.size((Sequence<?>) get$(varNum));
    }

    public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
        notifyDependents$(varNum, startPos, endPos, newLength, phase);
    }

    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        if (flags == null) {
            flags = new short[count$()];
        }
        return flags[varNum] = (short) (flags[varNum] & ~clearBits | setBits);
    }

    public boolean varTestBits$(int varNum, int mask, int value) {
        return (varChangeBits$(varNum, 0, 0) & mask) == value;
    }

    /** Refuses to set a bound variable. */
    public void restrictSet$(int flags) {
        if ((flags & 256) == 256) {
            throw new UnsupportedOperationException("cannot assign to a bound variable");
        }
    }

    public void notifyDependents$(int varNum, int phase) {
        notifyDependents$(varNum, 0, -1000, -1000, phase);
    }

    public void notifyDependents$(int varNum, int startPos, int endPos, int newLength, int phase) {
        // A copy, since a dependent's update may register or drop dependents.
        for (Dependent d : dependents.toArray(new Dependent[0])) {
            if (d.varNum == varNum) {
                d.dependent.update$(this, d.depNum, startPos, endPos, newLength, phase);
            }
        }
    }

    /** Called by the stand-in when a variable kept here changes, so a scene class can show it. */
    protected void onChange$(int varNum) {
    }

    public static void addDependent$(FXBase source, int varNum, FXObject dependent, int depNum) {
        source.dependents.add(new Dependent(varNum, dependent, depNum));
    }

    public static void switchDependence$(FXObject dependent, FXBase oldSource, int oldVarNum, FXBase newSource, int newVarNum, int depNum) {
        if (oldSource != null) {
            oldSource.dependents.removeIf(d -> d.varNum == oldVarNum && d.dependent == dependent && d.depNum == depNum);
        }
        if (newSource != null) {
            addDependent$(newSource, newVarNum, dependent, depNum);
        }
    }

    /** map[offsets[j]] is j + 1, and 0 for a variable that the object literal does not set. */
    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int j = 0; j < offsets.length; j++) {
            map[offsets[j]] = (short) (j + 1);
        }
        return map;
    }

    private Object[] values() {
        if (values == null) {
            values = new Object[count$()];
        }
        return values;
    }
}
