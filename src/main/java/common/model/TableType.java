/*
 * Each constant names one view the document table can show, and its label is the text the user
 * sees. The views come in three groups: the whole document; one view per kind, covering all of
 * that kind's banks, plus Drum Patterns and Set Lists; and one view per single bank. Because
 * toString returns the label, any code that needs the constant itself must use name() or valueOf
 * with the constant's identifier, never the label.
 */
package common.model;

/** The views a document table can show: the whole document, a kind's banks, or one bank */
public enum TableType
{
	/**
	 * The broadest view, covering every item of the document rather than one kind or one bank.
	 */
	ALL_DATA_TABLE("All Data"),
	PROGRAM_ALL_BANKS_TABLE("All Program Banks"),
	COMBI_ALL_BANKS_TABLE("All Combi Banks"),
	WAVE_SEQUENCE_ALL_BANKS_TABLE("All Wave Sequence Banks"),
	DRUM_KIT_ALL_BANKS_TABLE("All Drum Kit Banks"),
	DRUM_PATTERNS_TABLE("Drum Patterns"),
	SET_LISTS_TABLE("Set Lists"),
	PROGRAM_BANK_I_A_TABLE("Program Bank I-A"),
	PROGRAM_BANK_I_B_TABLE("Program Bank I-B"),
	PROGRAM_BANK_I_C_TABLE("Program Bank I-C"),
	PROGRAM_BANK_I_D_TABLE("Program Bank I-D"),
	PROGRAM_BANK_I_E_TABLE("Program Bank I-E"),
	PROGRAM_BANK_I_F_TABLE("Program Bank I-F"),
	PROGRAM_BANK_U_A_TABLE("Program Bank U-A"),
	PROGRAM_BANK_U_B_TABLE("Program Bank U-B"),
	PROGRAM_BANK_U_C_TABLE("Program Bank U-C"),
	PROGRAM_BANK_U_D_TABLE("Program Bank U-D"),
	PROGRAM_BANK_U_E_TABLE("Program Bank U-E"),
	PROGRAM_BANK_U_F_TABLE("Program Bank U-F"),
	PROGRAM_BANK_U_G_TABLE("Program Bank U-G"),
	PROGRAM_BANK_U_AA_TABLE("Program Bank U-AA"),
	PROGRAM_BANK_U_BB_TABLE("Program Bank U-BB"),
	PROGRAM_BANK_U_CC_TABLE("Program Bank U-CC"),
	PROGRAM_BANK_U_DD_TABLE("Program Bank U-DD"),
	PROGRAM_BANK_U_EE_TABLE("Program Bank U-EE"),
	PROGRAM_BANK_U_FF_TABLE("Program Bank U-FF"),
	PROGRAM_BANK_U_GG_TABLE("Program Bank U-GG"),
	/**
	 * Combi banks run I-A to I-G and U-A to U-G, so neither group has the doubled-letter banks
	 * that programs have.
	 */
	COMBI_BANK_I_A_TABLE("Combi Bank I-A"),
	COMBI_BANK_I_B_TABLE("Combi Bank I-B"),
	COMBI_BANK_I_C_TABLE("Combi Bank I-C"),
	COMBI_BANK_I_D_TABLE("Combi Bank I-D"),
	COMBI_BANK_I_E_TABLE("Combi Bank I-E"),
	COMBI_BANK_I_F_TABLE("Combi Bank I-F"),
	COMBI_BANK_I_G_TABLE("Combi Bank I-G"),
	COMBI_BANK_U_A_TABLE("Combi Bank U-A"),
	COMBI_BANK_U_B_TABLE("Combi Bank U-B"),
	COMBI_BANK_U_C_TABLE("Combi Bank U-C"),
	COMBI_BANK_U_D_TABLE("Combi Bank U-D"),
	COMBI_BANK_U_E_TABLE("Combi Bank U-E"),
	COMBI_BANK_U_F_TABLE("Combi Bank U-F"),
	COMBI_BANK_U_G_TABLE("Combi Bank U-G"),
	WAVE_SEQUENCE_INT_TABLE("Wave Sequence Bank INT"),
	WAVE_SEQUENCE_U_A_TABLE("Wave Sequence Bank U-A"),
	WAVE_SEQUENCE_U_B_TABLE("Wave Sequence Bank U-B"),
	WAVE_SEQUENCE_U_C_TABLE("Wave Sequence Bank U-C"),
	WAVE_SEQUENCE_U_D_TABLE("Wave Sequence Bank U-D"),
	WAVE_SEQUENCE_U_E_TABLE("Wave Sequence Bank U-E"),
	WAVE_SEQUENCE_U_F_TABLE("Wave Sequence Bank U-F"),
	WAVE_SEQUENCE_U_G_TABLE("Wave Sequence Bank U-G"),
	WAVE_SEQUENCE_U_AA_TABLE("Wave Sequence Bank U-AA"),
	WAVE_SEQUENCE_U_BB_TABLE("Wave Sequence Bank U-BB"),
	WAVE_SEQUENCE_U_CC_TABLE("Wave Sequence Bank U-CC"),
	WAVE_SEQUENCE_U_DD_TABLE("Wave Sequence Bank U-DD"),
	WAVE_SEQUENCE_U_EE_TABLE("Wave Sequence Bank U-EE"),
	WAVE_SEQUENCE_U_FF_TABLE("Wave Sequence Bank U-FF"),
	WAVE_SEQUENCE_U_GG_TABLE("Wave Sequence Bank U-GG"),
	DRUM_KIT_INT_TABLE("Drum Kit Bank INT"),
	DRUM_KIT_U_A_TABLE("Drum Kit Bank U-A"),
	DRUM_KIT_U_B_TABLE("Drum Kit Bank U-B"),
	DRUM_KIT_U_C_TABLE("Drum Kit Bank U-C"),
	DRUM_KIT_U_D_TABLE("Drum Kit Bank U-D"),
	DRUM_KIT_U_E_TABLE("Drum Kit Bank U-E"),
	DRUM_KIT_U_F_TABLE("Drum Kit Bank U-F"),
	DRUM_KIT_U_G_TABLE("Drum Kit Bank U-G"),
	DRUM_KIT_U_AA_TABLE("Drum Kit Bank U-AA"),
	DRUM_KIT_U_BB_TABLE("Drum Kit Bank U-BB"),
	DRUM_KIT_U_CC_TABLE("Drum Kit Bank U-CC"),
	DRUM_KIT_U_DD_TABLE("Drum Kit Bank U-DD"),
	DRUM_KIT_U_EE_TABLE("Drum Kit Bank U-EE"),
	DRUM_KIT_U_FF_TABLE("Drum Kit Bank U-FF"),
	DRUM_KIT_U_GG_TABLE("Drum Kit Bank U-GG");

	/**
	 * The menu text. Changing it alters what the user sees but not name().
	 */
	private final String label;

	TableType(String label)
	{
		this.label = label;
	}

	/** The label shown in the "Show ..." menus */
	@Override
	public String toString()
	{
		// Overrides the enum default, so printing a constant or putting it in a combo shows the
		// label.
		return label;
	}
}
