package fenroTec.transfer;

/** Pastes programs: paste of Transfer */
public final class ProgramTransfer extends Transfer
{
}
