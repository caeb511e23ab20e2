/*
 * The tab is named after the mod id and shows the pad block by its cz, so
 * ChargePadsMod.chargePadBlock must exist before the tab is drawn.
 */
package syvara.ic2.chargepads;

import unnamed.ve;

/**
 * The mod's creative tab, showing a pad.
 */
public class ChargePadCreativeTab extends ve
{
  public ChargePadCreativeTab()
  {
    super(ModConstants.MOD_ID);
  }

  @Override
  public int e()
  {
    return ChargePadsMod.chargePadBlock.cz;
  }
}
