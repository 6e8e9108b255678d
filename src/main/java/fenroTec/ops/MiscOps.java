package fenroTec.ops;

/** The other data's moves: canDrop of Ops */
public final class MiscOps extends Ops
{
}
