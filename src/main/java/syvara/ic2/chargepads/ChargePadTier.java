package syvara.ic2.chargepads;

import com.google.common.base.Throwables;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import ic2.api.item.Items;
import ic2.api.recipe.Recipes;

import syvara.ic2.chargepads.proxy.CommonProxy;

import unnamed.apa;
import unnamed.kx;
import unnamed.lx;
import unnamed.wm;

/**
 * Enum type and utility class for managing tiers and tile entities.
 */
public enum ChargePadTier
{
  /**
   * Capacity is given in thousands, so LV's 40 becomes 40000 in the constructor.
   */
  LV(  // packSize, capacity, maxOutput, prefix, upgradeable, tierLvl, dangerous, dangerThreshold, breakLvl, dropoff, scale, recipe, class
    1,   40,     32, "Static",     false,               1, false, 3.5F, 3, -10,     5,
    new String[] {"rubber", "electronicCircuit", "batBox"},
    BaseChargePad.class
  ),
  MV(
    1,  600,    128, "Crystalizor",  true,               2, false, 2.5F, 6,   0,    50,
    new String[] {"rubber", "electronicCircuit", "mfeUnit"},
    CrystalizorChargePad.class
  ),
  HV(
    1,  10000,  512, "Lapotronic",   true,               3, true,  1.5F, 10,  0,   500,
    new String[] {"carbonPlate", "advancedCircuit", "mfsUnit"},
    LapotronicChargePad.class
  ),
  EV(
    1, 150000, 2048, "Fission",      true,               3, true,  1.5F, 15,  0,  5000,
    new String[] {"iridiumPlate", "chillingTerraformerBlueprint", "nuclearReactor"},
    FissionChargePad.class
  );

  public final String displayName;
  private final int tierNumber;
  private final int packSize;
  private final int capacity;
  private final int maxOutput;
  private final String prefix;
  private final boolean upgradeable;
  private final int tierLevel;
  private final boolean dangerous;
  private final float dangerThreshold;
  private final int breakLevel;
  private final int dropoff;
  private final int scale;
  private final String[] itemNames;
  private final Class tileClass;
  private lx[] textures;

  private ChargePadTier(
    final int packSize,
    final int capacityKilo,
    final int maxOutput,
    final String prefix,
    final boolean upgradeable,
    final int tierLevel,
    final boolean dangerous,
    final float dangerThreshold,
    final int breakLevel,
    final int dropoff,
    final int scale,
    final String[] itemNames,
    final Class tileClass
  )
  {
    // Tier numbers 1 to 4, meta indices and tile classes all follow declaration order. Reordering
    // the constants changes all three.
    this.tierNumber = ordinal() + 1;
    this.packSize = packSize;
    this.capacity = capacityKilo * 1000;
    this.maxOutput = maxOutput;
    this.prefix = prefix;
    // This captures allowEmitterUpgrade's value when the enum first initialises. Later changes to
    // the flag aren't seen here.
    this.upgradeable = upgradeable && ChargePadsMod.allowEmitterUpgrade;
    // LV keeps its level and the others gain 2, giving LV 1, MV 4, HV 5 and EV 5.
    this.tierLevel = tierLevel + (this.tierNumber == 1 ? 0 : 2);
    this.dangerous = dangerous;
    this.dangerThreshold = dangerThreshold;
    this.breakLevel = breakLevel;
    this.dropoff = dropoff;
    this.scale = scale;

    this.itemNames = itemNames.clone();
    this.tileClass = tileClass;
    this.displayName = prefix + " Charge Pad";

    // There is one slot per PadSide, and each stays null until setTexture is called.
    this.textures = new lx[PadSide.values().length];
  }

  public void setTexture(PadSide side, lx icon)
  {
    this.textures[side.ordinal()] = icon;
  }

  public lx getTexture(PadSide side)
  {
    return this.textures[side.ordinal()];
  }

  public static ChargePadTier fromMeta(int meta)
  {
    // The active bit is ignored, and an out-of-range tier gives LV.
    return ChargePadTier.values()[tierIndex(meta)];
  }

  /**
   * Creates the TileEntity object associated with the given tier.
   *
   * @param meta  the spawned tile's meta
   * @return new tile object
   */
  public static AbstractChargePad createTile(int meta)
  {
    ChargePadTier tier = fromMeta(meta);

    try
    {
      return (AbstractChargePad) tier.tileClass.newInstance();
    }
    catch (Exception e)
    {
      // A tier class without an accessible no-arg constructor fails here with an unchecked
      // exception.
      throw Throwables.propagate(e);
    }
  }

