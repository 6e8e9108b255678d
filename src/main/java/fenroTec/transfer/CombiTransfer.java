package fenroTec.transfer;

/** Pastes combis: paste of Transfer */
public final class CombiTransfer extends Transfer
{
}
