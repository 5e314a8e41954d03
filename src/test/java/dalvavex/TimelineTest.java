/*
 * Starts the program once, as its host does, on the Swing thread, and drives its single window
 * through all the tests. A loopback HTTP server answers each load with a test's chosen body at a
 * fresh path; load hands that address to makeTimeLine and reads back the chart that replaces the
 * previous one. Every helper reaches Swing through onUi, so components are only read and changed
 * on the event thread. The test marked Order(1) runs first, while the chart is still the empty one
 * shown at start.
 */
package dalvavex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import com.sun.net.httpserver.HttpServer;

import javafx.stage.Stage;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.gantt.GanttCategoryDataset;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The program as its host runs it: one window for all the tests, driven on the Swing thread. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TimelineTest {
    /** The call-data server's sample answer. */
    private static final Path SAMPLE = Path.of("stubs/calls.txt");
    /**
     * What javafx$run$ returned; the first test expects a Stage.
     */
    private static Object started;
    /**
     * The window found showing right after start; every test searches it for components.
     */
    private static JFrame window;
    /** The call-data server, on 127.0.0.1. */
    private static HttpServer server;
    /**
     * Counts loads, so that each load registers a new context path.
     */
    private static int served;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system choose a free port; load reads the chosen one back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        // An empty argument sequence, built the way the host builds one from its command-line
        // arguments.
        started = onUi(() -> timeline.javafx$run$(Sequences.fromArray(TypeInfo.String, new String[0])));
        // If more than one window were showing, the last one listed would be kept; the cast fails
        // if that window is not a JFrame.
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
        // The bar straddles the chart's right edge: it starts left of that edge and ends right of
        // it.
        assertTrue(over.x < chart.x + chart.width && over.x + over.width > chart.x + chart.width, over + " " + chart);
        // The bar is the topmost component one pixel inside its left side, so the bar, not the
        // chart, receives clicks there.
        assertSame(bar, SwingUtilities.getDeepestComponentAt(window.getContentPane(), over.x + 1, over.y + over.height / 2));
    }

    @Test
    void loadDrawsEachAgentsCallsInTheSeriesOfTheirDirection() throws Exception {
        CategoryPlot plot = load(Files.readString(SAMPLE));
        List<Object> series = new ArrayList<>();
        for (int row = 0; row < plot.getDataset().getRowCount(); row++) {
            series.add(plot.getDataset().getRowKey(row));
        }
        assertEquals(List.of("In", "Out", "Other"), series);
        // Each entry counts one agent's calls per series: "Alice 2 1 1" is 2 In, 1 Out and 1
        // Other.
        assertEquals(List.of("Alice 2 1 1", "Bob 1 2 0", "Carol 1 1 1", "Dave 2 1 1"), calls(plot));
        // The time axis takes in every call, not only each agent's first.
        assertTrue(plot.getRangeAxis().getRange().contains(timeline.datetime("2026-12-01 11:50:00").getTime()));
        // The panel grows with the number of agents: with 4 agents, 43 * 4 + 60 = 232 pixels.
        assertEquals(43 * 4 + 60, chartPanel().getHeight());
    }

    @Test
    void blankOrUnreachableAddressLeavesAnEmptyChart() throws Exception {
        // Each pass first loads the sample, so an emptied chart shows that makeTimeLine cleared it
        // and did not merely leave the start-up chart in place.
        for (String address : new String[] {"", "http://127.0.0.1:1/calls.txt"}) {
            load(Files.readString(SAMPLE));
            onUi(() -> timeline.makeTimeLine(address));
            assertNull(chartPanel().getChart().getCategoryPlot().getDataset());
        }
    }

    @Test
    void callsOfOtherShapesDirectionsOrTimesAreDropped() throws Exception {
        // Of the five calls, only the first is kept; the others have two fields, four fields,
        // direction x, or the start time "9.50".
        CategoryPlot plot = load("Ann:[[i,2026-12-01 08:05:00,2026-12-01 08:25:00],"
                + "[i,2026-12-01 09:00:00],[o,2026-12-01 09:10:00,2026-12-01 09:20:00,x],"
                + "[x,2026-12-01 09:30:00,2026-12-01 09:45:00],[o,2026-12-01 9.50,2026-12-01 10:00:00]]");
        assertEquals(List.of("Ann 1 0 0"), calls(plot));
    }

    @Test
    void scrollingBringsEveryAgentIntoView() throws Exception {
        StringBuilder body = new StringBuilder();
        List<String> agents = new ArrayList<>();
        // Twelve agents, each with a single In call.
        for (int i = 1; i <= 12; i++) {
            agents.add(String.format("A%02d 1 0 0", i));
            body.append(String.format("A%02d", i)).append(":[[i,2026-12-01 09:00:00,2026-12-01 09:30:00]];");
        }
        // Only ten agents fit in view at once.
        assertEquals(agents.subList(0, 10), calls(load(body.toString())));
        JScrollBar bar = find(window, JScrollBar.class).get(0);
        onUi(() -> {
            // The maximum minus the visible amount is the highest value the bar can take, which
            // scrolls to the last agents.
            bar.setValue(bar.getMaximum() - bar.getVisibleAmount());
            return null;
        });
        // Scrolled to the end, agents 3 to 12 are shown.
        assertEquals(agents.subList(2, 12), calls(chartPanel().getChart().getCategoryPlot()));
    }

    @Test
    void aMouseDragZoomsTheTimeAxisAndARightClickOpensTheChartMenu() throws Exception {
        // The length of the time range before zooming, kept for comparison.
        double shown = load(Files.readString(SAMPLE)).getRangeAxis().getRange().getLength();
        ChartPanel panel = chartPanel();
        Point at = onUi(panel::getLocationOnScreen);
        Robot robot = new Robot();
        // The drag starts 250 and 100 pixels inside the panel and ends 200 pixels to the right;
        // the middle move makes it a drag.
        robot.mouseMove(at.x + 250, at.y + 100);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseMove(at.x + 350, at.y + 120);
        robot.mouseMove(at.x + 450, at.y + 140);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
        assertTrue(panel.getChart().getCategoryPlot().getRangeAxis().getRange().getLength() < shown / 2);
        // The right-click lands where the drag ended, still over the chart.
        robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
        robot.waitForIdle();
        assertTrue(onUi(() -> panel.getPopupMenu().isShowing()));
        // Properties, Copy, Save as, Print, Zoom In, Zoom Out and Auto Range
        assertEquals(7, find(panel.getPopupMenu(), JMenuItem.class).size());
        // Hides the menu so that it does not cover the chart in the tests that follow.
        onUi(() -> {
            panel.getPopupMenu().setVisible(false);
            return null;
        });
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    /** Serves body on 127.0.0.1, hands its address to makeTimeLine as the host does, and gives the new chart. */
    private static CategoryPlot load(String body) throws Exception {
        // Paths run /calls1, /calls2 and so on; HttpServer rejects a path that already has a
        // context.
        String path = "/calls" + ++served;
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(UTF_8);
            // The declared length is the UTF-8 byte count, which differs from the string's length
            // when there are non-ASCII characters.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        onUi(() -> timeline.makeTimeLine("http://127.0.0.1:" + server.getAddress().getPort() + path));
        return chartPanel().getChart().getCategoryPlot();
    }

    /** "agent In Out Other" for each agent shown: how many calls it has in each series. */
    private static List<String> calls(CategoryPlot plot) {
        // Rows are the series and columns are the agents.
        GanttCategoryDataset data = (GanttCategoryDataset) plot.getDataset();
        List<String> rows = new ArrayList<>();
        for (int column = 0; column < data.getColumnCount(); column++) {
            StringBuilder row = new StringBuilder(String.valueOf(data.getColumnKey(column)));
            for (int series = 0; series < data.getRowCount(); series++) {
                // Each sub-interval is one call of that agent in that series.
                row.append(' ').append(data.getSubIntervalCount(series, column));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** The one chart panel in the window: a new chart replaces the old one. */
    private static ChartPanel chartPanel() throws Exception {
        List<ChartPanel> panels = onUi(() -> find(window, ChartPanel.class));
        // Exactly one panel must be present, which shows that a new chart replaces the old one
        // rather than being added beside it.
        assertEquals(1, panels.size());
        return panels.get(0);
    }

    /**
     * Depth-first, in component order; the search does not look inside a component that already
     * matches.
     */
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
        // Runs the call on the event thread and waits for it; get then returns its result or
        // rethrows its failure wrapped in an ExecutionException.
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }
}
