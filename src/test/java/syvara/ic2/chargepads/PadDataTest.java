/*
 * Tests several things in turn: saving and loading a pad's storage and slots, and repair of a tile
 * whose saved tier differs from its block. It also covers the networked field updates, a client
 * tile's request for data, the sparks of an active client pad, and icon, name, tooltip and rarity
 * lookups. The client load from Host only applies when no other test class has loaded the mod
 * first in the same JVM.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;

import ic2.api.item.Items;
import ic2.api.network.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aab;
import unnamed.bs;
import unnamed.bex;
import unnamed.ly;
import unnamed.wm;
import unnamed.wx;

/** Jobs 9 and 10: saving and loading a pad, and its client side. */
public class PadDataTest
{
  @BeforeClass
  public static void load() throws Exception
  {
    Host.load(Side.CLIENT);
  }

  @Test
  public void storageAndSlotsSurviveNbt()
  {
    AbstractChargePad pad = Host.place(new aab(false), ChargePadTier.MV);
    pad.setStorage(1234);
    pad.a(0, Items.getItem("suBattery"));
    pad.a(4, Items.getItem("transformerUpgrade"));
    bs tag = new bs();
    // The pad is saved into tag through b, and a fresh CrystalizorChargePad with no world is
    // filled from it through a.
    pad.b(tag);

    AbstractChargePad loaded = new CrystalizorChargePad();
    loaded.a(tag);
    assertEquals(1234, loaded.getStorage());
    assertTrue(loaded.a(0).a(Items.getItem("suBattery")));
    // An empty slot stays null after the round trip.
    assertNull(loaded.a(1));
    assertTrue(loaded.a(4).a(Items.getItem("transformerUpgrade")));
  }

  @Test
  public void aPadSavedUnderAnotherTiersIdIsRepairedAndKeepsOnlyItsSlots()
  {
    AbstractChargePad mv = Host.place(new aab(false), ChargePadTier.MV);
    mv.a(0, Items.getItem("suBattery"));
    mv.a(4, Items.getItem("transformerUpgrade"));
    bs tag = new bs();
    mv.b(tag);

    aab world = new aab(false);
    AbstractChargePad lv = Host.place(world, ChargePadTier.LV);
    // The block's metadata is switched to MV before the MV data is read into the LV tile, so tile
    // and block disagree.
    world.b(0, 64, 0, ChargePadTier.MV.ordinal(), 3);
    lv.a(tag);
    // Slot 0 comes through, and slot 1 stays empty.
    assertTrue(lv.a(0).a(Items.getItem("suBattery")));
    assertNull(lv.a(1));

    // One tick sets the block's metadata back to LV, the tier of the tile itself.
    Host.tick(world, 1);
    assertEquals(ChargePadTier.LV.ordinal(), world.h(0, 64, 0));
  }

  @Test
  public void changedFieldsAreSentAndAClientTileAsksForItsData() throws Exception
  {
    AbstractChargePad pad = Host.place(new aab(false), ChargePadTier.LV);
    pad.setStorage(5);
    // setStorage is expected to record the pad and the field name storage as the last entry of
    // NetworkHelper.fieldUpdates.
    Object[] update = NetworkHelper.fieldUpdates.get(NetworkHelper.fieldUpdates.size() - 1);
    assertEquals(List.of(pad, "storage"), List.of(update));
    assertTrue(pad.getNetworkedFields().contains("storage"));

    List<AbstractChargePad> placed = new ArrayList<AbstractChargePad>();
    // A pad placed in a world built with true, on a thread named Client thread, is expected in
    // dataRequests. join makes sure placed is filled before the check.
    Thread client = new Thread(() -> placed.add(Host.place(new aab(true), ChargePadTier.LV)), "Client thread");
    client.start();
    client.join();
    assertTrue(NetworkHelper.dataRequests.contains(placed.get(0)));
  }

  @Test
  public void anActiveClientPadSparks()
  {
    aab world = new aab(true);
    // storage is assigned directly here, not through setStorage.
    Host.place(world, ChargePadTier.EV).storage = 100;
    List<bex> particles = FMLClientHandler.instance().getClient().j.particles;
    Host.tick(world, 1);
    // There are no sparks while the pad is inactive, even with energy stored.
    assertTrue(particles.isEmpty());

    Host.activate(world);
    Host.tick(world, 1);
    // Once the pad is active, one tick should give six sparks, the first with bl 14 and bk doubled
    // to 2.0 for EV.
    assertEquals(6, particles.size());
    ChargePadParticle spark = (ChargePadParticle) particles.get(0);
    assertEquals(14, spark.bl);
    assertEquals(2.0F, spark.bk, 0.0F);
  }

  @Test
  public void itemsHaveIconsNamesTooltipsAndRarities()
  {
    ly blocks = new ly("blocks");
    ly items = new ly("items");
    ChargePadsMod.chargePadBlock.a(blocks);
    ChargePadsMod.upgradeKit.a(items);
    ChargePadsMod.emitterModules.a(items);
    ChargePadsMod.basicModules.a(items);
    // Side 1 with the active bit gives the Top1 icon, and side 0 gives the base icon.
    assertEquals("chargepads:padHVTop1", ChargePadsMod.chargePadBlock.a(1, ChargePadTier.HV.ordinal() | 0x08).name);
    assertEquals("chargepads:padHVBase", ChargePadsMod.chargePadBlock.a(0, ChargePadTier.HV.ordinal()).name);
    // The LAPOTRONIC kit uses the hvKit icon.
    assertEquals("chargepads:hvKit", ChargePadsMod.upgradeKit.a_(UpgradeKit.LAPOTRONIC.ordinal()).name);

    wm field = EmitterModule.FIELD_II.createStack(1);
    assertEquals("upgradeEmitterModule.FIELD_II", ChargePadsMod.emitterModules.d(field));
    List tooltip = new ArrayList();
    ChargePadsMod.emitterModules.a(field, null, tooltip, false);
    assertEquals(3, tooltip.size());
    // FISSION kits are expected to show wx.b and FIELD_II modules wx.a.
    assertEquals(wx.b, ChargePadsMod.upgradeKit.f(UpgradeKit.FISSION.createStack(1)));
    assertEquals(wx.a, ChargePadsMod.emitterModules.f(field));
  }
}
