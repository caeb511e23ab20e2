package net.minecraftforge.common;

/** Stand-in for Forge's directions, in the order of the game's face numbers. */
public enum ForgeDirection
{
  DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN;

  public static ForgeDirection getOrientation(int side)
  {
    return side >= 0 && side < UNKNOWN.ordinal() ? values()[side] : UNKNOWN;
  }
}
