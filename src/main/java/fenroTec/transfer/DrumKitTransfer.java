package fenroTec.transfer;

/** Pastes drum kits: paste of Transfer */
public final class DrumKitTransfer extends Transfer
{
}
