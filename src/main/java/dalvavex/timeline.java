/*
 * Builds a window that shows calls per user as a JFreeChart Gantt timeline, with a vertical scroll
 * bar that pages through users ten rows at a time. makeTimeLine reads text from a URL and hands it
 * to initialData, which splits it into users, sizes the chart and sets the scroll range.
 * createDataSet parses each user's calls into one task series per call direction, and
 * reloadTimeline wraps a sliding window of that data in a Swing chart panel stored as tlRendered.
 * Script state lives in static fields, each with a flag word in timeline$Script. A change to the
 * scroll bar's value invalidates scrollVal, whose replace handler reloads the chart. A change to
 * tlRendered reaches the scene through SceneBuilder and its content group.
 */
package dalvavex;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.Entry;
import com.sun.javafx.runtime.ErrorHandler;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.Util;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.SequenceRef;
import com.sun.javafx.runtime.sequence.Sequences;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javafx.ext.swing.SwingComponent;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ScrollBar;
import javafx.stage.Stage;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.GanttRenderer;
import org.jfree.data.gantt.SlidingGanttCategoryDataset;
import org.jfree.data.gantt.Task;
import org.jfree.data.gantt.TaskSeries;
import org.jfree.data.gantt.TaskSeriesCollection;
import org.jfree.data.time.SimpleTimePeriod;
import org.jfree.data.time.TimePeriod;

/**
 * Holds the script's state as static fields read and written through the get$, set$ and
 * invalidate$ helpers below; the constructors only pass through to FXBase.
 */
