package fenroTec.ops;

/** The set list moves: canDrop, dropBank and canDropList of Ops */
public final class SetListOps extends Ops
{
}
