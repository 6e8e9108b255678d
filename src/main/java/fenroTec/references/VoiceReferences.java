package fenroTec.references;

/** Bank numbers of voice banks, where bank I is always held: moveToBankI, moveFromBankI and changeBank of References */
public final class VoiceReferences extends References
{
}
