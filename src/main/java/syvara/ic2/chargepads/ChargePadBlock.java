/*
 * Defines one block for every pad tier, with the tier and the active flag packed into its
 * metadata. When an ng touches an inactive pad, the active bit is set and a check is scheduled 20
 * ticks ahead. Each check clears the bit once no ng is left in the space above, and otherwise
 * schedules itself again. The active bit selects the lit top texture and lets the tile spawn
 * particles. Falling onto the pad or breaking it can shock through zap, and the tile's stacks are
 * dropped when the block goes. Behaviour that depends on the tier comes from ChargePadTier and the
 * tile it creates.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.aab;
import unnamed.apa;
import unnamed.aqp;
import unnamed.aqx;
import unnamed.lx;
import unnamed.ly;
import unnamed.mp;
import unnamed.ng;
import unnamed.rh;
import unnamed.sq;
import unnamed.ve;
import unnamed.wm;

/**
 * The pad block of every tier. The low three metadata bits hold the tier index and bit 0x08 the
 * active state, set while an entity stands on the pad.
 */
public class ChargePadBlock extends apa
{
  /**
   * Ticks between the checks whether anyone still stands on an active pad.
   */
  private static final int ACTIVE_CHECK_DELAY = 20;

  /**
   * Registering with ChargePadItemBlock makes stacks of this block use that item class for names,
   * rarity and metadata.
   */
  public ChargePadBlock(int id)
  {
    super(id);
    a(ChargePadsMod.creativeTab);
    GameRegistry.registerBlock(this, ChargePadItemBlock.class);
  }

  @Override
  public aqx b(aab world, int x, int y, int z)
  {
    // The box is one block wide and 0.0625 high, which is why the tests stand players at y +
    // 0.0625.
    return aqx.a(x, y, z, x + 1.0D, y + 0.0625D, z + 1.0D);
  }

  @Override
  public float l(aab world, int x, int y, int z)
  {
    // Hardness is read from the metadata currently at the position, so each tier can differ.
    return ChargePadTier.getBreakLevel(world.h(x, y, z));
  }

  @Override
  public int b(int meta)
  {
    // Removes the active bit: an active MV pad has metadata 0x09, and 0x09 & 7 gives 1. The
    // broken-pad test expects the dropped pad at that plain MV value.
    return ChargePadTier.tierIndex(meta);
  }

  @Override
  public boolean hasTileEntity(int meta)
  {
    return true;
  }

  @Override
  public aqp createTileEntity(aab world, int meta)
  {
    // The tile class is chosen from the metadata, one class per tier.
    return ChargePadTier.createTile(meta);
  }

  @Override
  @SideOnly(Side.CLIENT)
  public void a(int id, ve creativeTab, List list)
  {
    // Entries are added in enum order, so a list index equals the tier's ordinal, which the
    // placement test relies on.
    for (ChargePadTier tier : ChargePadTier.values())
    {
      list.add(new wm(this, 1, tier.ordinal()));
    }
  }

  @Override
  @SideOnly(Side.CLIENT)
  public void a(ly iconRegister)
  {
    for (ChargePadTier tier : ChargePadTier.values())
    {
      for (PadSide side : PadSide.values())
      {
        // Icon names join "pad", the tier's name and the side's name. For example, HV with Top1
        // gives padHVTop1, which the client test reads back as chargepads:padHVTop1.
        tier.setTexture(side, iconRegister.a(ModConstants.getResourceName("pad" + tier.name() + side.name())));
      }
    }
  }

  @Override
  @SideOnly(Side.CLIENT)
  public lx a(int side, int meta)
  {
    ChargePadTier tier = ChargePadTier.fromMeta(meta);
    // Side 0 takes the base texture and side 1 the top, which switches between Top0 and Top1 with
    // the active bit. Every other side shares one texture.
    if (side == 0)
    {
      return tier.getTexture(PadSide.Base);
    }
    if (side == 1)
    {
      return tier.getTexture(ChargePadTier.isActive(meta) ? PadSide.Top1 : PadSide.Top0);
    }
    return tier.getTexture(PadSide.Side);
  }

