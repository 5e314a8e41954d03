// Stand-in for the host of the applet: the JavaFX runtime ran the script on its UI thread, and the
// embedding page's script called timeline.makeTimeLine(address). Here the script runs on the
// Swing event thread, and each line of standard input is handed, on that thread, to makeTimeLine.
package host;

import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.Sequences;
import dalvavex.timeline;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import javax.swing.SwingUtilities;

public class Page {
    public static void main(String[] args) throws Exception {
        SwingUtilities.invokeAndWait(() -> timeline.javafx$run$(Sequences.fromArray(TypeInfo.String, args)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String address = line;
            try {
                SwingUtilities.invokeAndWait(() -> timeline.makeTimeLine(address));
            } catch (InvocationTargetException e) {
                // The page saw the call fail; the program goes on.
                e.getCause().printStackTrace();
            }
        }
    }
}
