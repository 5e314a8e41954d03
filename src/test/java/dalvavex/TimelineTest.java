package dalvavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javafx.stage.Stage;
import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The program as its host runs it: one window for all the tests, driven on the Swing thread. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TimelineTest {
    private static Object started;
    private static JFrame window;

    @BeforeAll
    static void start() throws Exception {
        started = onUi(() -> timeline.javafx$run$(Sequences.fromArray(TypeInfo.String, new String[0])));
        for (Window shown : Window.getWindows()) {
            if (shown.isShowing()) {
                window = (JFrame) shown;
            }
        }
    }

    @Test
    @Order(1)
    void startShowsAnEmptyChartWithTheScrollBarOverItsRightEdge() throws Exception {
        assertInstanceOf(Stage.class, started);
        ChartPanel panel = chartPanel();
        CategoryPlot plot = panel.getChart().getCategoryPlot();
        assertNull(plot.getDataset());
        assertEquals("Agents", plot.getDomainAxis().getLabel());
        assertEquals("Call Date/Time", plot.getRangeAxis().getLabel());
        JScrollBar bar = find(window, JScrollBar.class).get(0);
        assertEquals(JScrollBar.VERTICAL, bar.getOrientation());
        Rectangle chart = SwingUtilities.convertRectangle(panel.getParent(), panel.getBounds(), window.getContentPane());
        Rectangle over = SwingUtilities.convertRectangle(bar.getParent(), bar.getBounds(), window.getContentPane());
        assertTrue(over.x < chart.x + chart.width && over.x + over.width > chart.x + chart.width, over + " " + chart);
        assertSame(bar, SwingUtilities.getDeepestComponentAt(window.getContentPane(), over.x + 1, over.y + over.height / 2));
    }

    /** The one chart panel in the window: a new chart replaces the old one. */
    private static ChartPanel chartPanel() throws Exception {
        List<ChartPanel> panels = onUi(() -> find(window, ChartPanel.class));
        assertEquals(1, panels.size());
        return panels.get(0);
    }

    private static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            } else if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    private static <T> T onUi(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }
}
