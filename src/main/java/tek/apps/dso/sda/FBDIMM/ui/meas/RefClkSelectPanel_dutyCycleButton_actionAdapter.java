/*
 * Forwards each action event from the duty cycle button to dutyCycleButton_actionPerformed on the
 * RefClkSelectPanel given at construction.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefClkSelectPanel_dutyCycleButton_actionAdapter implements ActionListener {

       private RefClkSelectPanel adaptee;
    RefClkSelectPanel_dutyCycleButton_actionAdapter(RefClkSelectPanel
        adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.dutyCycleButton_actionPerformed(e);
    }
}