@Public
public class timeline extends FXBase implements FXObject {
    /**
     * Entry point: ignores args, builds the stage through a fresh SceneBuilder and returns it.
     */
    @Static
    @Public
    public static Object javafx$run$(Sequence<? extends String> args) {
        // Presents tlRendered as a content sequence of zero or one node. It registers as a
        // dependent of the script's tlRendered, so a new chart component is pushed to whatever
        // depends on this content.
        @com.sun.javafx.runtime.annotation.Package
        final class SceneBuilder extends FXBase implements FXObject {
            @ScriptPrivate
            @SourceName("_$3")
            private SwingComponent $rendered;
            /**
             * Two variables, so offsets 0 and 1 below.
             */
            private static int VCNT$ = 2;
            public static final int VOFF$rendered = 0;
            public static final int VOFF$content = 1;
            /**
             * Both flag words start from the same value; the low three bits act as the
             * invalidation state that invalidateRendered compares against each phase.
             */
            private short VFLG$rendered = 781;
            public short VFLG$content = 781;
            @ScriptPrivate
            @SourceName("_$4")
            private int $rendered$count = 0;
            @ScriptPrivate
            @SourceName("_$5")
            private boolean $updating$rendered = false;
            @ScriptPrivate
            @SourceName("$content$ol$0")
            public Sequence<? extends Node> $content = (Sequence) TypeInfo.getTypeInfo().emptySequence;
            private static int DCNT$ = 1;
            public static final int DEP$tlRendered = 0;
            public static int VCNT$() {
                return VCNT$;
            }
            public int count$() {
                return VCNT$;
            }
            /**
             * Reads the script-level field on every call, so it sees the newest chart component.
             */
            private SwingComponent getRendered() {
                return timeline.get$tlRendered();
            }
            /**
             * Acts only when the current state bits are all contained in the phase. It then stores
             * phase >> 4 as the new state and clears 0x22 from the phase: 97 becomes state 6 and
             * phase 65, and 94 becomes state 5 and phase 92. Content is notified only after
             * sizeContent has set the 128 bit. A phase without bit 8, such as 65, only announces
             * an unknown change. A phase with bit 8, such as 92, refreshes the cache and reports
             * the change from the old count to the new one.
             */
            private void invalidateRendered(int phase) {
                int state = VFLG$rendered & 7;
                boolean wasInvalid = (state & phase) == state;
                if (wasInvalid) {
                    VFLG$rendered = (short) (VFLG$rendered & ~7 | (phase >> 4));
                    phase &= ~0x22;
                    if ((VFLG$content & 128) == 128) {
                        if (!$updating$rendered) {
                            if ((phase & 8) == 0) {
                                invalidateContent(0, -1000, -1000, 65);
                            } else {
                                int oldSize = $rendered$count;
                                $updating$rendered = true;
                                $rendered = getRendered();
                                $rendered$count = $rendered == null ? 0 : 1;
                                VFLG$rendered = (short) (VFLG$rendered & ~7 | 25);
                                $updating$rendered = false;
                                invalidateContent(0, oldSize, $rendered$count, 92);
                            }
                        }
                    }
                }
            }
            /**
             * Sizes the content before the first read, so the cache and the 128 bit are set before
             * any SequenceRef is handed out.
             */
            public Sequence<? extends Node> get$content() {
                if ($content == TypeInfo.getTypeInfo().emptySequence && (VFLG$content & 256) == 256) {
                    this.sizeContent();
                    if ($content == TypeInfo.getTypeInfo().emptySequence) {
                        $content = (Sequence) new SequenceRef(TypeInfo.getTypeInfo(), this, VOFF$content);
                    }
                }
                return $content;
            }
            /**
             * Position 0 is the only element, and any other position gives null. The element is
             * read fresh from the script field when bit 4 of the rendered flags is set, else from
             * the cache.
             */
            public Node elemContent(int pos) {
                if (pos != 0) {
                    return null;
                }
                if ((VFLG$content & 128) == 0) {
                    this.sizeContent();
                }
                return (VFLG$rendered & 4) == 4 ? getRendered() : $rendered;
            }
            /**
             * The first call caches the component, sets the 16, 128 and 8 bits on the content
             * flags and sends the 65 then 92 pair for the range 0 to size. For a non-null chart
             * that is (0, -1000, -1000, 65), then (0, 0, 1, 92), and the result is 1. Later calls
             * only recount.
             */
            public int sizeContent() {
                if ((VFLG$content & 128) == 0) {
                    $rendered = getRendered();
                    $rendered$count = $rendered == null ? 0 : 1;
                    VFLG$rendered = (short) (VFLG$rendered & ~7 | 25);
                    // The 25 just stored leaves bit 4 clear, so on this path the size comes from
                    // the count.
                    int size = (VFLG$rendered & 4) == 4 ? getRendered() == null ? 0 : 1 : $rendered$count;
                    VFLG$content |= (16 | 128 | 8);
                    invalidateContent(0, -1000, -1000, 65);
                    invalidateContent(0, 0, size, 92);
                    return size;
                } else {
                    return (VFLG$rendered & 4) == 4 ? getRendered() == null ? 0 : 1 : $rendered$count;
                }
            }
            /**
             * Nothing is forwarded until the 16 bit is set, by sizeContent or applyDefaults$, so
             * notifications before sizing are dropped.
             */
            public void invalidateContent(int startPos, int endPos, int newLength, int phase) {
                if ((VFLG$content & 16) == 16) {
                    this.notifyDependents$(VOFF$content, startPos, endPos, newLength, phase);
                }
            }
            /**
             * When a read came too early (bits 1024 or 64), content is sized now. Otherwise the 16
             * bit is set and the 8 bit cleared, so later invalidations are forwarded.
             */
            @Override
            public void applyDefaults$(int varNum) {
                if (varTestBits$(varNum, 56, 8)) {
                    switch (varNum) {
                        case VOFF$content:
                            if ((VFLG$content & 1088) != 0) {
                                this.sizeContent();
                            } else {
                                VFLG$content = (short) (VFLG$content & ~0x18 | 0x10);
                            }
                            return;
                        default:
                            super.applyDefaults$(varNum);
                            return;
                    }
                }
            }
            /**
             * Registers this object under DEP$tlRendered on the script object, so update$ hears
             * each change of tlRendered.
             */
            @Override
            public void initVars$() {
                super.initVars$();
                FXBase.addDependent$(timeline.$script$dalvavex$timeline$, timeline$Script.VOFF$tlRendered, this, DEP$tlRendered);
            }
            public static int DCNT$() {
                return DCNT$;
            }
            /**
             * A DEP$tlRendered notice is accepted only from the script object. Other slots go to
             * the base class.
             */
            @Override
            public boolean update$(FXObject instance, int depNum, int startPos, int endPos, int newLength, int phase) {
                switch (depNum) {
                    case DEP$tlRendered:
                        if (instance == timeline.$script$dalvavex$timeline$) {
                            invalidateRendered(phase);
                            return true;
                        } else {
                            return false;
                        }
                    default:
                        return super.update$(instance, depNum, startPos, endPos, newLength, phase);
                }
            }
            /**
             * Maps the content offset to its getter; other offsets go to the base class.
             */
            @Override
            public Object get$(int varNum) {
                switch (varNum) {
                    case VOFF$content:
                        return get$content();
                    default:
                        return super.get$(varNum);
                }
            }
            @Override
            public Object elem$(int varNum, int pos) {
                switch (varNum) {
                    case VOFF$content:
                        return elemContent(pos);
                    default:
                        return super.elem$(varNum, pos);
                }
            }
            @Override
            public int size$(int varNum) {
                switch (varNum) {
                    case VOFF$content:
                        return sizeContent();
                    default:
                        return super.size$(varNum);
                }
            }
            /**
             * Goes through Sequences.set, so dependents are told of the new content, unlike seq$,
             * which stores the sequence directly.
             */
            @Override
            public void set$(int varNum, Object value) {
                switch (varNum) {
                    case VOFF$content:
                        {
                            Sequences.set(this, VOFF$content, (Sequence) value);
                            return;
                        }
                    default:
                        super.set$(varNum, value);
                        return;
                }
            }
            @Override
            public void seq$(int varNum, Object value) {
                switch (varNum) {
                    case VOFF$content:
                        $content = (Sequence) value;
                        return;
                    default:
                        super.seq$(varNum, value);
                        return;
                }
            }
            @Override
            public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
                switch (varNum) {
                    case VOFF$content:
                        invalidateContent(startPos, endPos, newLength, phase);
                        return;
                    default:
                        super.invalidate$(varNum, startPos, endPos, newLength, phase);
                        return;
                }
            }
            @Override
            public int varChangeBits$(int varNum, int clearBits, int setBits) {
                switch (varNum) {
                    case VOFF$content:
                        return VFLG$content = (short) (VFLG$content & ~clearBits | setBits);
                    default:
                        return super.varChangeBits$(varNum, clearBits, setBits);
                }
            }
            /**
             * The dummy form skips initialize$, so the caller must run the init steps, as
             * buildScene does for its objects.
             */
            public SceneBuilder(boolean dummy) {
                super(dummy);
            }
            public SceneBuilder() {
                this(false);
                initialize$(false);
            }
            /**
             * makeTimeLine runs first, so tlRendered holds a chart before the content group sizes
             * its content. Stage and Scene are built with their dummy constructors, then each
             * variable is marked, set or defaulted, and complete$ runs last.
             */
            @ScriptPrivate
            public Stage buildScene() {
                timeline.makeTimeLine("");
                Stage stage = new Stage(true);
                stage.initVars$();
                Scene scene = new Scene(true);
                scene.initVars$();
                ObjectArraySequence<Node> sceneContent = new ObjectArraySequence(2, TypeInfo.getTypeInfo());
                // Applies content defaults here only in the flag state with bit 8 set and bit 16
                // clear.
                if ((VFLG$content & 24) == 0x8) {
                    applyDefaults$(VOFF$content);
                }
                // Group whose content follows the rendered chart component
                @ScriptPrivate
                final class ContentGroup extends Group implements FXObject {
                    /**
                     * -1 means the dependency slot is not numbered yet; DCNT$() fills it in.
                     */
                    private static int DCNT$ = -1;
                    public static int DEP$content;
                    /**
                     * While bound (bit 256), a read before defaults (bits 8 and 16 both clear)
                     * records bit 1024 and gives null, so applyDefaults$ sizes the content later.
                     * Otherwise the element comes from SceneBuilder's content.
                     */
                    public Node elem$content(int pos) {
                        if ((VFLG$content & 256) == 256) {
                            if ((VFLG$content & 24) == 0) {
                                VFLG$content |= 1024;
                                return null;
                            }
                            if ((VFLG$content & 128) == 0) {
                                size$content();
                            }
                            return SceneBuilder.this.elemContent(pos);
                        }
                        return (Node) $content.get(pos);
                    }
                    /**
                     * Same early-read rule as elem$content. The first sizing sets the group's 16,
                     * 128 and 8 bits and sends the 65 then 92 pair, so the group's own dependents
                     * see the new node count.
                     */
                    public int size$content() {
                        if ((VFLG$content & 256) == 256) {
                            if ((VFLG$content & 24) == 0) {
                                VFLG$content |= 1024;
                                return 0;
                            }
                            int size = SceneBuilder.this.sizeContent();
                            if ((VFLG$content & 128) == 0) {
                                VFLG$content |= (16 | 128 | 8);
                                invalidate$content(0, -1000, -1000, 65);
                                invalidate$content(0, 0, size, 92);
                            }
                            return size;
                        }
                        return $content.size();
                    }
                    /**
                     * Follows the same scheme as SceneBuilder.applyDefaults$, but for Group's
                     * content offset.
                     */
                    @Override
                    public void applyDefaults$(int varNum) {
                        if (varTestBits$(varNum, 56, 8)) {
                            if (Group.VOFF$content == varNum) {
                                if ((VFLG$content & 1088) != 0) {
                                    this.size$content();
                                } else {
                                    VFLG$content = (short) (VFLG$content & ~0x18 | 0x10);
                                }
                                return;
                            }
                            super.applyDefaults$(varNum);
                        }
                    }
                    /**
                     * Subscribes to SceneBuilder's content, so a new chart component invalidates
                     * this group's content.
                     */
                    @Override
                    public void initVars$() {
                        super.initVars$();
                        FXBase.addDependent$(SceneBuilder.this, SceneBuilder.VOFF$content, this, ContentGroup.DEP$content);
                    }
                    /**
                     * Numbers the slot one past Group's own count: if Group.DCNT$() gives 5, DCNT$
                     * becomes 6 and DEP$content 5. The constructor calls this, so the slot is
                     * fixed before initVars$ registers it.
                     */
                    public static int DCNT$() {
                        if (DCNT$ == -1) {
                            DCNT$ = Group.DCNT$() + 1;
                            ContentGroup.DEP$content = DCNT$ - 1;
                        }
                        return DCNT$;
                    }
                    /**
                     * depNum - DCNT$ == -1 picks out DEP$content, the slot numbered last.
                     */
                    @Override
                    public boolean update$(FXObject instance, int depNum, int startPos, int endPos, int newLength, int phase) {
                        switch (depNum - DCNT$) {
                            case -1:
                                if (instance == SceneBuilder.this) {
                                    invalidate$content(startPos, endPos, newLength, phase);
                                    return true;
                                } else {
                                    return false;
                                }
                            default:
                                return super.update$(instance, depNum, startPos, endPos, newLength, phase);
                        }
                    }
                    /**
                     * Keeps only bit 64 of the group's content flags and sets 0x301, which
                     * includes the 256 bit that elem$content and size$content test.
                     */
                    public ContentGroup(boolean dummy) {
                        super(dummy);
                        DCNT$();
                        VFLG$content = (short) (VFLG$content & 64 | 0x301);
                    }
                    public ContentGroup() {
                        this(false);
                        initialize$(false);
                    }
                }
                // Dummy constructor, then initVars$, applyDefaults$ and complete$, in that order.
                ContentGroup contentGroup = new ContentGroup(true);
                contentGroup.initVars$();
                contentGroup.applyDefaults$();
                contentGroup.complete$();
                sceneContent.add(contentGroup);
                // The scroll bar comes after the group, so it is drawn over the chart.
                sceneContent.add(timeline.get$tlScrollbar());
                // A clear mask of -1 wipes every content bit before 8 and 128 are set.
                scene.varChangeBits$(Scene.VOFF$content, -1, 8 | 128);
                int sceneCount = scene.count$();
                // Every variable is marked first; content gets the two nodes, and the rest take
                // their defaults.
                for (int i = 0; i < sceneCount; i++) {
                    scene.varChangeBits$(i, 0, 8);
                    if (i == Scene.VOFF$content) {
                        Sequences.set(scene, Scene.VOFF$content, sceneContent);
                    } else {
                        scene.applyDefaults$(i);
                    }
                }
                scene.complete$();
                // Same pattern for the stage: the scene is set through set$scene and every other
                // variable is defaulted.
                stage.varChangeBits$(Stage.VOFF$scene, -1, 8);
                int stageCount = stage.count$();
                for (int i = 0; i < stageCount; i++) {
                    stage.varChangeBits$(i, 0, 8);
                    if (i == Stage.VOFF$scene) {
                        stage.set$scene(scene);
                    } else {
                        stage.applyDefaults$(i);
                    }
                }
                stage.complete$();
                return stage;
            }
        }
        // Builds a new SceneBuilder, which initializes itself in its no-argument constructor, and
        // returns the stage it assembles.
        return new SceneBuilder().buildScene();
    }
    /**
     * Filled in by $ScrollBar's static block. The scroll bar builder's switch reads one entry per
     * variable: cases 1 to 8 set the literal values in the order their offsets are listed, and any
     * other entry takes the default.
     */
    static short[] MAP$ScrollBar$ObjLit$1;
    /**
     * Number of user rows shown at once, set to 10 in the static block.
     */
    @ScriptPrivate
    @Static
    @SourceName("maxDisplayUsers")
    public static int $maxDisplayUsers;
    /**
     * Chart height in pixels. It changes through set$tlHeight, so the derived height and the
     * scroll bar follow.
     */
    @ScriptPrivate
    @Static
    @SourceName("tlHeight")
    public static int $tlHeight;
    /**
     * Pixels per user row, set to 43.
     */
    @ScriptPrivate
    @Static
    @SourceName("tlHeightPerCategory")
    public static int $tlHeightPerCategory;
    /**
     * Chart width in pixels, set to 790. The scroll bar is placed at 790 - 2 = 788.
     */
    @ScriptPrivate
    @Static
    @SourceName("tlWidth")
    public static int $tlWidth;
    /**
     * Codes matched against the first field of each call. Index d picks the task series and the
     * parent task for that direction.
     */
    @ScriptPrivate
    @Static
    @SourceName("callDirections")
    public static Sequence<? extends String> $callDirections;
    /**
     * Names in the same order as callDirections; they become the series names.
     */
    @ScriptPrivate
    @Static
    @SourceName("callDirectionNames")
    public static Sequence<? extends String> $callDirectionNames;
    /**
     * Null when the input gave no users.
     */
    @ScriptPrivate
    @Static
    @SourceName("dataCollections")
    public static TaskSeriesCollection $dataCollections;
    /**
     * The chart component shown in the scene, replaced by reloadTimeline on each reload.
     */
    @ScriptPrivate
    @Static
    @SourceName("tlRendered")
    public static SwingComponent $tlRendered;
    public static SwingComponent get$tlRendered() {
        return timeline.$tlRendered;
    }
    /**
     * When the value changes, or has never been set (bit 16 clear), invalidates in two phases
     * around the store so SceneBuilder can refresh its content. It then resets the state bits to 1
     * and returns the stored value.
     */
    public static SwingComponent set$tlRendered(SwingComponent value) {
        SwingComponent old = timeline.$tlRendered;
        int flags = timeline$Script.VFLG$tlRendered;
        timeline$Script.VFLG$tlRendered |= 24;
        if ((old != value) || ((flags & 16) == 0)) {
            invalidate$tlRendered(97);
            timeline.$tlRendered = value;
            invalidate$tlRendered(94);
        }
        timeline$Script.VFLG$tlRendered = (short) (timeline$Script.VFLG$tlRendered & ~7 | 1);
        return timeline.$tlRendered;
    }
    /**
     * Same state check as invalidateRendered, then notifies the script object's dependents of
     * tlRendered.
     */
    public static void invalidate$tlRendered(int phase) {
        int state = timeline$Script.VFLG$tlRendered & 7;
        boolean wasInvalid = (state & phase) == state;
        if (wasInvalid) {
            timeline$Script.VFLG$tlRendered = (short) (timeline$Script.VFLG$tlRendered & ~7 | (phase >> 4));
            phase &= ~34;
            $script$dalvavex$timeline$.notifyDependents$(timeline$Script.VOFF$tlRendered, phase);
        }
    }
    /**
     * Set from the number of ';'-separated entries; used for the scroll range and the row window.
     */
    @ScriptPrivate
    @Static
    @SourceName("totalUsers")
    public static int $totalUsers;
    /**
     * Set once by the script defaults; initialData checks it for null before each use.
     */
    @ScriptPrivate
    @Static
    @SourceName("tlScrollbar")
    public static ScrollBar $tlScrollbar;
    /**
     * Moves the script's DEP$tlScrollbar$_$value dependency from the old bar's value to the new
     * one's, so scrollVal tracks the current bar.
     */
    public static void onReplace$tlScrollbar(ScrollBar oldValue, ScrollBar newValue) {
        int valueOffset = ScrollBar.VOFF$value;
        FXBase.switchDependence$($script$dalvavex$timeline$, oldValue, valueOffset, newValue, valueOffset, timeline$Script.DEP$tlScrollbar$_$value);
    }
    public static ScrollBar get$tlScrollbar() {
        return timeline.$tlScrollbar;
    }
    /**
     * scrollVal is derived from the bar, so it is invalidated with the same phase after the bar's
     * own dependents.
     */
    public static void invalidate$tlScrollbar(int phase) {
        int state = timeline$Script.VFLG$tlScrollbar & 7;
        boolean wasInvalid = (state & phase) == state;
        if (wasInvalid) {
            timeline$Script.VFLG$tlScrollbar = (short) (timeline$Script.VFLG$tlScrollbar & ~7 | (phase >> 4));
            phase &= ~34;
            $script$dalvavex$timeline$.notifyDependents$(timeline$Script.VOFF$tlScrollbar, phase);
            invalidate$scrollVal(phase);
        }
    }
    /**
     * Float copy of the scroll bar value; its replace handler reloads the chart.
     */
    @ScriptPrivate
    @Static
    @SourceName("scrollVal")
    public static float $scrollVal;
    /**
     * Runs from get$scrollVal only when the recomputed value differs from the stored one, or when
     * none was stored yet.
     */
    public static void onReplace$scrollVal(float oldValue, float newValue) {
        // The float scroll position is truncated to a whole position, so 3.7 becomes 3.
        // reloadTimeline then turns it into a row and clamps it into the valid window.
        reloadTimeline((int) get$scrollVal());
    }
    /**
     * A read before defaults records bit 1024 and returns the stored value. While bound and
     * invalid, the value is recomputed from the bar, or 0 with no bar. In the state with bit 4 set
     * and bit 1 clear, the flags are restored and the new value is returned without being stored.
     * Otherwise it is stored and onReplace$scrollVal reloads the chart.
     */
    public static float get$scrollVal() {
        if ((timeline$Script.VFLG$scrollVal & 24) == 0) {
            timeline$Script.VFLG$scrollVal |= 1024;
        } else if ((timeline$Script.VFLG$scrollVal & 260) == 260) {
            int flags = timeline$Script.VFLG$scrollVal;
            timeline$Script.VFLG$scrollVal = (short) (timeline$Script.VFLG$scrollVal & ~24);
            float newValue = get$tlScrollbar() != null ? get$tlScrollbar().get$value() : 0.0f;
            timeline$Script.VFLG$scrollVal |= 512;
            if ((timeline$Script.VFLG$scrollVal & 5) == 4) {
                timeline$Script.VFLG$scrollVal = (short) flags;
                return newValue;
            }
            float oldValue = timeline.$scrollVal;
            timeline$Script.VFLG$scrollVal = (short) (timeline$Script.VFLG$scrollVal & ~7 | 25);
            if ((oldValue != newValue) || ((flags & 16) == 0)) {
                timeline.$scrollVal = newValue;
                onReplace$scrollVal(oldValue, newValue);
            }
        }
        return timeline.$scrollVal;
    }
    /**
     * Returns early on a phase with bit 8 while tlScrollbar's flags have bit 4 set and bit 1
     * clear. Otherwise, on such a phase with bit 64 set, it reads scrollVal at once, so a bar
     * change reloads the chart eagerly rather than on the next read.
     */
    public static void invalidate$scrollVal(int phase) {
        int state = timeline$Script.VFLG$scrollVal & 7;
        boolean wasInvalid = (state & phase) == state;
        if (wasInvalid) {
            if ((phase & 8) == 8 && (timeline$Script.VFLG$tlScrollbar & 5) == 4) {
                return;
            }
            timeline$Script.VFLG$scrollVal = (short) (timeline$Script.VFLG$scrollVal & ~7 | (phase >> 4));
            phase &= ~34;
            if ((phase & 8) == 8 && (timeline$Script.VFLG$scrollVal & 64) == 64) {
                get$scrollVal();
            }
        }
    }
    /**
     * Scroll bar height derived from the chart height: 500 gives 500 - 49 - 30 = 421, 3 users
     * (189) give 110, and more than ten users (440) give 361. The 49 matches the bar's translateY.
     */
    public static float get$$height$ol$1() {
        if ((timeline$Script.VFLG$$height$ol$1 & 24) == 0) {
            timeline$Script.VFLG$$height$ol$1 |= 1024;
        } else if ((timeline$Script.VFLG$$height$ol$1 & 260) == 260) {
            int flags = timeline$Script.VFLG$$height$ol$1;
            timeline$Script.VFLG$$height$ol$1 = (short) (timeline$Script.VFLG$$height$ol$1 & ~24);
            float newValue = get$tlHeight() - 49 - 30;
            timeline$Script.VFLG$$height$ol$1 |= 512;
            if ((timeline$Script.VFLG$$height$ol$1 & 5) == 4) {
                timeline$Script.VFLG$$height$ol$1 = (short) flags;
                return newValue;
            }
            timeline$Script.VFLG$$height$ol$1 = (short) (timeline$Script.VFLG$$height$ol$1 & ~7 | 25);
            timeline.$$height$ol$1 = newValue;
        }
        return timeline.$$height$ol$1;
    }
    /**
     * Lets the scroll bar's bound height hear the change through the script's dependents.
     */
    public static void invalidate$$height$ol$1(int phase) {
        int state = timeline$Script.VFLG$$height$ol$1 & 7;
        boolean wasInvalid = (state & phase) == state;
        if (wasInvalid) {
            if ((phase & 8) == 8 && (timeline$Script.VFLG$tlHeight & 5) == 4) {
                return;
            }
            timeline$Script.VFLG$$height$ol$1 = (short) (timeline$Script.VFLG$$height$ol$1 & ~7 | (phase >> 4));
            phase &= ~34;
            $script$dalvavex$timeline$.notifyDependents$(timeline$Script.VOFF$$height$ol$1, phase);
        }
    }
    public static int get$tlHeight() {
        return timeline.$tlHeight;
    }
    /**
     * Same two-phase pattern as set$tlRendered, so the derived height is invalidated when the
     * chart height changes.
     */
    public static int set$tlHeight(int value) {
        int old = timeline.$tlHeight;
        int flags = timeline$Script.VFLG$tlHeight;
        timeline$Script.VFLG$tlHeight |= 24;
        if ((old != value) || ((flags & 16) == 0)) {
            invalidate$tlHeight(97);
            timeline.$tlHeight = value;
            invalidate$tlHeight(94);
        }
        timeline$Script.VFLG$tlHeight = (short) (timeline$Script.VFLG$tlHeight & ~7 | 1);
        return timeline.$tlHeight;
    }
    /**
     * Chains to the derived height after notifying tlHeight's own dependents.
     */
    public static void invalidate$tlHeight(int phase) {
        int state = timeline$Script.VFLG$tlHeight & 7;
        boolean wasInvalid = (state & phase) == state;
        if (wasInvalid) {
            timeline$Script.VFLG$tlHeight = (short) (timeline$Script.VFLG$tlHeight & ~7 | (phase >> 4));
            phase &= ~34;
            $script$dalvavex$timeline$.notifyDependents$(timeline$Script.VOFF$tlHeight, phase);
            invalidate$$height$ol$1(phase);
        }
    }
    public static Sequence<? extends String> get$callDirections() {
        return timeline.$callDirections;
    }
    public static Sequence<? extends String> get$callDirectionNames() {
        return timeline.$callDirectionNames;
    }
    /**
     * Null or empty text gives no dataset. Otherwise each ';'-separated entry is one user. The
     * chart height and scroll range are set from the user count before the dataset is built, and
     * the chart is reloaded at the first position.
     */
    @Static
    @ScriptPrivate
    public static Object initialData(String srcString) {
        if (!Checks.isNull(srcString) && srcString.length() > 0) {
            System.out.println("Convert source string");
            // one entry per user, separated by ';'
            String[] srcTemp = srcString.split(";");
            int srcTempSize = srcTemp.length;
            $totalUsers = srcTempSize;
            // Positions start at 1, which reloadTimeline maps to row 0.
            if (get$tlScrollbar() != null) get$tlScrollbar().set$min(1.0f);
            // Up to maxDisplayUsers users all rows fit: 3 users give 43 * 3 + 60 = 189 pixels and
            // a scroll range of 1 to 1. Above that the height is fixed at 43 * 10 + 10 = 440. The
            // range grows instead: 25 users give a maximum of 16, the position of the last window.
            if ($totalUsers <= $maxDisplayUsers) {
                set$tlHeight($tlHeightPerCategory * $totalUsers + 60);
                if (get$tlScrollbar() != null) get$tlScrollbar().set$max(1.0f);
            } else {
                set$tlHeight($tlHeightPerCategory * $maxDisplayUsers + 10);
                if (get$tlScrollbar() != null) get$tlScrollbar().set$max($totalUsers - $maxDisplayUsers + 1);
            }
            // Moves back to the first position and makes each block step one user.
            if (get$tlScrollbar() != null) get$tlScrollbar().set$value(1.0f);
            if (get$tlScrollbar() != null) get$tlScrollbar().set$blockIncrement(1.0f);
            // Can be 0 only when every entry is empty, as for ";", because split drops trailing
            // empty strings.
            if (srcTempSize > 0) {
                $dataCollections = createDataSet(Sequences.fromArray(TypeInfo.String, srcTemp));
            } else {
                $dataCollections = null;
            }
            System.out.println(String.format("users count: %s", $totalUsers));
        } else {
            System.out.println("Source string empty");
            $dataCollections = null;
        }
        // With no users the start is 0. reloadTimeline turns that into -1 and clamps it back to 0.
        int indexStart = 0;
        if ($totalUsers > 0) {
            indexStart = 1;
        }
        return reloadTimeline(indexStart);
    }
    /**
     * Reads the body at a URL as UTF-8 text and passes it to initialData. Lines are joined with no
     * separator. Null or empty text skips the read, and initialData then builds an empty chart.
     */
    @Static
    @Public
    public static Object makeTimeLine(String srcString) {
        String srcUrl = srcString != null ? srcString : "";
        String urlData = "";
        if (srcUrl.length() <= 0) {
            System.out.println("Get url : blank");
        } else {
            urlData = "";
            try {
                // All spaces are removed before the URL is built, so "a b" in the address becomes
                // "ab".
                srcUrl = srcUrl.replaceAll(" ", "");
                System.out.println(String.format("Get url : %s", srcUrl));
                URL url = new URL(srcUrl);
                BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), "utf-8"));
                String inputLine = "";
                try {
                    while (true) {
                        String line = in.readLine();
                        // a missing line counts as empty, and an empty line ends the read
                        if (Checks.isNull(inputLine = line != null ? line : "")) {
                            break;
                        }
                        urlData = urlData + inputLine;
                    }
                } finally {
                    // The reader is closed in finally, so it is released on a read error too.
                    in.close();
                }
            } catch (Exception e) {
                // After a failure the error is logged and text read before it is dropped, so a
                // failed read ends in an empty chart.
                System.err.println(String.format("Get HTTP source error : %s : %s", srcUrl, e.getMessage()));
                urlData = "";
            }
        }
        // Receives an empty string after a blank address or a failed read.
        return initialData(urlData);
    }
    @Static
    @ScriptPrivate
    public static Object reloadTimeline(int index) {
        System.out.println("Render chart");
        SlidingGanttCategoryDataset dataset = null;
        // Scroll positions start at 1, the scroll bar minimum, and position 1 shows row 0.
        int indexStart = index - 1;
        // Moves the first shown row back so a full window of maxDisplayUsers rows fits. With 25
        // users and index 21, 25 - 20 = 5 is within 10, so the start becomes 15 and rows 15 to 24
        // are shown.
        if (($totalUsers - indexStart) <= $maxDisplayUsers) {
            indexStart = $totalUsers - $maxDisplayUsers;
        }
        if (indexStart <= 0) {
            indexStart = 0;
        }
        int indexEnd = indexStart + $maxDisplayUsers;
        if (indexEnd >= $totalUsers) {
            indexEnd = $totalUsers;
        }
        // Without data the chart is built from a null dataset.
        if ($dataCollections != null) {
            dataset = new SlidingGanttCategoryDataset($dataCollections, indexStart, $maxDisplayUsers);
        }
        // Preferred size and minimum and maximum draw sizes are all width by height, so the chart
        // is drawn at exactly that size. Buffering, the properties, save, print and zoom options
        // are on, and tooltips are off.
        ChartPanel timelinePanel = new ChartPanel(createTimeLine(dataset), $tlWidth, get$tlHeight(), $tlWidth, get$tlHeight(), $tlWidth, get$tlHeight(), true, true, true, true, true, false);
        timelinePanel.setMouseWheelEnabled(true);
        timelinePanel.setMouseZoomable(true);
        timelinePanel.setAutoscrolls(true);
        // Stored through set$tlRendered, so SceneBuilder and the content group swap in the new
        // panel.
        return set$tlRendered(SwingComponent.wrap(timelinePanel));
    }
    @Static
    @ScriptPrivate
    public static TaskSeriesCollection createDataSet(Sequence<? extends String> srcData) {
        srcData.incrementSharing();
        System.out.println("Make collection dataset");
        // one task series per call direction
        Sequence<? extends TaskSeries> series = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
        Sequence<? extends String> directions = get$callDirections();
        int directionCount = Sequences.size(directions);
        for (int d = 0; d < directionCount; d++) {
            series = Sequences.set(series, new TaskSeries(String.format("%s", get$callDirectionNames().get(d))), d);
        }
        // entries look like "name:[[direction,start,end],[direction,start,end],...]"
        int entryCount = Sequences.size(srcData);
        for (int e = 0; e < entryCount; e++) {
            String entry = srcData.get(e);
            // Entries of 10 characters or fewer are skipped.
            if ((entry != null ? entry.length() : 0) > 10) {
                // A limit of 2 cuts only at the first colon, so the colons in the HH:mm:ss times
                // stay in the call list.
                Sequence<? extends String> parts = Sequences.incrementSharing(Sequences.fromArray(TypeInfo.String, entry.split(":", 2)));
                if (Sequences.size(parts) == 2) {
                    String agent = parts.get(0);
                    String calls = parts.get(1) != null ? parts.get(1).trim() : "";
                    // Only the first "[[" and first "]]" are removed: "[[i,a,b],[o,c,d]]" becomes
                    // "i,a,b],[o,c,d", which splits into "i,a,b" and "o,c,d".
                    calls = calls.replaceFirst("(\\[\\[)", "");
                    calls = calls.replaceFirst("(\\]\\])", "");
                    System.out.println(String.format("ag:#%s", agent));
                    Sequence<? extends String> callList = Sequences.incrementSharing(Sequences.fromArray(TypeInfo.String, calls.split("\\],\\[")));
                    boolean first = true;
                    Sequence<? extends Task> agentTasks = (Sequence) Sequences.incrementSharing(TypeInfo.getTypeInfo().emptySequence);
                    int callCount = Sequences.size(callList);
                    for (int c = 0; c < callCount; c++) {
                        String call = callList.get(c);
                        String[] fields = String.format("%s", call).split(",");
                        // Exactly three comma fields are needed (direction, start, end); other
                        // calls are skipped.
                        if (fields.length == 3) {
                            // Times must match yyyy-MM-dd HH:mm:ss. A call with a time that does not
                            // parse is dropped.
                            Date startTime = datetime(fields[1]);
                            Date endTime = datetime(fields[2]);
                            if (startTime == null || endTime == null) continue;
                            if (first) {
                                // the first call also creates the per-direction parent tasks
                                Sequence<? extends String> callDirections = get$callDirections();
                                int callDirectionCount = Sequences.size(callDirections);
                                for (int d = 0; d < callDirectionCount; d++) {
                                    // Each parent starts with the period of the first parsed call,
                                    // whatever its direction, and grows below.
                                    agentTasks = Sequences.set(agentTasks, new Task(agent, new SimpleTimePeriod(startTime, endTime)), d);
                                }
                                first = false;
                            }
                            // Every call, the first one too, becomes a subtask. It is named by the
                            // raw start text, and its description pairs the agent with Date.toString
                            // of the start.
                            Task subTask = new Task(String.format("%s", fields[1]), new SimpleTimePeriod(startTime, endTime));
                            subTask.setDescription(String.format("%s - %s", agent, startTime));
                            Sequence<? extends String> callDirections = get$callDirections();
                            int callDirectionCount = Sequences.size(callDirections);
                            for (int d = 0; d < callDirectionCount; d++) {
                                // Calls whose direction code matches none of the codes are not
                                // added anywhere.
                                if (Checks.equals(fields[0], callDirections.get(d))) {
                                    if (agentTasks.get(d) != null) agentTasks.get(d).addSubtask(subTask);
                                    // The parent grows to span all its calls, so the time axis
                                    // takes them all in.
                                    TimePeriod span = agentTasks.get(d) != null ? agentTasks.get(d).getDuration() : null;
                                    // For example, a parent spanning 10:00 to 11:00 and a call
                                    // from 10:30 to 11:15 give a parent from 10:00 to 11:15.
                                    if (span != null) agentTasks.get(d).setDuration(new SimpleTimePeriod(startTime.before(span.getStart()) ? startTime : span.getStart(), endTime.after(span.getEnd()) ? endTime : span.getEnd()));
                                    break;
                                }
                            }
                        }
                    }
                    // Still empty only when no call in the entry parsed.
                    if (!Checks.equals(agentTasks, TypeInfo.getTypeInfo().emptySequence)) {
                        Sequence<? extends String> callDirections = get$callDirections();
                        int callDirectionCount = Sequences.size(callDirections);
                        for (int d = 0; d < callDirectionCount; d++) {
                            // A user appears only in the series of directions where it had calls,
                            // so its row shows bars only for those directions.
                            int subTaskCount = agentTasks.get(d) != null ? agentTasks.get(d).getSubtaskCount() : 0;
                            if (subTaskCount > 0 && series.get(d) != null) {
                                series.get(d).add(agentTasks.get(d));
                            }
                        }
                    }
                }
            }
        }
        // Series are added in direction order, so series 0, 1 and 2 take the renderer's first
        // three colors.
        TaskSeriesCollection collections = new TaskSeriesCollection();
        Sequence<? extends String> collectionDirections = get$callDirections();
        int collectionDirectionCount = Sequences.size(collectionDirections);
        for (int d = 0; d < collectionDirectionCount; d++) {
            collections.add(series.get(d));
        }
        return collections;
    }
    @Static
    @ScriptPrivate
    public static JFreeChart createTimeLine(SlidingGanttCategoryDataset ds) {
        System.out.println("Make chart");
        JFreeChart tlChart = ChartFactory.createGanttChart(null, "Agents", "Call Date/Time", ds, true, true, false);
        Font titleFont = new Font("SansSerif", Font.BOLD, 10);
        Font tickFont = new Font("SansSerif", Font.PLAIN, 11);
        CategoryPlot cp = tlChart != null ? tlChart.getCategoryPlot() : null;
        if (cp != null) cp.setDomainGridlinesVisible(true);
        if (cp != null) cp.setDomainGridlinePaint(Color.darkGray);
        if (cp != null) cp.setBackgroundPaint(Color.decode("#EEEEEE"));
        if (cp != null) cp.setDomainAxisLocation(AxisLocation.TOP_OR_LEFT);
        if (cp != null) cp.setOrientation(PlotOrientation.HORIZONTAL);
        CategoryAxis domainAxis = cp != null ? cp.getDomainAxis() : null;
        if (domainAxis != null) domainAxis.setLabelFont(titleFont);
        if (domainAxis != null) domainAxis.setTickLabelFont(tickFont);
        ValueAxis rangeAxis = cp != null ? cp.getRangeAxis() : null;
        if (rangeAxis != null) rangeAxis.setLabelFont(titleFont);
        if (rangeAxis != null) rangeAxis.setTickLabelFont(tickFont);
        if (domainAxis != null) {
            // 0.23 of the axis goes to gaps between user rows; labels wrap to at most two lines
            // and take up to a fifth of the width.
            domainAxis.setCategoryMargin(0.23f);
            domainAxis.setLowerMargin(0.01f);
            domainAxis.setUpperMargin(0.01f);
            domainAxis.setMaximumCategoryLabelLines(2);
            domainAxis.setMaximumCategoryLabelWidthRatio(0.2f);
        }
        GanttRenderer r = new GanttRenderer();
        r.setShadowVisible(false);
        // A zero item margin lets a user's bars fill the full row height.
        r.setItemMargin(0.0);
        r.setDrawBarOutline(false);
        // Green, blue and red follow the order of the default directions: In, Out, Other.
        r.setSeriesPaint(0, Color.GREEN);
        r.setSeriesPaint(1, Color.BLUE);
        r.setSeriesPaint(2, Color.RED);
        if (cp != null) {
            cp.setRenderer(r);
        }
        return tlChart;
    }
    @Static
    @ScriptPrivate
    public static String replaceCharAt(String s, int pos, String c) {
        return String.format("%s%s%s", s != null ? s.substring(0, pos) : "", c, s != null ? s.substring(pos + 1) : "");
    }
    @Static
    @ScriptPrivate
    public static String removeBracketChar(String s) {
        return s != null ? s.replaceAll("[\\[|\\]]", "") : "";
    }
    @Static
    @ScriptPrivate
    public static Date datetime(String str) {
        try {
            SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar cal = Calendar.getInstance();
            cal.setTime(dtf.parse(str));
            return cal.getTime();
        } catch (ParseException unparsable) {
            // A time that does not parse gives null, and createDataSet drops its call.
            return null;
        } catch (Throwable undeclared) {
            // Other throwables are thrown again unchanged through rethrow$.
            throw rethrow$(undeclared);
        }
    }
    public static short[] GETMAP$ScrollBar$ObjLit$1() {
        return MAP$ScrollBar$ObjLit$1;
    }
    /**
     * The unchecked cast to T lets a checked exception pass out of methods that do not declare it;
     * the object thrown is the original.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /** Cover class for implementation script */
    @Static
    @Public
    public static class timeline$Script extends FXBase implements FXObject {
        /**
         * Seven script variables, with offsets 0 to 6 below.
         */
        private static int VCNT$ = 7;
        public static final int VOFF$tlHeight = 0;
        public static final int VOFF$callDirections = 1;
        public static final int VOFF$callDirectionNames = 2;
        public static final int VOFF$tlRendered = 3;
        public static final int VOFF$tlScrollbar = 4;
        public static final int VOFF$scrollVal = 5;
        public static final int VOFF$$height$ol$1 = 6;
        public static short VFLG$tlHeight = 0x0001;
        public static short VFLG$callDirections = 0x0081;
        public static short VFLG$callDirectionNames = 0x0081;
        public static short VFLG$tlRendered = 0x0001;
        public static short VFLG$tlScrollbar = 0x0001;
        public static short VFLG$scrollVal = 0x0341;
        public static short VFLG$$height$ol$1 = 0x030d;
        private static int DCNT$ = 1;
        /**
         * Slot under which the script hears the scroll bar's value; onReplace$tlScrollbar moves it
         * between bars.
         */
        public static final int DEP$tlScrollbar$_$value = 0;
        public static int VCNT$() {
            return VCNT$;
        }
        public int count$() {
            return VCNT$;
        }
        /**
         * Sets the first value of each script variable: height 500, the three direction codes and
         * names, a new scroll bar, and the bound scrollVal.
         */
        @Override
        public void applyDefaults$(int varNum) {
            if (varTestBits$(varNum, 56, 8)) {
                switch (varNum) {
                    case VOFF$tlHeight:
                        // 500 holds until initialData sizes the chart from the user count.
                        timeline.set$tlHeight(500);
                        return;
                    case VOFF$callDirections:
                        {
                            ObjectArraySequence<String> directions = new ObjectArraySequence(3, TypeInfo.String);
                            directions.add("i");
                            directions.add("o");
                            directions.add("e");
                            timeline.$callDirections = Sequences.incrementSharing(directions);
                        }
                        return;
                    case VOFF$callDirectionNames:
                        {
                            ObjectArraySequence<String> directionNames = new ObjectArraySequence(3, TypeInfo.String);
                            directionNames.add("In");
                            directionNames.add("Out");
                            directionNames.add("Other");
                            timeline.$callDirectionNames = Sequences.incrementSharing(directionNames);
                        }
                        return;
                    case VOFF$tlScrollbar:
                        {
                            // Makes sure the derived height has its defaults before the new bar's
                            // height binds to it.
                            if ((VFLG$$height$ol$1 & 24) == 0x8) {
                                timeline.$script$dalvavex$timeline$.applyDefaults$(VOFF$$height$ol$1);
                            }
                            // scroll bar whose height follows the chart height
                            @ScriptPrivate
                            final class $ScrollBar extends ScrollBar implements FXObject {
                                /**
                                 * -1 until DCNT$() numbers this class's slot one past ScrollBar's
                                 * count.
                                 */
                                private static int DCNT$ = -1;
                                public static int DEP$$height$ol$1;
                                static {
                                    timeline.MAP$ScrollBar$ObjLit$1 = FXBase.makeInitMap$(VCNT$(), new int[] {
                                            VOFF$translateX, VOFF$translateY, VOFF$scaleX, VOFF$blockIncrement,
                                            VOFF$clickToPosition, VOFF$min, VOFF$max, VOFF$vertical});
                                }
                                /**
                                 * Bound to the script's derived height. A RuntimeException from
                                 * that read goes to ErrorHandler.bindException, and the height
                                 * becomes 0.
                                 */
                                public float get$height() {
                                    if ((VFLG$height & 24) == 0) {
                                        VFLG$height |= 1024;
                                    } else if ((VFLG$height & 260) == 260) {
                                        int flags = VFLG$height;
                                        VFLG$height = (short) (VFLG$height & ~24);
                                        float newValue;
                                        try {
                                            newValue = timeline.get$$height$ol$1();
                                        } catch (RuntimeException e) {
                                            ErrorHandler.bindException(e);
                                            newValue = 0.0f;
                                        }
                                        VFLG$height |= 512;
                                        if ((VFLG$height & 5) == 4) {
                                            VFLG$height = (short) flags;
                                            return newValue;
                                        }
                                        float oldValue = getMixin$height();
                                        VFLG$height = (short) (VFLG$height & ~7 | 25);
                                        if ((oldValue != newValue) || ((flags & 16) == 0)) {
                                            setMixin$height(newValue);
                                            onReplace$height(oldValue, newValue);
                                        }
                                    }
                                    return getMixin$height();
                                }
                                /**
                                 * Passes the flags to restrictSet$ first, then stores and notifies
                                 * in two phases and runs onReplace$height, as the script setters
                                 * do.
                                 */
                                public float set$height(float value) {
                                    restrictSet$(VFLG$height);
                                    VFLG$height |= 512;
                                    float old = getMixin$height();
                                    int flags = VFLG$height;
                                    VFLG$height |= 24;
                                    if ((old != value) || ((flags & 16) == 0)) {
                                        invalidate$height(97);
                                        setMixin$height(value);
                                        invalidate$height(94);
                                        onReplace$height(old, value);
                                    }
                                    VFLG$height = (short) (VFLG$height & ~7 | 1);
                                    return getMixin$height();
                                }
                                @Override
                                public void invalidate$height(int phase) {
                                    int state = VFLG$height & 7;
                                    boolean wasInvalid = (state & phase) == state;
                                    if (wasInvalid) {
                                        super.invalidate$height(phase);
                                        phase &= ~34;
                                    }
                                }
                                @Override
                                public void applyDefaults$(int varNum) {
                                    if (varTestBits$(varNum, 56, 8)) {
                                        // For height, both invalidation phases run, then the
                                        // height is read at once if a read already came (bits 1024
                                        // or 64).
                                        if (getVOFF$height() == varNum) {
                                            invalidate$height(65);
                                            invalidate$height(92);
                                            if ((VFLG$height & 1088) != 0) {
                                                this.get$height();
                                            }
                                            return;
                                        }
                                        super.applyDefaults$(varNum);
                                    }
                                }
                                @Override
                                public void initVars$() {
                                    super.initVars$();
                                    // Subscribes to the script's derived height, so a new chart
                                    // height resizes the bar.
                                    FXBase.addDependent$(timeline.$script$dalvavex$timeline$, timeline$Script.VOFF$$height$ol$1, this, $ScrollBar.DEP$$height$ol$1);
                                }
                                public static int DCNT$() {
                                    if (DCNT$ == -1) {
                                        DCNT$ = ScrollBar.DCNT$() + 1;
                                        $ScrollBar.DEP$$height$ol$1 = DCNT$ - 1;
                                    }
                                    return DCNT$;
                                }
                                @Override
                                public boolean update$(FXObject instance, int depNum, int startPos, int endPos, int newLength, int phase) {
                                    // depNum - DCNT$ == -1 picks out DEP$$height$ol$1, the slot
                                    // numbered last.
                                    switch (depNum - DCNT$) {
                                        case -1:
                                            if (instance == timeline.$script$dalvavex$timeline$) {
                                                invalidate$height(phase);
                                                return true;
                                            } else {
                                                return false;
                                            }
                                        default:
                                            return super.update$(instance, depNum, startPos, endPos, newLength, phase);
                                    }
                                }
                                public $ScrollBar(boolean dummy) {
                                    super(dummy);
                                    DCNT$();
                                    // Keeps only bit 64 of the height flags and sets 0x301, which
                                    // includes the 256 bit get$height tests.
                                    VFLG$height = (short) (VFLG$height & 64 | 0x301);
                                }
                                public $ScrollBar() {
                                    this(false);
                                    initialize$(false);
                                }
                            }
                            // Dummy constructor, then initVars$ and marking of the eight literal
                            // variables, then one pass setting or defaulting each variable, then
                            // complete$.
                            $ScrollBar scrollBar = new $ScrollBar(true);
                            scrollBar.initVars$();
                            scrollBar.varChangeBits$(ScrollBar.VOFF$translateX, -1, 8);
                            scrollBar.varChangeBits$(ScrollBar.VOFF$translateY, -1, 8);
                            scrollBar.varChangeBits$(ScrollBar.VOFF$scaleX, -1, 8);
                            scrollBar.varChangeBits$(ScrollBar.VOFF$blockIncrement, -1, 8);
                            scrollBar.varChangeBits$(ScrollBar.VOFF$clickToPosition, -1, 8);
                            scrollBar.varChangeBits$(ScrollBar.VOFF$min, -1, 8);
                            scrollBar.varChangeBits$(ScrollBar.VOFF$max, -1, 8);
                            scrollBar.varChangeBits$(ScrollBar.VOFF$vertical, -1, 8);
                            int count = scrollBar.count$();
                            short[] initMap = timeline.GETMAP$ScrollBar$ObjLit$1();
                            for (int i = 0; i < count; i++) {
                                scrollBar.varChangeBits$(i, 0, 8);
                                switch (initMap[i]) {
                                    case 1:
                                        {
                                            scrollBar.set$translateX(timeline.$tlWidth - 2);
                                            break;
                                        }
                                    case 2:
                                        {
                                            // 49 pixels down, the same amount subtracted in the
                                            // derived height.
                                            scrollBar.set$translateY(49.0f);
                                            break;
                                        }
                                    case 3:
                                        {
                                            scrollBar.set$scaleX(1.0f);
                                            break;
                                        }
                                    case 4:
                                        {
                                            scrollBar.set$blockIncrement(1.0f);
                                            break;
                                        }
                                    case 5:
                                        {
                                            scrollBar.set$clickToPosition(false);
                                            break;
                                        }
                                    case 6:
                                        {
                                            // Initial range 0 to 10; initialData resets it to 1
                                            // and a count-based maximum.
                                            scrollBar.set$min(0.0f);
                                            break;
                                        }
                                    case 7:
                                        {
                                            scrollBar.set$max(10.0f);
                                            break;
                                        }
                                    case 8:
                                        {
                                            scrollBar.set$vertical(true);
                                            break;
                                        }
                                    default:
                                        {
                                            scrollBar.applyDefaults$(i);
                                        }
                                }
                            }
                            scrollBar.complete$();
                            // Stores the bar as tlScrollbar with the usual two-phase notice, then
                            // moves scrollVal's dependency onto this bar's value.
                            ScrollBar newValue = scrollBar;
                            ScrollBar oldValue = timeline.$tlScrollbar;
                            int flags = VFLG$tlScrollbar;
                            VFLG$tlScrollbar |= 24;
                            if (oldValue != newValue || (flags & 16) == 0) {
                                timeline.invalidate$tlScrollbar(97);
                                timeline.$tlScrollbar = newValue;
                                timeline.invalidate$tlScrollbar(94);
                                timeline.onReplace$tlScrollbar(oldValue, newValue);
                            }
                            VFLG$tlScrollbar = (short) (VFLG$tlScrollbar & ~7 | 1);
                        }
                        return;
                    case VOFF$scrollVal:
                        {
                            // Both invalidation phases run, then scrollVal is read at once if a
                            // read already came; that read can call reloadTimeline.
                            timeline.invalidate$scrollVal(65);
                            timeline.invalidate$scrollVal(92);
                            if ((VFLG$scrollVal & 1088) != 0) {
                                timeline.get$scrollVal();
                            }
                        }
                        return;
                    default:
                        super.applyDefaults$(varNum);
                        return;
                }
            }
        }
        public static int DCNT$() {
            return DCNT$;
        }
        @Override
        public boolean update$(FXObject instance, int depNum, int startPos, int endPos, int newLength, int phase) {
            switch (depNum) {
                // Only the current scroll bar's notices count; one from a replaced bar returns
                // false.
                case DEP$tlScrollbar$_$value:
                    if (instance == timeline.$tlScrollbar) {
                        timeline.invalidate$scrollVal(phase);
                        return true;
                    } else {
                        return false;
                    }
                default:
                    return super.update$(instance, depNum, startPos, endPos, newLength, phase);
            }
        }
        @Override
        public Object get$(int varNum) {
            switch (varNum) {
                case VOFF$tlHeight:
                    return timeline.get$tlHeight();
                case VOFF$callDirections:
                    return timeline.get$callDirections();
                case VOFF$callDirectionNames:
                    return timeline.get$callDirectionNames();
                case VOFF$tlRendered:
                    return timeline.get$tlRendered();
                case VOFF$tlScrollbar:
                    return timeline.get$tlScrollbar();
                case VOFF$scrollVal:
                    return timeline.get$scrollVal();
                case VOFF$$height$ol$1:
                    return timeline.get$$height$ol$1();
                default:
                    return super.get$(varNum);
            }
        }
        /**
         * tlHeight and tlRendered go through their setters, while tlScrollbar, scrollVal and the
         * derived height are stored with no notices.
         */
        @Override
        public void set$(int varNum, Object value) {
            switch (varNum) {
                case VOFF$tlHeight:
                    timeline.set$tlHeight(Util.objectToInt(value));
                    return;
                case VOFF$tlRendered:
                    timeline.set$tlRendered((SwingComponent) value);
                    return;
                case VOFF$tlScrollbar:
                    timeline.$tlScrollbar = (ScrollBar) value;
                    return;
                case VOFF$scrollVal:
                    timeline.$scrollVal = Util.objectToFloat(value);
                    return;
                case VOFF$$height$ol$1:
                    timeline.$$height$ol$1 = Util.objectToFloat(value);
                    return;
                default:
                    super.set$(varNum, value);
                    return;
            }
        }
        @Override
        public void invalidate$(int varNum, int startPos, int endPos, int newLength, int phase) {
            switch (varNum) {
                case VOFF$tlHeight:
                    timeline.invalidate$tlHeight(phase);
                    return;
                case VOFF$tlRendered:
                    timeline.invalidate$tlRendered(phase);
                    return;
                case VOFF$tlScrollbar:
                    timeline.invalidate$tlScrollbar(phase);
                    return;
                case VOFF$scrollVal:
                    timeline.invalidate$scrollVal(phase);
                    return;
                case VOFF$$height$ol$1:
                    timeline.invalidate$$height$ol$1(phase);
                    return;
                default:
                    super.invalidate$(varNum, startPos, endPos, newLength, phase);
                    return;
            }
        }
        /**
         * Clears then sets bits on the chosen flag word; a clear mask of -1 wipes it first.
         */
        @Override
        public int varChangeBits$(int varNum, int clearBits, int setBits) {
            switch (varNum) {
                case VOFF$tlHeight:
                    return VFLG$tlHeight = (short) (VFLG$tlHeight & ~clearBits | setBits);
                case VOFF$callDirections:
                    return VFLG$callDirections = (short) (VFLG$callDirections & ~clearBits | setBits);
                case VOFF$callDirectionNames:
                    return VFLG$callDirectionNames = (short) (VFLG$callDirectionNames & ~clearBits | setBits);
                case VOFF$tlRendered:
                    return VFLG$tlRendered = (short) (VFLG$tlRendered & ~clearBits | setBits);
                case VOFF$tlScrollbar:
                    return VFLG$tlScrollbar = (short) (VFLG$tlScrollbar & ~clearBits | setBits);
                case VOFF$scrollVal:
                    return VFLG$scrollVal = (short) (VFLG$scrollVal & ~clearBits | setBits);
                case VOFF$$height$ol$1:
                    return VFLG$$height$ol$1 = (short) (VFLG$$height$ol$1 & ~clearBits | setBits);
                default:
                    return super.varChangeBits$(varNum, clearBits, setBits);
            }
        }
        public timeline$Script(boolean dummy) {
            super(dummy);
        }
    }
    /**
     * The single script object, created in the second static block; dependency notices for script
     * variables go through it.
     */
    public static timeline$Script $script$dalvavex$timeline$;
    /**
     * Cached derived scroll bar height, written by get$$height$ol$1.
     */
    @ScriptPrivate
    @Static
    @SourceName("$height$ol$1")
    public static float $$height$ol$1;
    static {
        // This block sets the constants before the next one builds the script object. The scroll
        // bar default reads tlWidth, so swapping the blocks would place the bar at -2.
        Entry.uiThread = Thread.currentThread();
        $maxDisplayUsers = 10;
        $tlHeightPerCategory = 43;
        $tlWidth = 790;
        // Empty until the script defaults fill in the codes and names.
        $callDirections = (Sequence) TypeInfo.String.emptySequence;
        $callDirectionNames = (Sequence) TypeInfo.String.emptySequence;
        $totalUsers = 0;
    }
    static {
        // Creating the script object and applying its defaults builds the scroll bar and the
        // derived height before any scene uses them.
        $script$dalvavex$timeline$ = new timeline$Script(false);
        $script$dalvavex$timeline$.initialize$(false);
        $script$dalvavex$timeline$.applyDefaults$();
    }
    /**
     * The no-argument form runs initialize$(true); the dummy form leaves that to the caller.
     */
    public timeline() {
        this(false);
        initialize$(true);
    }
    public timeline(boolean dummy) {
        super(dummy);
    }
}
