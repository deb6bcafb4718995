/*
 * Forwards Enter-key actions from the dialog's label text field to the dialog's own handler,
 * keeping only a reference to that dialog.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SigTestImportDialog_sigTestLabelTextField_actionAdapter implements ActionListener {
   private SigTestImportDialog adaptee;

   SigTestImportDialog_sigTestLabelTextField_actionAdapter(SigTestImportDialog adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.sigTestLabelTextField_actionPerformed(e);
   }
}
