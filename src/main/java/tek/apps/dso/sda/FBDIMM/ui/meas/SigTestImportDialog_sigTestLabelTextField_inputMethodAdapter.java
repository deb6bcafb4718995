/*
 * Forwards input-method text changes in the dialog's label field to the dialog's handler and drops
 * caret position changes.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

class SigTestImportDialog_sigTestLabelTextField_inputMethodAdapter implements InputMethodListener {
   private SigTestImportDialog adaptee;

   SigTestImportDialog_sigTestLabelTextField_inputMethodAdapter(
           SigTestImportDialog adaptee) {
      this.adaptee = adaptee;
   }

   public void inputMethodTextChanged(InputMethodEvent e) {
      adaptee.sigTestLabelTextField_inputMethodTextChanged(e);
   }

   /**
    * Caret moves need no handling, so this stays empty.
    */
   public void caretPositionChanged(InputMethodEvent e) {
   }
}
