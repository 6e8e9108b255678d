/*
 * Pastes clipboard or drag data into the data store at the row selected in a FactoryTable, run as
 * a background task. transfer() reads the table type from the table's model, picks the store
 * object that the selected row stands for, and hands it with the Transferable and mode to the
 * paste method of the matching transfer class. The store, parent window and progress display all
 * come from the owning table. After the paste, transfer() hides the progress display and redraws
 * the main frame, while cleanup() resets and refreshes the table and restores the default cursor.
 */
package fenroTec.table;

import java.awt.Component;
import java.awt.datatransfer.Transferable;

final class TableTransferAction extends common.BackgroundTask {
  /**
   * Transfer mode from the caller; it is never read here, only passed unchanged to each paste
   * call.
   */
  private int mode;
  /**
   * Data to paste, held from construction until transfer() runs.
   */
  private Transferable transferable;
  /**
   * Table whose selection, model type, store, parent window and progress display steer the paste.
   */
  private FactoryTable owner;

  /**
   * The component goes to BackgroundTask; the table, mode and data are kept for transfer().
   */
  TableTransferAction(FactoryTable table, Component component, int mode,
    Transferable transferable) {

    super(component);
    owner = table;
    this.mode = mode;
    this.transferable = transferable;
  }

  @Override
  public final void transfer() {

    // The wait cursor is shown before anything else, so it covers the row lookup as well as the
    // paste.
    common.CursorUtils.showWaitCursor(owner.parent.getMainFrame());
    int selectedRow;
    fenroTec.model.combi.CombiBankType combiBank;
    fenroTec.model.program.ProgramBankType programBank;
    fenroTec.model.wavesequence.WaveSequenceBankType waveSequenceBank;
    fenroTec.model.drumkit.DrumKitBankType drumKitBank;

    // With no selected row (-1), nothing is pasted and the method returns before the progress
    // display is hidden or the frame redrawn.
    if ((selectedRow = owner.getSelectedRow()) == -1) return;

    // The table type decides both how the selected row index is read and which transfer class
    // handles the paste.
    switch (owner.model.getTableType()) {


      // In the all-data table each row stands for a whole category. The row's item only selects
      // the category by its class; the object handed to paste is fetched again from the store, not
      // the item itself. An item of none of the listed classes pastes nothing.
      case ALL_DATA_TABLE:
        common.model.PatchSource item;
        if ((item = owner.store.getItem(selectedRow)) instanceof
          fenroTec.model.setlist.SetListBank) {

          fenroTec.model.setlist.SetListBank
            setList = owner.store.getSetLists();
          fenroTec.transfer.SetListTransfer.paste(owner.store,
            mode, transferable, setList, owner.parent, owner.progress);
        }

        else if (item instanceof fenroTec.model.combi.CombiList) {

          fenroTec.model.combi.CombiList
            combi = owner.store.getCombiBanks();
          fenroTec.transfer.CombiTransfer.paste(owner.store,
            mode, transferable, combi, owner.parent, owner.progress);
        }

        else if (item instanceof fenroTec.model.program.ProgramList)  {


          fenroTec.model.program.ProgramList
            program = owner.store.getProgramBanks();
          fenroTec.transfer.ProgramTransfer.paste(owner.store,
            mode, transferable, program, owner.parent, owner.progress);
        }

        else if (item instanceof fenroTec.model.wavesequence.WaveSequenceList)  {

          fenroTec.model.wavesequence.WaveSequenceList
            waveSequence = owner.store.getWaveSequenceBanks();
          fenroTec.transfer.WaveSequenceTransfer.paste(owner.store,
            mode, transferable, waveSequence, owner.parent, owner.progress);
        }

        else if (item instanceof fenroTec.model.drumkit.DrumKitList)  {

          fenroTec.model.drumkit.DrumKitList
            drumKit = owner.store.getDrumKitBanks();
          fenroTec.transfer.DrumKitTransfer.paste(owner.store,
            mode, transferable, drumKit, owner.parent, owner.progress);
        }

        else if (item instanceof fenroTec.model.drumpattern.DrumPatternBank)  {

          fenroTec.model.drumpattern.DrumPatternBank
            drumPatterns = owner.store.getDrumPatterns();
          fenroTec.transfer.DrumPatternTransfer.paste(owner.store, 
            mode, transferable, drumPatterns, owner.parent, owner.progress);
        }

        else if (item instanceof fenroTec.model.misc.MiscItem)  {

          fenroTec.model.misc.MiscItem
            other = owner.store.getOtherData();
          // Unlike the other branches, the misc data paste receives no progress display.
          fenroTec.transfer.OtherTransfer.paste(owner.store, mode,
            transferable, other, owner.parent);
        }
        break;


      // In an all-banks table the row index picks a bank within the category, and that whole bank
      // is the paste target.
      case PROGRAM_ALL_BANKS_TABLE:

        fenroTec.model.program.ProgramBank
          program = owner.store.getProgramBanks().getItem(selectedRow);
        fenroTec.transfer.ProgramTransfer.paste(owner.store, mode,
          transferable, program, owner.parent, owner.progress);
        break;


      case COMBI_ALL_BANKS_TABLE:

        fenroTec.model.combi.CombiBank
          combi = owner.store.getCombiBanks().getItem(selectedRow);
        fenroTec.transfer.CombiTransfer.paste(owner.store, mode,
          transferable, combi, owner.parent, owner.progress);
        break;


      case WAVE_SEQUENCE_ALL_BANKS_TABLE:

        fenroTec.model.wavesequence.WaveSequenceBank
          waveSequence = owner.store.getWaveSequenceBanks().getItem(selectedRow);
        fenroTec.transfer.WaveSequenceTransfer.paste(owner.store, mode,
          transferable, waveSequence, owner.parent, owner.progress);
        break;


      case DRUM_KIT_ALL_BANKS_TABLE:

        fenroTec.model.drumkit.DrumKitBank
          drumKit = owner.store.getDrumKitBanks().getItem(selectedRow);
        fenroTec.transfer.DrumKitTransfer.paste(owner.store, mode,
          transferable, drumKit, owner.parent, owner.progress);
        break;


      // Here the row index picks a single drum pattern, not a bank.
      case DRUM_PATTERNS_TABLE:

        fenroTec.model.drumpattern.DrumPattern
          drumPattern = owner.store.getDrumPatterns().getItem(selectedRow);
        fenroTec.transfer.DrumPatternTransfer.paste(owner.store, mode,
          transferable, drumPattern, owner.parent, owner.progress);
        break;


      case SET_LISTS_TABLE:

        fenroTec.model.setlist.SetList
          setList = owner.store.getSetLists().getItem(selectedRow);
        fenroTec.transfer.SetListTransfer.paste(owner.store, mode, transferable,
          setList, owner.parent, owner.progress);
        break;


      // All single-bank program tables share one path: fromTableType maps the table type to its
      // bank, and the selected row then indexes a patch within that bank. For example, in the
      // PROGRAM_BANK_U_C_TABLE view with row 5 selected, the patch at index 5 of the bank mapped
      // from that type becomes the target.
      case PROGRAM_BANK_I_A_TABLE:
      case PROGRAM_BANK_I_B_TABLE:
      case PROGRAM_BANK_I_C_TABLE:
      case PROGRAM_BANK_I_D_TABLE:
      case PROGRAM_BANK_I_E_TABLE:
      case PROGRAM_BANK_I_F_TABLE:
      case PROGRAM_BANK_U_A_TABLE:
      case PROGRAM_BANK_U_B_TABLE:
      case PROGRAM_BANK_U_C_TABLE:
      case PROGRAM_BANK_U_D_TABLE:
      case PROGRAM_BANK_U_E_TABLE:
      case PROGRAM_BANK_U_F_TABLE:
      case PROGRAM_BANK_U_G_TABLE:
      case PROGRAM_BANK_U_AA_TABLE:
      case PROGRAM_BANK_U_BB_TABLE:
      case PROGRAM_BANK_U_CC_TABLE:
      case PROGRAM_BANK_U_DD_TABLE:
      case PROGRAM_BANK_U_EE_TABLE:
      case PROGRAM_BANK_U_FF_TABLE:
      case PROGRAM_BANK_U_GG_TABLE:

        programBank = fenroTec.model.program.ProgramBankType.fromTableType(
          owner.model.getTableType());
        fenroTec.model.program.ProgramPatch programPatch = 
          owner.store.getProgramBank(programBank).getItem(selectedRow);
        fenroTec.transfer.ProgramTransfer.paste(owner.store, mode,
          transferable, programPatch, owner.parent, owner.progress);
        break;

      // Combi bank tables use the same mapping, seven internal and seven user tables, each row
      // naming one combi patch.
      case COMBI_BANK_I_A_TABLE:
      case COMBI_BANK_I_B_TABLE:
      case COMBI_BANK_I_C_TABLE:
      case COMBI_BANK_I_D_TABLE:
      case COMBI_BANK_I_E_TABLE:
      case COMBI_BANK_I_F_TABLE:
      case COMBI_BANK_I_G_TABLE:
      case COMBI_BANK_U_A_TABLE:
      case COMBI_BANK_U_B_TABLE:
      case COMBI_BANK_U_C_TABLE:
      case COMBI_BANK_U_D_TABLE:
      case COMBI_BANK_U_E_TABLE:
      case COMBI_BANK_U_F_TABLE:
      case COMBI_BANK_U_G_TABLE:

        combiBank = fenroTec.model.combi.CombiBankType.fromTableType(
          owner.model.getTableType());
        fenroTec.model.combi.CombiPatch combiPatch = 
          owner.store.getCombiBank(combiBank).getItem(selectedRow);
        fenroTec.transfer.CombiTransfer.paste(owner.store, mode,
          transferable, combiPatch, owner.parent, owner.progress);
        break;


      // Wave sequence tables are one internal table plus user tables, mapped to a bank and indexed
      // by row in the same way.
      case WAVE_SEQUENCE_INT_TABLE:
      case WAVE_SEQUENCE_U_A_TABLE:
      case WAVE_SEQUENCE_U_B_TABLE:
      case WAVE_SEQUENCE_U_C_TABLE:
      case WAVE_SEQUENCE_U_D_TABLE:
      case WAVE_SEQUENCE_U_E_TABLE:
      case WAVE_SEQUENCE_U_F_TABLE:
      case WAVE_SEQUENCE_U_G_TABLE:
      case WAVE_SEQUENCE_U_AA_TABLE:
      case WAVE_SEQUENCE_U_BB_TABLE:
      case WAVE_SEQUENCE_U_CC_TABLE:
      case WAVE_SEQUENCE_U_DD_TABLE:
      case WAVE_SEQUENCE_U_EE_TABLE:
      case WAVE_SEQUENCE_U_FF_TABLE:
      case WAVE_SEQUENCE_U_GG_TABLE:

        waveSequenceBank = 
          fenroTec.model.wavesequence.WaveSequenceBankType.fromTableType(
            owner.model.getTableType());
        fenroTec.model.wavesequence.WaveSequence waveSequencePatch = 
          owner.store.getWaveSequenceBank(waveSequenceBank).getItem(selectedRow);
        fenroTec.transfer.WaveSequenceTransfer.paste(owner.store, mode,
          transferable, waveSequencePatch, owner.parent, owner.progress);
        break;


      // Drum kit tables follow the same internal-plus-user pattern, with the row selecting one
      // drum kit.
      case DRUM_KIT_INT_TABLE:
      case DRUM_KIT_U_A_TABLE:
      case DRUM_KIT_U_B_TABLE:
      case DRUM_KIT_U_C_TABLE:
      case DRUM_KIT_U_D_TABLE:
      case DRUM_KIT_U_E_TABLE:
      case DRUM_KIT_U_F_TABLE:
      case DRUM_KIT_U_G_TABLE:
      case DRUM_KIT_U_AA_TABLE:
      case DRUM_KIT_U_BB_TABLE:
      case DRUM_KIT_U_CC_TABLE:
      case DRUM_KIT_U_DD_TABLE:
      case DRUM_KIT_U_EE_TABLE:
      case DRUM_KIT_U_FF_TABLE:
      case DRUM_KIT_U_GG_TABLE:

        drumKitBank = 
          fenroTec.model.drumkit.DrumKitBankType.fromTableType(
            owner.model.getTableType());
        fenroTec.model.drumkit.DrumKit drumKitPatch = 
          owner.store.getDrumKitBank(drumKitBank).getItem(selectedRow);
        fenroTec.transfer.DrumKitTransfer.paste(owner.store, mode,
          transferable, drumKitPatch, owner.parent, owner.progress);
        break;

      // Any other table type pastes nothing but still reaches the progress and redraw steps below.
      default:
        break;
    }
    // Reached by every table type once its paste returns, so the progress display does not stay
    // open after the work is done.
    owner.progress.setVisible(false);
    // Redraws the main frame so it shows the pasted data.
    owner.parent.getMainFrame().updateDisplay();
  }

  @Override
  public final void cleanup() {

    // The refresher is reset before this table is refreshed, and the default cursor is restored
    // last, replacing the wait cursor set in transfer().
    common.TableRefresher.reset();
    common.TableRefresher.refresh(owner);
    common.CursorUtils.showDefaultCursor(owner.parent.getMainFrame());
  }
}
