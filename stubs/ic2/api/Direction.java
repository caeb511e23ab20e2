package ic2.api;

/** Stand-in for IC2's directions: X, Y and Z, negative and positive. */
public enum Direction
{
  XN, XP, YN, YP, ZN, ZP
}
