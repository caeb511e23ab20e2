/*
 * Shares the server's slot layout by wrapping a ChargePadContainer. It writes the pad type's
 * display name at the top and draws the stored energy as a bar up to BAR_WIDTH wide.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.awy;
import unnamed.so;

/**
 * The pad's inventory screen on the client, with the pad's name and its energy as a bar.
 */
@SideOnly(Side.CLIENT)
public class ChargePadGuiClient extends awy
{
  private static final int BAR_WIDTH = 100;

  private final AbstractChargePad pad;

  public ChargePadGuiClient(so playerInventory, AbstractChargePad pad)
  {
    super(new ChargePadContainer(playerInventory, pad));
    this.pad = pad;
  }

  @Override
  protected void b(int mouseX, int mouseY)
  {
    a(pad.getPadType().displayName, 30, 6, 0x404040);
  }

  @Override
  protected void a(float partialTicks, int mouseX, int mouseY)
  {
    a(ModConstants.getTexturePath("pad"));
    b(0, 0, 0, 0, b, c);
    // The product is formed as a long so storage times 100 cannot overflow int before the
    // division. A pad holding 500 of 1000 EU gets a 50-pixel bar.
    int energy = (int) ((long) pad.getStorage() * BAR_WIDTH / pad.getMaxStorage());
    b(30, 36, 0, c, energy, 8);
  }
}
