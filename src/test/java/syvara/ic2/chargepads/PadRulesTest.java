/*
 * Checks the tier rules in ChargePadTier directly, the slot filters on pads made with new, and
 * pads placed through Host for upgrade caps and energy per tick. The pad tests use the instance's
 * server world, which JUnit builds anew for each test method. They follow one order: place the
 * pad, fill its slots, set storage, activate it, then tick.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import ic2.api.Direction;
import ic2.api.item.Items;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aab;
import unnamed.sq;
import unnamed.wk;
import unnamed.wm;

/** The rules the jobs rest on: tiers, upgrades, slots and uranium cells. */
public class PadRulesTest
{
  private final aab world = new aab(false);

  @BeforeClass
  public static void load() throws Exception
  {
    Host.load(Side.SERVER);
  }

  private static wm stack(String name, int size)
  {
    wm stack = Items.getItem(name);
    stack.a = size;
    return stack;
  }

  @Test
  public void metadataHoldsTheTierInTheLowBitsAndTheActiveStateInBitEight()
  {
    // 0x0B is binary 1011: the low bits 011 give index 3, and the 0x08 bit marks it active, which
    // normalizeMeta keeps.
    assertEquals(3, ChargePadTier.tierIndex(0x0B));
    assertEquals(0x0B, ChargePadTier.normalizeMeta(0x0B, true));
    // 0x0D has low bits 101, index 5, and normalizes to 0 with the active bit dropped; fromMeta(6)
    // likewise comes back as LV.
    assertEquals(0, ChargePadTier.normalizeMeta(0x0D, true));
    assertSame(ChargePadTier.LV, ChargePadTier.fromMeta(6));
    assertTrue(ChargePadTier.isActive(0x09));
    assertFalse(ChargePadTier.isActive(0x01));
    assertEquals(2, ChargePadTier.LV.getMaxTier());
    assertEquals(5, ChargePadTier.MV.getMaxTier());
    assertEquals(6, ChargePadTier.EV.getMaxTier());
  }

  @Test
  public void outputFollowsStoredChargeAndOverloadsPastTheTiersThreshold()
  {
    assertEquals(2, ChargePadTier.getPowerOut(ChargePadTier.LV.ordinal(), 0));
    assertEquals(10, ChargePadTier.getPowerOut(ChargePadTier.LV.ordinal(), 40000));
    // getPowerOut takes the whole metadata, so MV with the 0x08 bit set and 150000 stored gives 3.
    assertEquals(3, ChargePadTier.getPowerOut(ChargePadTier.MV.ordinal() | 0x08, 150000));
    assertEquals(0, ChargePadTier.getPowerOut(ChargePadTier.EV.ordinal(), 4999999));
    assertFalse(ChargePadTier.isOverloaded(ChargePadTier.LV.ordinal(), 3.5F));
    assertTrue(ChargePadTier.isOverloaded(ChargePadTier.LV.ordinal(), 4.0F));
    assertTrue(ChargePadTier.isOverloaded(ChargePadTier.HV.ordinal(), 2.0F));
  }

