/*
 * Loads the mod on the client side once, then checks both halves of the pad GUI. Right-clicking a
 * placed MV pad must leave a ChargePadContainer open whose slots filter items by kind. The proxy
 * must open a ChargePadGuiClient whose drawn lines include the pad's name and a rectangle. Each
 * test builds its own world, places the pad through Host and stands a player on it before acting.
 */
package syvara.ic2.chargepads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;

import ic2.api.item.Items;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aab;
import unnamed.sq;
import unnamed.ul;

/** Job 6: the pad's container on the server and its screen on the client. */
public class PadGuiTest
{
  @BeforeClass
  public static void load() throws Exception
  {
    Host.load(Side.CLIENT);
  }

  @Test
  public void rightClickingAPadOpensAContainerWhoseSlotsKeepTheirRules()
  {
    aab world = new aab(false);
    Host.place(world, ChargePadTier.MV);
    sq player = Host.standOn(world);

    assertTrue(ChargePadsMod.chargePadBlock.a(world, 0, 64, 0, player, 1, 0.5F, 1.0F, 0.5F));

    ChargePadContainer container = (ChargePadContainer) player.openContainer;
    List<ul> slots = container.c;
    // MV's getMaxTier() is 5, so 41 slots are expected.
    assertEquals(ChargePadTier.MV.getMaxTier() + 36, slots.size());
    assertTrue(slots.get(0).a(Items.getItem("chargedReBattery")));
    assertFalse(slots.get(0).a(Items.getItem("rubber")));
    assertTrue(slots.get(1).a(EmitterModule.PROXIMITY.createStack(1)));
    // Slot 1 takes a proximity module that slot 2 refuses, while slot 2 takes the drain module, so
    // neighbouring module slots differ by kind.
    assertFalse(slots.get(2).a(EmitterModule.PROXIMITY.createStack(1)));
    assertTrue(slots.get(2).a(EmitterModule.DRAIN.createStack(1)));
    assertTrue(container.a(player));
  }

  @Test
  public void theClientScreenShowsThePadsNameAndEnergy()
  {
    aab world = new aab(true);
    AbstractChargePad pad = Host.place(world, ChargePadTier.MV);
    pad.setStorage(pad.getMaxStorage() / 4);
    sq player = Host.standOn(world);

    ChargePadsMod.proxy.openMachineGui(player, pad);

    ChargePadGuiClient screen = (ChargePadGuiClient) FMLClientHandler.instance().getClient().s;
    screen.a(0, 0, 0.0F);
    assertTrue(screen.drawn.contains("text Crystalizor Charge Pad"));
    // The pad was filled to a quarter of its capacity, and this 25 by 8 rectangle at 30,36 is what
    // the test expects for that level.
    assertTrue(screen.drawn.stream().anyMatch(line -> line.startsWith("rect 30,36 25x8")));
  }
}
