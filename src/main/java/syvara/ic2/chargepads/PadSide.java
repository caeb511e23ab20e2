package syvara.ic2.chargepads;

/**
 * Side location used to index texture storage.
 */
public enum PadSide
{
  /**
   * Ordinals index ChargePadTier's texture array, which is sized from values().length.
   */
  Base,
  Side,
  Top0,
  Top1
}