  @Test
  public void upgradesAreCappedAndRaiseCapacityAndTransferLimit()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.HV);
    pad.a(3, new wm(ChargePadsMod.basicModules, 20));
    pad.a(4, stack("transformerUpgrade", 5));
    pad.a(5, stack("energyStorageUpgrade", 3));
    assertTrue(pad.updateUpgrades());
    assertFalse(pad.updateUpgrades());
    // Twenty modules count as 16 and five transformers as 4, so each kind has its own cap.
    assertEquals(16, pad.efficiencyUpgrade);
    assertEquals(4, pad.transformerUpgrade);
    // The 256 equals 4 to the fourth, matching the four counted transformers; three storage
    // upgrades add 90000 to HV's 10000000.
    assertEquals(512 * 256, pad.getTransferLimit());
    assertEquals(10000000 + 3 * 10000 * 3, pad.getMaxStorage());
    // Exactly the transfer limit, fed in from the negative Y side, is all taken and sets off no
    // explosion.
    assertEquals(0, pad.injectEnergy(Direction.YN, 512 * 256));
    assertTrue(world.explosions.isEmpty());

    pad.setStorage(pad.getMaxStorage());
    // Slot 5 swaps its storage upgrades for 8 more overclockers: the 40 in all are capped at 32,
    // and a full pad falls back to 10000000.
    pad.a(3, stack("overclockerUpgrade", 32));
    pad.a(5, stack("overclockerUpgrade", 8));
    pad.updateUpgrades();
    assertEquals(32, pad.overclockUpgrade);
    assertEquals(10000000, pad.getStorage());
  }

  @Test
  public void overclockingRaisesRateAndUpkeepWhileEfficiencyCutsCost()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.LV);
    pad.a(1, stack("overclockerUpgrade", 3));
    pad.setStorage(1000);
    Host.activate(world);
    sq player = Host.standOn(world);
    player.bK.a[0] = Items.getItem("chargedReBattery");
    Host.tick(world, 1);
    // One tick leaves the battery at 41 and costs 4 upkeep, 1 plus 1 per overclocker, so 1000 - 4
    // - 41 = 955 remain.
    assertEquals(41, Host.charge(player.bK.a[0]));
    assertEquals(1000 - (1 + 3) - 41, pad.getStorage());

    pad.a(1, new wm(ChargePadsMod.basicModules, 16));
    pad.setStorage(1000);
    Host.tick(world, 1);
    assertEquals(41 + 32, Host.charge(player.bK.a[0]));
    // With 16 efficiency modules instead, the battery gains 32 (41 to 73), while storage pays 1
    // upkeep and only 30 for the transfer, leaving 969.
    assertEquals(1000 - 1 - 30, pad.getStorage());
  }

  @Test
  public void fieldExpansionAddsUpkeepWithoutAnyone()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.MV);
    pad.a(1, EmitterModule.FIELD_I.createStack(1));
    pad.setStorage(1000);
    Host.activate(world);
    Host.tick(world, 1);
    // No one stands on the pad, yet one tick costs 2 plus 2 for the field module, leaving 996.
    assertEquals(1000 - 2 - 2, pad.getStorage());
  }

  @Test
  public void theEnergySlotTakesSourcesUpToThePadsTier()
  {
    ChargePadElectricSlot lv = new ChargePadElectricSlot(new BaseChargePad(), 0, 0, 0);
    assertTrue(lv.a(new wm(wk.aD)));
    assertTrue(lv.a(Items.getItem("suBattery")));
    assertTrue(lv.a(Items.getItem("chargedReBattery")));
    // The LV slot refuses the tier 2 crystal and the electric wrench, which can't provide energy;
    // uranium cells are taken only by a FissionChargePad's slot.
    assertFalse(lv.a(Items.getItem("energyCrystal")));
    assertFalse(lv.a(Items.getItem("electricWrench")));
    assertFalse(lv.a(Items.getItem("reactorUraniumSimple")));
    assertTrue(new ChargePadElectricSlot(new FissionChargePad(), 0, 0, 0).a(Items.getItem("reactorUraniumSimple")));
  }

  @Test
  public void moduleSlotsTakeOneModuleOfTheirKindUpToThePadsTier()
  {
    ChargePadModuleSlot mvProjector = new ChargePadModuleSlot(new CrystalizorChargePad(), 1, true, 0, 0);
    assertTrue(mvProjector.a(EmitterModule.FIELD_I.createStack(1)));
    // The MV slot takes FIELD_I but not FIELD_II, a damage module or rubber, and a() gives 1;
    // FIELD_II needs a LapotronicChargePad.
    assertFalse(mvProjector.a(EmitterModule.FIELD_II.createStack(1)));
    assertFalse(mvProjector.a(EmitterModule.DAMAGE.createStack(1)));
    assertFalse(mvProjector.a(Items.getItem("rubber")));
    assertEquals(1, mvProjector.a());
    assertTrue(new ChargePadModuleSlot(new LapotronicChargePad(), 1, true, 0, 0).a(EmitterModule.FIELD_II.createStack(1)));
  }
}
