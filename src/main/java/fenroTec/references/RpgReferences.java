package fenroTec.references;

/** Bank numbers of rpg banks, where bank I is always held: moveToBankI, moveFromBankI and changeBank of References */
public final class RpgReferences extends References
{
}
