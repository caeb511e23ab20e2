/*
 * Tests how a pad gains energy. From the IC2 energy net, input comes only through the bottom face,
 * and an overload explodes. The pad leaves the net when its chunk unloads. From slot 0, it
 * discharges batteries, uses up redstone and single-use batteries, and burns reactor cells on an
 * EV pad.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import ic2.api.Direction;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.item.Items;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.Event;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aab;
import unnamed.wk;
import unnamed.wm;

/** Job 4: powering a pad from the energy net and from slot 0. */
public class PadEnergyTest
{
  private final aab world = new aab(false);

  @BeforeClass
  public static void load() throws Exception
  {
    Host.load(Side.SERVER);
  }

  @Test
  public void energyNetInputComesOnlyThroughTheBottomAndAnOverloadExplodes()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.LV);
    // The return value is the part refused: YP gives all 20 back, while YN accepts all 20.
    assertEquals(20, pad.injectEnergy(Direction.YP, 20));
    assertEquals(0, pad.injectEnergy(Direction.YN, 20));
    assertEquals(20, pad.getStorage());

    // 33 through the bottom is expected to cause one explosion while the stored 20 stay as they
    // were.
    assertEquals(0, pad.injectEnergy(Direction.YN, 33));
    assertEquals(1, world.explosions.size());
    assertEquals(20, pad.getStorage());
  }

  @Test
  public void aPadInAnUnloadedChunkLeavesTheEnergyNet()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.LV);
    // One tick comes first, so the pad has joined the net before it leaves.
    Host.tick(world, 1);
    pad.onChunkUnload();
    Event last = MinecraftForge.EVENT_BUS.posted.get(MinecraftForge.EVENT_BUS.posted.size() - 1);
    assertTrue(last instanceof EnergyTileUnloadEvent && ((EnergyTileUnloadEvent) last).energyTile == pad);
  }

  @Test
  public void anElectricItemInSlotZeroIsDischargedIntoThePad()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.LV);
    wm battery = Host.charged("chargedReBattery");
    pad.a(0, battery);
    Host.tick(world, 2);
    // Two ticks move 200 EU out of the full 10000 battery into the pad.
    assertEquals(200, pad.getStorage());
    assertEquals(10000 - 200, Host.charge(battery));
  }

  @Test
  public void redstoneAndSingleUseBatteriesAreBufferedAtTheTransferLimit()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.LV);
    // With two of wk.aD, 16 ticks give 500 EU with one item left. One more tick adds only 32, the
    // LV limit, and empties the slot, so the remainder waits in the pad's buffer.
    pad.a(0, new wm(wk.aD, 2));
    Host.tick(world, 16);
    assertEquals(500, pad.getStorage());
    assertEquals(1, pad.a(0).a);
    Host.tick(world, 1);
    assertEquals(532, pad.getStorage());
    assertNull(pad.a(0));

    pad = Host.place(world, ChargePadTier.LV);
    pad.a(0, Items.getItem("suBattery"));
    Host.tick(world, 40);
    // An suBattery is used up within 40 ticks and leaves the pad at 1000 EU.
    assertEquals(1000, pad.getStorage());
    assertNull(pad.a(0));
  }

  @Test
  public void anEvPadBurnsACellEveryTwentyTicksAndReplacesASpentOne()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.EV);
    wm cell = Items.getItem("reactorUraniumDual");
    pad.a(0, cell);
    // Twenty ticks raise the cell's k() to 1 and add 19 × 20 = 380 EU; the 21st tick raises k() to
    // 2.
    Host.tick(world, 20);
    assertEquals(1, cell.k());
    assertEquals(19 * 20, pad.getStorage());
    Host.tick(world, 1);
    assertEquals(2, cell.k());

    // With the cell one short of l(), the next 20 ticks should leave slot 0 empty or holding the
    // near-depleted cell.
    cell.b(cell.l() - 1);
    Host.tick(world, 20);
    assertTrue(pad.a(0) == null || pad.a(0).a(new wm(Items.getItem("nearDepletedUraniumCell").b(), 2)));

    pad.a(0, Items.getItem("reactorUraniumQuad"));
    // 2049 through the bottom overloads the EV pad. The first explosion recorded in this world is
    // expected to have 4.0 as its fourth value.
    pad.injectEnergy(Direction.YN, 2049);
    assertEquals(4.0D, world.explosions.get(0)[3], 0.0D);
  }
}
