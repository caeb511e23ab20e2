/*
 * Adds slots in a fixed order, and that order fixes their indices. Pad slot 0 comes first, then
 * two module slots on tiers above 1, then upgrade slots up to pad.j_(), then 27 inventory slots
 * and 9 hotbar slots. Whether the screen stays usable is decided by the pad.
 */
package syvara.ic2.chargepads;

import unnamed.so;
import unnamed.sq;
import unnamed.tj;
import unnamed.ul;

/**
 * The pad's inventory screen on the server: the energy slot, the module slots of higher tiers, the
 * upgrade slots, then the player's inventory and hotbar.
 */
public class ChargePadContainer extends tj
{
  private final AbstractChargePad pad;

  public ChargePadContainer(so playerInventory, AbstractChargePad pad)
  {
    this.pad = pad;
    a(new ChargePadElectricSlot(pad, 0, 56, 53));
    int slot = 1;
    // The upgrade loop continues counting from where the module slots stopped. With module slots
    // present, the upgrades start at slot 3 (at y 8, slot 4 at y 26); without them they start at
    // slot 1.
    if (pad.getTier() > 1)
    {
      // slot 1 takes the projector modules, slot 2 the others
      a(new ChargePadModuleSlot(pad, slot++, true, 8, 17));
      a(new ChargePadModuleSlot(pad, slot++, false, 8, 35));
    }
    for (int row = 0; slot < pad.j_(); slot++, row++)
    {
      a(new ul(pad, slot, 152, 8 + row * 18));
    }
    for (int row = 0; row < 3; row++)
    {
      for (int column = 0; column < 9; column++)
      {
        // Player indices 9 to 35 fill three rows of nine, and the hotbar's indices 0 to 8 sit
        // below at y 142.
        a(new ul(playerInventory, 9 + row * 9 + column, 8 + column * 18, 84 + row * 18));
      }
    }
    for (int column = 0; column < 9; column++)
    {
      a(new ul(playerInventory, column, 8 + column * 18, 142));
    }
  }

  @Override
  public boolean a(sq player)
  {
    return pad.a(player);
  }
}
