package fenroTec.table;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

/**
 * Adds drum patterns to the store's drum pattern collection, passing along the action's target.
 */
final class AddDrumPatternAction extends TableAction {
  private FactoryTable owner;


  AddDrumPatternAction(FactoryTable table) {

    super(table, "Add Drum Pattern");
    owner = table;
  }

  @Override
  protected final void perform(common.model.ActionContext event) {

    try {
      // Without Alt exactly one pattern is added; cancelling the dialog adds none.
      int count = 1;

      // With Alt held, the user is asked how many patterns to add
      if ((flags & ActionEvent.ALT_MASK) != 0) {
        AddDrumPatternDialog dialog = new AddDrumPatternDialog(owner.parent,
          fenroTec.model.drumpattern.DrumPatternBank.MAX);
        dialog.setVisible(true);
        if (dialog.isCancelled()) return;
        count = dialog.getCount();
      }

      fenroTec.transfer.DrumPatternTransfer.addPatterns(
        owner.store.getDrumPatterns(), count, target);
    }

    catch (Exception e) {
      common.ErrorLog.log("Application Error", e);
      JOptionPane.showMessageDialog(owner.parent,
        e.getMessage(), common.WindowUtils.getAppTitle() + " Error",
        JOptionPane.ERROR_MESSAGE);
    }
  }
}
