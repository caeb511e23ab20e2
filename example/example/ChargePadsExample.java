/*
 * Energy moves from a fully charged battery in the pad's slot 0, through the pad, into an empty
 * one held in hotbar slot 0 of a player standing on it. The printout on every fifth of twenty
 * world ticks shows both amounts, giving four lines.
 */
package example;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import ic2.api.item.ElectricItem;
import ic2.api.item.Items;

import java.io.File;

import syvara.ic2.chargepads.AbstractChargePad;
import syvara.ic2.chargepads.ChargePadTier;
import syvara.ic2.chargepads.ChargePadsMod;
import syvara.ic2.chargepads.nei.NEIChargePadsConfig;

import unnamed.aab;
import unnamed.sq;
import unnamed.wm;

/**
 * Does the host's part: loads the mod, runs its NEI plug-in, then charges a player's battery on
 * an LV pad. The config file goes to the folder given as the first argument (default: config).
 */
public class ChargePadsExample
{
  public static void main(String[] args) throws Exception
  {
    Loader.load(ChargePadsMod.class, Side.SERVER, new File(args.length > 0 ? args[0] : "config"));
    new NEIChargePadsConfig().loadConfig();

    aab world = new aab(false);
    world.f(0, 64, 0, ChargePadsMod.chargePadBlock.cz, ChargePadTier.LV.ordinal(), 3);
    AbstractChargePad pad = (AbstractChargePad) world.r(0, 64, 0);
    wm source = Items.getItem("chargedReBattery");
    // The call asks for the largest amount at the largest tier, with the transfer limit ignored
    // and no simulation, so the battery ends full before it goes into slot 0.
    ElectricItem.manager.charge(source, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
    pad.a(0, source);

    sq player = new sq(world);
    // 64.0625 is the pad's top surface, because the block's box is only 0.0625 high.
    player.setPosition(0.5D, 64.0625D, 0.5D);
    player.bK.a[0] = Items.getItem("chargedReBattery");
    world.d(player);

    for (int tick = 1; tick <= 20; tick++)
    {
      world.tick();
      if (tick % 5 == 0)
      {
        System.out.printf("tick %d: pad energy %d EU, held battery %d EU%n", tick, pad.getStorage(),
            ElectricItem.manager.getCharge(player.bK.a[0]));
      }
    }
  }
}
