/*
 * Shows a dialog where the user picks a SigTest executable and enters a label, then copies the
 * executable's folder into a per-module directory named after that label and registers the label.
 * Property events from the shared inputs model and from the dialog's file chooser all go through
 * propertyChange to processPropertyEvent on the event dispatch thread. A valid chooser selection
 * is written into the model as the install file name, and model changes are echoed back into the
 * chooser and the label field. Import reads the file name back from the model, checks the label,
 * creates or confirms the target directory, runs the copy, and only then stores the label and adds
 * it to the config panel's version list.
 */
package tek.apps.dso.sda.FBDIMM.ui.meas;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import tek.apps.dso.sda.FBDIMM.model.InputsModel;
import tek.apps.dso.sda.SDAApp;
import tek.apps.dso.sda.model.AbstractInputsModel;
import tek.apps.dso.sda.ui.master.SDAMasterPanel;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekBlueWindowControlPushButton;
import tek.swing.support.TekFileChooserNoLabel;
import tek.swing.support.TekJDialog;
import tek.swing.support.TekLabel;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekTextField;
import tek.util.swing.DisplaySizeMapper;

/**
 * Listens to both the inputs model and its own file chooser; the model registration made in jbInit
 * is removed only in dispose, so each dialog must be disposed to stop getting model events.
 */
public class SigTestImportDialog extends TekJDialog implements PropertyChangeListener {
    private JPanel mainPanel = new JPanel();
    private TekLabel installPathLabel = new TekLabel();
    private TekLabel sigTestLabelLabel = new TekLabel();
    private TekTextField sigTestLabelTextField = new TekTextField();
    private TekBlueWindowControlPushButton importButton = new TekBlueWindowControlPushButton();
    private TekPushButton cancelButton = new TekPushButton();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JPanel jPanel1 = new JPanel();
    /**
     * Filled lazily by getInputsModel and null until first use.
     */
    private AbstractInputsModel inputsModel = null;
    private TekLabel sigTestChooseLabel = new TekLabel();
    private static final String LABEL_ERROR_TITLE = "SigTest Label Error";
    /**
     * Shown when the trimmed label is empty, is the literal text "null", or is longer than 25
     * characters.
     */
    private static final String LABEL_ERROR_MSG = "Please enter a SigTest label of 1 to 25 characters before choosing Import.";

  /**
   * Holds the executable path; its textChanged events drive validation in processPropertyEvent.
   */
  private TekFileChooserNoLabel sigTestFileChooserNoLabel = new TekFileChooserNoLabel();

