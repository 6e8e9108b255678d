package fenroTec.transfer;

/** Pastes wave sequences: paste of Transfer */
public final class WaveSequenceTransfer extends Transfer
{
}