  public int getTierNumber()
  {
    return tierNumber;
  }

  public wm getSecondaryItem()
  {
    return Items.getItem(itemNames[1]);
  }

  public int getMaxTier()
  {
    // Sums pack size and tier level: LV 2, MV 5, HV 6, EV 6.
    return this.packSize + this.tierLevel;
  }

  public int getMinTier()
  {
    return this.packSize;
  }

  public int getTierLevel()
  {
    return this.tierLevel;
  }

  public int getCapacity()
  {
    return this.capacity;
  }

  public int getMaxTransfer()
  {
    return this.maxOutput;
  }

  public boolean isUpgradeable()
  {
    return this.upgradeable;
  }

  public static String getPrefix(int meta)
  {
    return fromMeta(meta).prefix;
  }

  public static int tierIndex(int meta)
  {
    return normalizeMeta(meta, false);
  }

  /**
   * Normalizes the meta value, discarding the active bit unless asked to keep it;
   * if the tier is out of bounds the result is 0.
   *
   * @param meta          the value to verify
   * @param keepActiveFlag    flag to keep or discard the active bit
   * @return                  meta suitable for passing to fromMeta
   */
  public static int normalizeMeta(int meta, boolean keepActiveFlag)
  {
    // low three bits select the tier, bit 0x08 marks an active pad
    // out of range tiers fall back to index 0 (LV)
    if ((meta & 0x07) < values().length)
    {
      // 0x0B gives 3 (EV) without flags and 0x0B with them. 0x0D gives 0 either way, and its
      // active bit is lost.
      return meta & (keepActiveFlag ? 0x0F : 0x07);
    }

    return 0;
  }

  public static boolean isActive(int meta)
  {
    return (meta & 0x08) != 0;
  }

  public static boolean isDangerous(int meta)
  {
    return fromMeta(meta).dangerous;
  }

  public static boolean isOverloaded(int meta, float voltage)
  {
    // check if used voltage exceeds threshold
    return voltage > fromMeta(meta).dangerThreshold;
  }

  /**
   * Calculates the EU/t output for the charge pads.
   *
   * @param meta        the block's metadata
   * @param containEU   the charge held in batteries
   * @return  output for the stored charge
   */
  public static int getPowerOut(int meta, int containEU)
  {
    return fromMeta(meta).computeOutput(containEU, isActive(meta));
  }

  private int computeOutput(int stored, boolean active)
  {
    // stored charge in K-EU, minus the tier's dropoff, divided by the tier's scale
    return kx.f((float) Math.max(0, kx.f(stored / 1000.0D) - dropoff) / scale);
  }

  /**
   * Break level of the tier.
   *
   * @param meta  metadata value
   * @return  the tier's break level
   */
  public static int getBreakLevel(int meta)
  {
    return fromMeta(meta).breakLevel;
  }

  public static void registerAll(CommonProxy proxy)
  {
    final LanguageRegistry lang = LanguageRegistry.instance();

    for (ChargePadTier tier : ChargePadTier.values())
    {
      // Tile ids derive from the constant names, so renaming a constant changes the id that saved
      // tiles refer to.
      GameRegistry.registerTileEntity(tier.tileClass, tier.getTileId());
      lang.addStringLocalization("chargePad" + tier.name() + ".name", "en_US", tier.displayName);
    }
  }

  /**
   * Unique internal name for tile entity reference (& serialization)
   */
  public String getTileId()
  {
    return "ChargePadType." + this.name();
  }

  public static void addRecipes()
  {
    for (ChargePadTier tier : ChargePadTier.values())
    {
      // The output meta is the ordinal, so the pad is never active. EV puts an HV pad in the top
      // middle, while the other tiers use apa.aO there.
      Recipes.advRecipes.addRecipe(
        new wm(ChargePadsMod.chargePadBlock, 1, tier.ordinal()), new Object[]
            {
                    "rSr",
                    "c#c",
                    'S',
                    tier.equals(ChargePadTier.EV) ? new wm(ChargePadsMod.chargePadBlock, 1, ChargePadTier.HV.ordinal()) : new wm(apa.aO),
                    'r',
                    Items.getItem(tier.itemNames[0]),
                    'c',
                    Items.getItem(tier.itemNames[1]),
                    '#',
                    Items.getItem(tier.itemNames[2])
            }
      );
    }
  }
}
