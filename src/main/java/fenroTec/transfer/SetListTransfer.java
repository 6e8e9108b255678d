package fenroTec.transfer;

/** Pastes set lists: paste of Transfer */
public final class SetListTransfer extends Transfer
{
}
