// Stand-in for Tek's Swing support TekBlueWindowControlPushButton (the real one ships with RT-Eye): a plain TekPushButton.
package tek.swing.support;

/**
 * A window control push button.
 */
public class TekBlueWindowControlPushButton extends TekPushButton {
}
