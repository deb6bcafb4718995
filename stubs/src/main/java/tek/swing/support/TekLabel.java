// Stand-in for Tek's Swing support TekLabel (the real one ships with RT-Eye): a plain JLabel.
package tek.swing.support;

import javax.swing.JLabel;

/**
 * A label.
 */
public class TekLabel extends JLabel {
}
