/*
 * Checks UpgradeKit.onItemUseFirst on a pad placed at 0,64,0. A matching kit used on side 0 gives
 * the tile the next tier's class and metadata, keeps its storage and slot contents, and uses up
 * one kit. World and player are instance fields, so each test gets fresh ones, while player.chat
 * and player.health gather the effects of every use within one test.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import ic2.api.item.Items;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aab;
import unnamed.sq;
import unnamed.wm;

/** Job 7: upgrade kits turn a pad into the next tier. */
public class UpgradeKitTest
{
  private final aab world = new aab(false);
  private final sq player = new sq(world);

  @BeforeClass
  public static void load() throws Exception
  {
    Host.load(Side.SERVER);
  }

  private boolean use(wm kit, aab world, int side)
  {
    return ChargePadsMod.upgradeKit.onItemUseFirst(kit, player, world, 0, 64, 0, side, 0.5F, 0.0F, 0.5F);
  }

  @Test
  public void aKitOnTheBottomOfAnLvPadMakesItMvWithTheSameStorageAndContents()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.LV);
    pad.setStorage(1234);
    wm battery = Items.getItem("chargedReBattery");
    wm overclocker = Items.getItem("overclockerUpgrade");
    pad.a(0, battery);
    pad.a(1, overclocker);
    wm kit = UpgradeKit.CRYSTALIZOR.createStack(2);

    assertTrue(use(kit, world, 0));

    AbstractChargePad upgraded = (AbstractChargePad) world.r(0, 64, 0);
    assertSame(CrystalizorChargePad.class, upgraded.getClass());
    assertEquals(ChargePadTier.MV.ordinal(), world.h(0, 64, 0));
    assertEquals(1234, upgraded.getStorage());
    assertSame(battery, upgraded.a(0));
    // The overclocker moves from slot 1 to slot 3, while the battery stays in slot 0 as the same
    // instance.
    assertSame(overclocker, upgraded.a(3));
    assertEquals(1, kit.a);
    assertEquals(20, player.health);
  }

  @Test
  public void theWrongFaceOrTierChangesNothingAndCreativeKeepsTheKit()
  {
    aab client = new aab(true);
    Host.place(client, ChargePadTier.LV);
    wm kit = UpgradeKit.CRYSTALIZOR.createStack(1);
    // On the client world the use returns true and adds one chat line, but the tile stays a
    // BaseChargePad.
    assertTrue(use(kit, client, 1));
    assertEquals(1, player.chat.size());
    assertSame(BaseChargePad.class, client.r(0, 64, 0).getClass());

    Host.place(world, ChargePadTier.LV);
    wm wrongKit = UpgradeKit.LAPOTRONIC.createStack(1);
    assertTrue(use(wrongKit, world, 0));
    assertSame(BaseChargePad.class, world.r(0, 64, 0).getClass());
    assertEquals(1, wrongKit.a);
    // A Lapotronic kit on an LV pad returns true yet changes nothing and keeps its count; an MFS
    // kit returns false.
    assertFalse(use(UpgradeKit.MFS.createStack(1), world, 0));

    // With player.ce.d set, the creative case of the test name, the upgrade goes through and the
    // kit stays at 1.
    player.ce.d = true;
    assertTrue(use(kit, world, 0));
    assertSame(CrystalizorChargePad.class, world.r(0, 64, 0).getClass());
    assertEquals(1, kit.a);
  }

  @Test
  public void upgradingAnActivePadZapsThePlayer()
  {
    Host.place(world, ChargePadTier.LV);
    Host.activate(world);
    assertTrue(use(UpgradeKit.CRYSTALIZOR.createStack(1), world, 0));
    // Upgrading an active pad costs the player 2 health and adds one chat line.
    assertEquals(20 - 2, player.health);
    assertEquals(1, player.chat.size());
  }
}
