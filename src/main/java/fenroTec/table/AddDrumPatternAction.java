package fenroTec.table;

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
      // Without flag 8 exactly one pattern is added; cancelling the dialog adds none.
      int count = 1;

      // With flag 8 set, the user is asked how many patterns to add
      if ((flags & 8) != 0) {
        AddDrumPatternDialog dialog;
        (dialog = new AddDrumPatternDialog(owner.parent,
          1000)).setVisible(true);
        if (dialog.isCancelled()) return;
        count = dialog.getCount();
      }

      fenroTec.model.drumpattern.DrumPatternBank bank;
      fenroTec.transfer.DrumPatternTransfer.addPatterns(
        bank = owner.store.getDrumPatterns(), count, target);
    }

    catch (Exception e) {
      common.ErrorLog.log("Application Error", e);
      javax.swing.JOptionPane.showMessageDialog(owner.parent,
        e.getMessage(), common.WindowUtils.getAppTitle() + " Error",
        javax.swing.JOptionPane.ERROR_MESSAGE);
    }
  }
}
