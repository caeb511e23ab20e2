/*
 * Every test uses a world of its own and the pad spot 0, 64, 0 from Host. zapsOn switches both zap
 * options back on before each test, because ChargePadsMod keeps them in static fields that several
 * tests turn off.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.relauncher.Side;

import ic2.api.item.Items;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aab;
import unnamed.mp;
import unnamed.rh;
import unnamed.sq;
import unnamed.wk;
import unnamed.wm;
import unnamed.wx;
import unnamed.xn;

/** Jobs 3, 5 and 8: pads as blocks, charging a player on a pad, and the zaps. */
public class PadBlockTest
{
  private final aab world = new aab(false);

  @BeforeClass
  public static void load() throws Exception
  {
    Host.load(Side.SERVER);
  }

  @Before
  public void zapsOn()
  {
    ChargePadsMod.enableFallingZap = true;
    ChargePadsMod.enableDischargeZap = true;
  }

  @Test
  public void eachTierPlacesItsOwnTileAndNamesItsItem()
  {
    ChargePadBlock block = ChargePadsMod.chargePadBlock;
    // The item is looked up in wk.f at the block's cz. The creative list supplies one stack per
    // tier in ordinal order.
    xn item = (xn) wk.f[block.cz];
    List creative = new ArrayList();
    block.a(block.cz, ChargePadsMod.creativeTab, creative);
    assertEquals(ChargePadTier.values().length, creative.size());
    Class[] tiles = {BaseChargePad.class, CrystalizorChargePad.class, LapotronicChargePad.class, FissionChargePad.class};
    for (ChargePadTier tier : ChargePadTier.values())
    {
      wm stack = (wm) creative.get(tier.ordinal());
      // Using each stack at 0, 63, 0 with side 1 should put the pad one block up. Its metadata
      // must equal the ordinal, so placing never sets the active bit.
      assertTrue(item.a(stack, new sq(world), world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F));
      assertSame(tiles[tier.ordinal()], world.r(0, 64, 0).getClass());
      assertEquals(tier.ordinal(), world.h(0, 64, 0));
      assertEquals("chargePad" + tier.name(), ((ChargePadItemBlock) item).d(stack));
      // Ordinals 2 and 3, HV and EV, are expected to show wx.b.
      assertEquals(tier.ordinal() >= 2 ? wx.b : wx.a, ((ChargePadItemBlock) item).f(stack));
    }
  }

  @Test
  public void aBrokenPadDropsItselfAndItsContents()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.MV);
    pad.a(0, Items.getItem("suBattery"));
    pad.a(3, Items.getItem("overclockerUpgrade"));
    Host.activate(world);
    // Breaking happens with the discharge zap off, so afterwards the only entities are the dropped
    // stacks.
    ChargePadsMod.enableDischargeZap = false;

    assertTrue(world.breakBlock(new sq(world), 0, 64, 0));

    assertEquals(0, world.a(0, 64, 0));
    List<wm> drops = new ArrayList<wm>();
    for (mp entity : world.entities)
    {
      drops.add(((rh) entity).d());
    }
    // Three drops are expected: the pad at plain MV metadata even though it was active, plus the
    // contents of both slots.
    assertEquals(3, drops.size());
    assertTrue(drops.stream().anyMatch(d -> d.a(new wm(ChargePadsMod.chargePadBlock, 1, ChargePadTier.MV.ordinal()))));
    assertTrue(drops.stream().anyMatch(d -> d.a(Items.getItem("suBattery"))));
    assertTrue(drops.stream().anyMatch(d -> d.a(Items.getItem("overclockerUpgrade"))));
  }

  @Test
  public void aWrenchTakesAPadWithDangerousModulesOnlyFromBelow()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.MV);
    sq player = new sq(world);
    player.setPosition(0.5D, 65.0D, 0.5D);
    // From above and looking straight down, the wrench may take a pad without dangerous modules.
    player.pitch = 90.0F;
    assertTrue(pad.wrenchCanRemove(player));

    pad.a(2, EmitterModule.DRAIN.createStack(1));
    // updateUpgrades runs after the module goes in, so the pad takes DRAIN into account.
    pad.updateUpgrades();
    assertFalse(pad.wrenchCanRemove(player));
    // With DRAIN fitted, only a player below looking straight up may take the pad.
    player.setPosition(0.5D, 61.0D, 0.5D);
    player.pitch = -90.0F;
    assertTrue(pad.wrenchCanRemove(player));
    assertTrue(pad.getWrenchDrop(player).a(new wm(ChargePadsMod.chargePadBlock, 1, ChargePadTier.MV.ordinal())));
  }

  @Test
  public void aPlayerOnAPadActivatesItAndHisHeldItemIsCharged()
  {
    AbstractChargePad pad = Host.place(world, ChargePadTier.LV);
    pad.setStorage(1000);
    sq player = Host.standOn(world);
    player.bK.a[0] = Items.getItem("chargedReBattery");

    // After two ticks the pad is active, the held battery holds 32, and the pad has lost 33, one
    // more than it handed over.
    Host.tick(world, 2);

    assertTrue(ChargePadTier.isActive(world.h(0, 64, 0)));
    assertEquals(32, Host.charge(player.bK.a[0]));
    assertEquals(1000 - 1 - 32, pad.getStorage());

    // With the player gone, 20 ticks reach the scheduled check, which clears the active bit, and
    // the battery gains nothing more.
    world.entities.remove(player);
    Host.tick(world, 20);
    assertFalse(ChargePadTier.isActive(world.h(0, 64, 0)));
    assertEquals(32, Host.charge(player.bK.a[0]));
  }

  @Test
  public void fallingOntoOrBreakingAChargedPadZapsAsConfigured()
  {
    Host.place(world, ChargePadTier.LV).setStorage(40000);
    sq faller = Host.standOn(world);
    // The faller's T is set to 5 before the tick. An LV pad holding 40000 is expected to cost 10
    // health.
    faller.T = 5.0F;
    Host.tick(world, 1);
    assertEquals(20 - 10, faller.health);

    // With the falling zap off, a second player doing the same stays unhurt.
    ChargePadsMod.enableFallingZap = false;
    sq other = Host.standOn(world);
    other.T = 5.0F;
    Host.tick(world, 1);
    assertEquals(20, other.health);

    // The breaker never stands on the pad. Breaking a charged pad costs it 10 health; with the
    // discharge zap off, a second break leaves its health at 10.
    sq breaker = new sq(world);
    Host.place(world, ChargePadTier.LV).setStorage(40000);
    assertTrue(world.breakBlock(breaker, 0, 64, 0));
    assertEquals(20 - 10, breaker.health);
    ChargePadsMod.enableDischargeZap = false;
    Host.place(world, ChargePadTier.LV).setStorage(40000);
    assertTrue(world.breakBlock(breaker, 0, 64, 0));
    assertEquals(20 - 10, breaker.health);
  }
}
