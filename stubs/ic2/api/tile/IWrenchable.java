package ic2.api.tile;

import unnamed.sq;
import unnamed.wm;

/** Stand-in for IC2's wrenchable tile. */
public interface IWrenchable
{
  boolean wrenchCanSetFacing(sq player, int side);

  short getFacing();

  void setFacing(short facing);

  boolean wrenchCanRemove(sq player);

  float getWrenchDropRate();

  wm getWrenchDrop(sq player);
}