    /**
     * Any exception while building the UI is printed and swallowed, so the dialog can still appear
     * partly built.
     */
    public SigTestImportDialog( Frame frame, String title, boolean modal ) {
        super(frame, title, modal);
        try {
            jbInit();
        }
        catch ( Exception ex ) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a non-modal dialog with no owner, used by main; jbInit sets the title anyway.
     */
    public SigTestImportDialog() {
        this( null, "", false );
    }

    /**
     * Lays out a grid: row 0 holds the instruction label across two columns, row 1 the executable
     * label and chooser, row 2 the label field, and row 3 the button panel with a 60-pixel top
     * inset. Registering with the model here means events start arriving as soon as the dialog is
     * constructed.
     */
    private void jbInit() throws Exception {
        this.setSize(new Dimension(527, 240));
        this.setResizable( false );
        try {
            // Placing the dialog relative to the master panel is best effort; a failure only
            // leaves the default placement.
            setLocationRelativeTo( SDAMasterPanel.getSDAMasterPanel() );
        }
        catch ( Exception ex ) { ex.printStackTrace(); }
        this.setTitle( "SigTest Import Dialog");
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        mainPanel.setLayout(gridBagLayout1);
        installPathLabel.setText("SigTest Executable");
        sigTestLabelLabel.setText("Imported SigTest Label");
        importButton.setText("Import");
        importButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent event ) {
                importButton_actionPerformed(event);
            }
        });
        cancelButton.setText("Cancel");
        cancelButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent event ) {
                cancelButton_actionPerformed(event);
            }
        });
        sigTestLabelTextField.setName("sigTestLabelTextField");
        sigTestLabelTextField.addActionListener(new SigTestImportDialog_sigTestLabelTextField_actionAdapter(this));
        sigTestLabelTextField.addInputMethodListener(new
                SigTestImportDialog_sigTestLabelTextField_inputMethodAdapter(this));

        importButton.setName("importButton");
        cancelButton.setName("cancelButton");
        jPanel1.setMinimumSize(new Dimension(109, 40));
        jPanel1.setPreferredSize(new Dimension(109, 40));
        sigTestChooseLabel.setText("Please choose the sigtest.exe that you wish to use.");
        sigTestFileChooserNoLabel.setType( 2 );
        // The chooser starts on the program-files folder as both its browse directory and its
        // shown text, the same default that invalid selections fall back to.
        sigTestFileChooserNoLabel.setInitialDirPath("C:\\Program Files");
        sigTestFileChooserNoLabel.textFieldSetText("C:\\Program Files");
        sigTestFileChooserNoLabel.setName("sigTestFileChooserNoLabel");
        this.getContentPane().add(mainPanel);
        mainPanel.add(installPathLabel,
                      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
        mainPanel.add(sigTestLabelLabel,
                      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
        mainPanel.add(sigTestLabelTextField,
                      new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                             GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 4), 0, 0));
        mainPanel.add(jPanel1, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                                                      GridBagConstraints.BOTH, new Insets(60, 4, 4, 4), 0, 0));
        jPanel1.add(importButton, null);
        jPanel1.add(cancelButton, null);
        mainPanel.add( sigTestChooseLabel, new GridBagConstraints( 0, 0, 2, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 13, 0 ) );
        mainPanel.add( sigTestFileChooserNoLabel, new GridBagConstraints( 1, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        // Model events such as sigTestUserLabel and sigTestInstallFileName and chooser textChanged
        // events both land in propertyChange.
        this.getInputsModel().addPropertyChangeListener( this );
        sigTestFileChooserNoLabel.addPropertyChangeListener(this);
        repaint();
        // When ScopeInfo reports the larger display, the sizes given above in VGA units are
        // rescaled.
        if ( ScopeInfo.getScopeInfo().isXVGADisplay() ) {
            mapToXGA();
        }
    }

    /**
     * Standalone launch for trying the dialog, with the look and feel installed first.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(new PhoenixLookAndFeel());
            new SigTestImportDialog().show();
        }
        catch ( Exception ex2 ) {
            ex2.printStackTrace();
        }
    }

    /**
     * The model is a shared singleton, so listeners added through it outlive this dialog until
     * removed.
     */
    private AbstractInputsModel getInputsModel() {
        if ( null == inputsModel ) {
          inputsModel = InputsModel.getInstance();
        }
        return inputsModel;
    }
    /**
     * Events may come from any thread; off the event dispatch thread the work is queued with
     * invokeLater, so Swing components are touched only on that thread. A null event is ignored,
     * and exceptions are logged rather than passed back to the source that fired the event.
     */
    public void propertyChange (PropertyChangeEvent evt) {
        try {
            if (null != evt) {
                // A final copy is needed so the anonymous Runnable can capture the event.
                final PropertyChangeEvent thisEvt = evt;
                if ( SwingUtilities.isEventDispatchThread() ) {
                    processPropertyEvent( thisEvt );
                }
                else {
                    SwingUtilities.invokeLater( new Runnable() {
                        public void run() {
                            processPropertyEvent( thisEvt );
                        }
                    } );
                    // Only a scheduling hint; the queued work runs later whatever happens here.
                    Thread.yield();
                }
            }
        }
        catch ( Exception ex2 ) {
            System.err.println( this.getClass().getName() + ".propertyChange:" );
            handleException( ex2 );
        }
    }

    /**
     * Handles sigTestUserLabel, sigTestInstallFileName and textChanged in one chain, plus
     * keyboardValue on its own. The first two come from the model and update the view; textChanged
     * comes from the chooser and updates the model.
     */
    private synchronized void processPropertyEvent( PropertyChangeEvent evt ) {
        try {
            if ( null != evt && null != evt.getPropertyName() ) {
                String propName = evt.getPropertyName();
                if (propName.equals("sigTestUserLabel"))
                {
                    sigTestLabelTextField.setText( (String)evt.getNewValue() );
                }
                else if( propName.equals( "sigTestInstallFileName" ) ) {
                    // A null new value makes the File constructor throw NullPointerException,
                    // which the catch at the end logs.
                    String sigTestFileName = (String)evt.getNewValue();

                    File sigTestFile = new File(sigTestFileName);
                    sigTestFileChooserNoLabel.textFieldSetText( sigTestFileName );

                    // A name that is empty, starts with a space, or has a last path part not
                    // ending in .exe resets the chooser to the default folder instead of pointing
                    // it at the file.
                    if( sigTestFile.toString().equals("") ||
                        sigTestFile.toString().startsWith( " " ) ||
                        ! sigTestFile.getName().endsWith( ".exe" ) )
                    {

                      //set default path as C:\\Program Files
                      sigTestFileChooserNoLabel.setInitialDirPath("C:\\Program Files");
                      sigTestFileChooserNoLabel.textFieldSetText("C:\\Program Files");
                      sigTestFileChooserNoLabel.repaint();
                      return;
                    }
                    // For example, C:\tools\sig\sigtest.exe makes C:\tools\sig the browse folder
                    // and sigtest.exe the chosen file.
                    sigTestFileChooserNoLabel.setInitialDirPath( sigTestFile.getAbsoluteFile().getParentFile().getAbsolutePath() );
                    sigTestFileChooserNoLabel.setFileChosen( sigTestFile.getName() );
                    sigTestFileChooserNoLabel.repaint();
                }
                else if( propName.equals( "textChanged" )) {
                    //get sigTestFile
                    String sigtestPath = (String)evt.getNewValue();

                    File sigtestPathFile = new File( sigtestPath );

                    // The source is cast to the chooser type; an event with this name from any
                    // other kind of source raises ClassCastException, which the catch below logs.
                    TekFileChooserNoLabel thisChooser = (TekFileChooserNoLabel)evt.getSource();
                    AbstractInputsModel model = getInputsModel();

                    // Only this dialog's own chooser updates the model; textChanged events from
                    // other choosers are ignored.
                    if( thisChooser.equals( sigTestFileChooserNoLabel ))
                    {
                      String sigTestFileName = (String)evt.getNewValue();

                      // Same rule as for model updates, but here the user also gets an error, and
                      // the model keeps its previous file name.
                      if( sigTestFileName.equals("") ||
                          sigTestFileName.startsWith( " " ) ||
                          ! sigtestPathFile.getName().endsWith( ".exe" ) )
                      {
                        JOptionPane.showMessageDialog( SDAMasterPanel.getSDAMasterPanel(),
                                                              "Please select a valid sigtest executable.",
                                                              "Executable Path",
                                                              JOptionPane.ERROR_MESSAGE);
                        //set default path as C:\\Program Files
                        sigTestFileChooserNoLabel.setInitialDirPath("C:\\Program Files");
                        sigTestFileChooserNoLabel.textFieldSetText("C:\\Program Files");
                        sigTestFileChooserNoLabel.repaint();
                        return;
                      }

                      // Only names that pass the check above reach the model, and Import validates
                      // against this stored value, not the chooser text.
                      model.setSigTestInstallFileName( (String)evt.getNewValue() );
                    }
                }

                // Tested outside the else-if chain, so it runs whatever matched above; a
                // keyboardValue event replaces the label field text.
                if ( propName.equals( "keyboardValue" ) )
                {
                    String newValue = (String)evt.getNewValue();
                    sigTestLabelTextField.setText(newValue);
                    return;
                }
            }
        }
        catch ( Throwable t ) {
            handleException( t );
        }
    }

    /**
     * Logs to standard output rather than standard error.
     */
    private void handleException( Throwable t ) {
        System.out.println( "--------- UNCAUGHT EXCEPTION ---------" );
        t.printStackTrace( System.out );
    }


    /**
     * The VGA sizes passed here match the ones set in jbInit: 527 by 240 for the dialog and 47 by
     * 30 for each button.
     */
    private void mapToXGA() {
      try {
            DisplaySizeMapper dsm = DisplaySizeMapper.getDisplaySizeMapper();
            dsm.mapPanelSizeVGAToXGA( this, 527, 240 );
            dsm.mapButtonPreferredSizeVGAToXGA( cancelButton, 47, 30 );
            dsm.mapButtonPreferredSizeVGAToXGA( importButton, 47, 30 );
        }
        catch ( Exception ex ) { ex.printStackTrace(); }
    }

    /**
     * Checks the stored executable name, then the label, then prepares the target directory,
     * copies, and registers the label. Each failed check shows an error and leaves the dialog open
     * so the user can correct it.
     */
    void importButton_actionPerformed(ActionEvent event) {

       //Check for valid path name for sigest exe file
      if( ! ( this.getInputsModel().getSigTestInstallFileName()).endsWith( ".exe" ) )
      {
        JOptionPane.showMessageDialog( SDAMasterPanel.getSDAMasterPanel(),
                                       "Please select a valid sigtest executable.",
                                       "Executable Path",
                                       JOptionPane.ERROR_MESSAGE);
        return;
      }


      String tempSigTestFile = getInputsModel().getSigTestInstallFileName();
      File f = new File(tempSigTestFile);
      // For example, C:\tools\sig\sigtest.exe gives C:\tools\sig\*.*, the wildcard source that
      // copies every file in that folder.
      String sigTestDir = f.getAbsoluteFile().getParent() + "\\*.*";

      // Trimming first means surrounding spaces do not count toward the 25-character limit.
      String sigTestName = sigTestLabelTextField.getText().trim();

      //check for valid SigTest label
      if( sigTestName.equals("null") ||
          sigTestName.equals("") ||
          sigTestName.startsWith(" ") ||
          ( 25 < sigTestName.length() ) )
      {
        JOptionPane.showMessageDialog( SDAMasterPanel.getSDAMasterPanel(),
                                       LABEL_ERROR_MSG,
                                       LABEL_ERROR_TITLE,
                                       JOptionPane.ERROR_MESSAGE);
        return;
      }

      //Create SigTest directory and copy files
      String sigTestInstallDir = "C:\\Program Files\\TekApplications\\tdsrt-eye\\modules";
      // The target is grouped by the currently active module's name.
      String modName= SDAApp.getApplication().getActiveModule().getModuleName();

      // For module M and label v1 this yields ...\modules\M\SigTest\v1.
      String targetDir = sigTestInstallDir + "\\" + modName
                          +"\\" + "SigTest\\" + sigTestName;
      f = new File( targetDir);
      // If the directory exists, declining the overwrite closes the whole dialog without copying;
      // accepting copies over it, and xcopy's /y flag replaces files without prompting.
      if( f.exists() )
      {
        int retVal = JOptionPane.showConfirmDialog( SDAMasterPanel.getSDAMasterPanel(),
                                                    "Name already exists. \n Do you want to overwrite the existing name ?",
                                                    "Confirm Overwrite",
                                                    JOptionPane.YES_NO_OPTION);
        if( retVal != JOptionPane.YES_OPTION )
        {
          this.dispose();
          return;
        }
      }
      else
      {
        // mkdirs also creates any missing parent directories.
        f.mkdirs();
      }

      // A failed copy leaves the dialog open, with the directory possibly already created.
      if( ! copyInstallFiles(sigTestDir, targetDir ) )
      {
        JOptionPane.showMessageDialog( SDAMasterPanel.getSDAMasterPanel(),
                                       "Unable to copy the SigTest files to " + targetDir + ".",
                                       "SigTest Import",
                                       JOptionPane.ERROR_MESSAGE);
        return;
      }
      // The label reaches the model only after a successful copy; it is read back from the model
      // before being added to the config panel's list.
      getInputsModel().setSigTestUserLabel( sigTestName );

      String labelName = getInputsModel().getSigTestUserLabel();
      SigTestConfigPanel.getSigTestConfigPanel().addToSigTestVersionList( labelName );
      dispose();
   }

   /**
    * Only the model listener needs removing here, because the chooser is owned by this dialog and
    * goes away with it.
    */
   public void dispose() {
      getInputsModel().removePropertyChangeListener( this );
      super.dispose();
   }

   void cancelButton_actionPerformed(ActionEvent event) {
      dispose();
   }

   /**
    * Called through the action adapter when Enter is pressed in the label field; it does nothing,
    * so the label is read only at Import.
    */
   void sigTestLabelTextField_actionPerformed(ActionEvent event) {
   }

   void sigTestLabelTextField_inputMethodTextChanged(InputMethodEvent event) {
   }

   /**
    * Returns false when either xcopy run exits with a nonzero code or anything is thrown, and true
    * otherwise.
    */
   private boolean copyInstallFiles(String sigTestDir, String targetDir)
   {
     try
     {
       //Next copy all the files in sigtest folder to the application folder to sigtest
       String cmd = "xcopy \"" + sigTestDir + "\"" + " " + "\"" + targetDir + "\"" + " /e /y";

       //We'll get a runtime environment for the copy
       Runtime rt = Runtime.getRuntime();
       if( 0 != waitForCopy( rt.exec( cmd ) ) )
         return false;

       Thread.sleep(500);

       //Finally copy the mesa file to the directory
       //Get the sigTest executable file name from model
       String sigTestFile, mesaDllPath;
       sigTestFile = this.getInputsModel().getSigTestInstallFileName();

       File f = new File( sigTestFile );

       //Get the path and from it on the source location of the mesa.dll
       mesaDllPath = f.getAbsoluteFile().getParent() + "\\mesa.dll";

       File mesaDllFile = new File(mesaDllPath);

       if( mesaDllFile.exists() == false )
       {
         cmd = "xcopy \"C:\\Program Files\\National Instruments\\Shared\\Mesa\\*.*" +
               "\" " + "\"" + targetDir + "\"" + " /e /y";

         if( 0 != waitForCopy( rt.exec( cmd ) ) )
           return false;
       }
     }
     catch(Throwable t)
     {
       t.printStackTrace();
       return false;
     }
     return true;
    }

   /**
    * Waits for a copy command, reading its output so that it never stalls.
    * @return the exit value of the copy
    */
   private int waitForCopy(Process copy) throws Exception
   {
     // Closing the process input means xcopy cannot sit waiting for a typed answer.
     copy.getOutputStream().close();
     // Output is read to the end before waiting, so the process does not block on a full output
     // pipe.
     while( -1 != copy.getInputStream().read() ) {
     }
     while( -1 != copy.getErrorStream().read() ) {
     }
     copy.getInputStream().close();
     copy.getErrorStream().close();
     // Zero is the success value that copyInstallFiles checks for.
     return copy.waitFor();
   }
}
