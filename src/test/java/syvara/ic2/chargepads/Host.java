/*
 * Test helpers built around one fixed spot, 0, 64, 0. load does nothing once ChargePadsMod has an
 * instance, so the side chosen by whichever test class loads first holds for the whole JVM. place
 * and activate write that spot's metadata, and standOn puts a player on top of the 0.0625-high
 * pad. charged and charge fill and read batteries through IC2's ElectricItem manager.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import ic2.api.item.ElectricItem;
import ic2.api.item.Items;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import unnamed.aab;
import unnamed.sq;
import unnamed.wm;

/** Does the host's part for the tests: loads the mod once per test JVM, places pads and players. */
final class Host
{
  static void load(Side side) throws Exception
  {
    if (ChargePadsMod.getInstance() == null)
    {
      Loader.load(ChargePadsMod.class, side, Files.createTempDirectory("config").toFile());
    }
  }

  /** The messages the mod logs from now on. */
  static List<String> log()
  {
    // Every call attaches another handler that is never removed, and the returned list keeps
    // filling for the rest of the run.
    final List<String> messages = new ArrayList<String>();
    ModLog.getLogger().addHandler(new Handler()
    {
      public void publish(LogRecord record) { messages.add(record.getMessage()); }
      public void flush() {}
      public void close() {}
    });
    return messages;
  }

  /** A pad of the tier at 0, 64, 0. */
  static AbstractChargePad place(aab world, ChargePadTier tier)
  {
    world.f(0, 64, 0, ChargePadsMod.chargePadBlock.cz, tier.ordinal(), 3);
    return (AbstractChargePad) world.r(0, 64, 0);
  }

  /** A player standing on the pad at 0, 64, 0. */
  static sq standOn(aab world)
  {
    sq player = new sq(world);
    player.setPosition(0.5D, 64.0625D, 0.5D);
    world.d(player);
    return player;
  }

  static void activate(aab world)
  {
    // ORing in 0x08 keeps the tier bits, so MV's 1 becomes 0x09.
    world.b(0, 64, 0, world.h(0, 64, 0) | 0x08, 3);
  }

  static wm charged(String name)
  {
    wm stack = Items.getItem(name);
    // The largest amount and tier are requested, with the transfer limit ignored and no
    // simulation. The battery therefore ends full, which the tests read as 10000 for an RE
    // battery.
    ElectricItem.manager.charge(stack, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
    return stack;
  }

  static int charge(wm stack)
  {
    return ElectricItem.manager.getCharge(stack);
  }

  static void tick(aab world, int ticks)
  {
    for (int i = 0; i < ticks; i++)
    {
      world.tick();
    }
  }
}
