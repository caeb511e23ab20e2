/*
 * Each test builds an active MV pad with at most one module and stands a player on it. The player
 * has batteries in hotbar slots 0, 3, 4 and 5 and in armour slot 0. After one tick the test reads
 * which batteries hold charge. charged() encodes the result as the charged hotbar indices in
 * order, followed by A for the armour battery, so "345" means slots 3, 4 and 5. JUnit makes a new
 * instance, and with it a new world, for every test method.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import ic2.api.item.Items;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aab;
import unnamed.mk;
import unnamed.ng;
import unnamed.sq;

/** The emitter modules: which of a player's items an active MV pad charges, drains or hurts. */
public class EmitterModesTest
{
  private final aab world = new aab(false);
  private AbstractChargePad pad;
  private sq player;

  @BeforeClass
  public static void load() throws Exception
  {
    Host.load(Side.SERVER);
  }

  /**
   * An active MV pad with the module, and a player on it holding slot 4 of a hotbar of batteries
   * (empty or full) in 0, 3, 4, 5 and an armour slot.
   */
  private void tickWith(int slot, EmitterModule module, boolean full)
  {
    pad = Host.place(world, ChargePadTier.MV);
    if (module != null)
    {
      // Projector modules go into slot 1 and the other modules into slot 2, matching the layout in
      // ChargePadContainer.
      pad.a(slot, module.createStack(1));
    }
    pad.setStorage(1000);
    Host.activate(world);
    player = Host.standOn(world);
    for (int index : new int[] {0, 3, 4, 5})
    {
      player.bK.a[index] = full ? Host.charged("chargedReBattery") : Items.getItem("chargedReBattery");
    }
    player.bK.b[0] = full ? Host.charged("chargedReBattery") : Items.getItem("chargedReBattery");
    player.bK.c = 4;
    Host.tick(world, 1);
  }

  private String charged()
  {
    StringBuilder slots = new StringBuilder();
    for (int index = 0; index < 9; index++)
    {
      slots.append(player.bK.a[index] != null && Host.charge(player.bK.a[index]) > 0 ? index : "");
    }
    return slots.append(Host.charge(player.bK.b[0]) > 0 ? "A" : "").toString();
  }

  @Test
  public void projectorsWidenTheChargedHotbarSlots()
  {
    tickWith(1, null, false);
    assertEquals("4", charged());
    tickWith(1, EmitterModule.PROXIMITY, false);
    assertEquals("345", charged());
    // The pad loses 130 in total in the tick, although three batteries gain charge.
    assertEquals(1000 - 2 - 128, pad.getStorage());
    tickWith(1, EmitterModule.WIDE_BAND, false);
    assertEquals("0345", charged());
  }

  @Test
  public void armourPriorityChargesArmourFirst()
  {
    tickWith(2, EmitterModule.ARMOUR_PRIORITY, false);
    assertEquals("A", charged());
  }

  @Test
  public void theDrainModuleDischargesTheHeldItem()
  {
    tickWith(2, EmitterModule.DRAIN, true);
    // Only the held battery in slot 4 loses 128, and slot 3 keeps its full 10000. The pad's
    // storage still falls by 130 rather than rising.
    assertEquals(10000 - 128, Host.charge(player.bK.a[4]));
    assertEquals(10000, Host.charge(player.bK.a[3]));
    assertEquals(1000 - 2 - 128, pad.getStorage());
  }

  @Test
  public void theDamageModuleHurtsAndPoisonsWhoeverStandsOnThePad()
  {
    tickWith(2, EmitterModule.DAMAGE, false);
    ng mob = new ng(world);
    mob.setPosition(0.5D, 64.0625D, 0.5D);
    world.d(mob);
    // The mob only joins for this second tick, so it is expected to lose 1 health, while the
    // player, on the pad for both ticks, loses 2.
    Host.tick(world, 1);
    assertEquals(20 - 2, player.health);
    assertEquals(20 - 1, mob.health);
    assertTrue(mob.a(mk.u));
    // With the damage module fitted, no battery gets charged.
    assertEquals("", charged());
  }
}
