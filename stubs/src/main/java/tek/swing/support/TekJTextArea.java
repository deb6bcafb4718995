// Stand-in for Tek's Swing support TekJTextArea (the real one ships with RT-Eye): a plain JTextArea.
package tek.swing.support;

import javax.swing.JTextArea;

/**
 * A text area.
 */
public class TekJTextArea extends JTextArea {
}