  @Override
  public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ)
  {
    aqp tile = world.r(x, y, z);
    // The screen opens only while world.I is false and the tile is a pad, but the method returns
    // true either way.
    if (!world.I && tile instanceof AbstractChargePad)
    {
      ChargePadsMod.proxy.openMachineGui(player, (AbstractChargePad) tile);
    }
    return true;
  }

  @Override
  public void a(aab world, int x, int y, int z, mp entity)
  {
    int meta = world.h(x, y, z);
    // Contact does nothing while the bit is already set, so standing on an active pad does not
    // pile up extra scheduled checks.
    if (!world.I && entity instanceof ng && !ChargePadTier.isActive(meta))
    {
      world.b(x, y, z, meta | 0x08, 3);
      // cz is the value the tests read as this block's id, so the scheduled update returns to this
      // block after ACTIVE_CHECK_DELAY ticks.
      world.a(x, y, z, cz, ACTIVE_CHECK_DELAY);
    }
  }

  @Override
  public void a(aab world, int x, int y, int z, Random random)
  {
    int meta = world.h(x, y, z);
    // A scheduled update that finds the pad already inactive does nothing.
    if (!ChargePadTier.isActive(meta))
    {
      return;
    }
    // The search box covers the full block space above the pad's base, so an ng standing on the
    // thin pad is inside it.
    if (world.a(ng.class, aqx.a(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D)).isEmpty())
    {
      // Writing back only the tier index clears 0x08 and keeps the tier. For example, 0x0A becomes
      // 2.
      world.b(x, y, z, ChargePadTier.tierIndex(meta), 3);
    }
    else
    {
      // Someone is still on the pad, so the check repeats; the pad stays active exactly as long as
      // it is occupied.
      world.a(x, y, z, cz, ACTIVE_CHECK_DELAY);
    }
  }

  @Override
  public void a(aab world, int x, int y, int z, mp entity, float fallDistance)
  {
    if (ChargePadsMod.enableFallingZap)
    {
      zap(world, x, y, z, entity);
    }
  }

  @Override
  public boolean removeBlockByPlayer(aab world, sq player, int x, int y, int z)
  {
    // The IC2 wrench takes pads through IWrenchable; any other way of breaking one discharges it.
    if (ChargePadsMod.enableDischargeZap)
    {
      zap(world, x, y, z, player);
    }
    // zap runs before the removal, while the tile is still at this position for its storage to be
    // read.
    return super.removeBlockByPlayer(world, player, x, y, z);
  }

  /**
   * Shocks a living entity with the pad's output for its stored charge, once that overloads the
   * tier.
   */
  private void zap(aab world, int x, int y, int z, mp entity)
  {
    int meta = world.h(x, y, z);
    aqp tile = world.r(x, y, z);
    // A missing or foreign tile counts as 0 stored energy. An entity that is not an ng, or a power
    // that does not overload the tier, takes no damage. In the tests, an LV pad holding 40000
    // costs a player 10 health.
    int power = ChargePadTier.getPowerOut(meta, tile instanceof AbstractChargePad ? ((AbstractChargePad) tile).getStorage() : 0);
    if (entity instanceof ng && ChargePadTier.isOverloaded(meta, power))
    {
      ((ng) entity).a(PadDamageSource.shock, power);
    }
  }

  @Override
  public void a(aab world, int x, int y, int z, int id, int meta)
  {
    // Every stack the tile reports through collectStacks is dropped at the block's centre as a new
    // rh. Without a pad tile nothing is dropped here.
    aqp tile = world.r(x, y, z);
    if (tile instanceof AbstractChargePad)
    {
      ArrayList stacks = new ArrayList();
      ((AbstractChargePad) tile).collectStacks(stacks);
      for (Object stack : stacks)
      {
        world.d(new rh(world, x + 0.5D, y + 0.5D, z + 0.5D, (wm) stack));
      }
    }
  }

  @Override
  @SideOnly(Side.CLIENT)
  public void b(aab world, int x, int y, int z, Random random)
  {
    // Particles appear only while the active bit is set. The client test sees none on an inactive
    // EV pad and six once it is active.
    aqp tile = world.r(x, y, z);
    if (ChargePadTier.isActive(world.h(x, y, z)) && tile instanceof AbstractChargePad)
    {
      ((AbstractChargePad) tile).spawnParticles(world, x, y, z, random);
    }
  }
}
