package undo.voice;

import fenroTec.model.voice.VoiceBank;
import fenroTec.model.voice.VoiceBankNumber;

/** Gives a voice bank another number; undo gives back the old one */
public final class BankChangeEdit extends common.edit.BankNumberEdit<VoiceBankNumber>
{
	public BankChangeEdit(VoiceBank bank, VoiceBankNumber number)
	{
		super(bank.getBankNumber(), number, bank::setBankNumber);
	}
}
