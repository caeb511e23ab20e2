package ic2.api.item;

import java.util.HashMap;
import java.util.Map;

import unnamed.wk;
import unnamed.wm;

/**
 * Stand-in for IC2's item lookup: one item for each name the charge pads ask for, with ids from
 * 30000. The three upgrades are one item with damage 0 to 2.
 */
public final class Items
{
  private static final Map<String, wm> items = new HashMap<String, wm>();
  private static int nextId = 30000;

  static
  {
    for (String name : new String[] {"rubber", "electronicCircuit", "advancedCircuit", "batBox", "mfeUnit", "mfsUnit",
        "carbonPlate", "iridiumPlate", "chillingTerraformerBlueprint", "nuclearReactor", "wrench", "advancedMachine",
        "doubleInsulatedGoldCableItem", "splitterCableItem", "detectorCableItem", "glassFiberCableItem",
        "reactorReflector", "reactorReflectorThick", "nearDepletedUraniumCell"})
    {
      items.put(name, new wm(new wk(nextId++)));
    }
    wk upgrade = new wk(nextId++);
    items.put("overclockerUpgrade", new wm(upgrade, 1, 0));
    items.put("transformerUpgrade", new wm(upgrade, 1, 1));
    items.put("energyStorageUpgrade", new wm(upgrade, 1, 2));
    items.put("suBattery", new wm(new ItemBatterySU(nextId++)));
    items.put("chargedReBattery", new wm(new Electric(nextId++, 1, 10000, 100, true)));
    items.put("energyCrystal", new wm(new Electric(nextId++, 2, 100000, 250, true)));
    items.put("lapotronCrystal", new wm(new Electric(nextId++, 3, 1000000, 600, true)));
    items.put("electricWrench", new wm(new Electric(nextId++, 1, 10000, 100, false)));
    for (String cell : new String[] {"reactorUraniumSimple", "reactorUraniumDual", "reactorUraniumQuad"})
    {
      items.put(cell, new wm(new wk(nextId++).e(10000)));
    }
  }

  /** A new stack of the named item, or null for an unknown name. */
  public static wm getItem(String name)
  {
    wm stack = items.get(name);
    return stack == null ? null : new wm(stack.c, 1, stack.k());
  }

  /** The single-use battery; it holds no charge of its own. */
  public static class ItemBatterySU extends wk
  {
    ItemBatterySU(int id)
    {
      super(id);
    }
  }

  /** An electric item of a tier, max charge and transfer limit; a tool can't give energy. */
  static class Electric extends wk implements IElectricItem
  {
    private final int tier;
    private final int maxCharge;
    private final int transferLimit;
    private final boolean providesEnergy;

    Electric(int id, int tier, int maxCharge, int transferLimit, boolean providesEnergy)
    {
      super(id);
      this.tier = tier;
      this.maxCharge = maxCharge;
      this.transferLimit = transferLimit;
      this.providesEnergy = providesEnergy;
    }

    @Override
    public boolean canProvideEnergy(wm stack)
    {
      return providesEnergy;
    }

    @Override
    public int getMaxCharge(wm stack)
    {
      return maxCharge;
    }

    @Override
    public int getTier(wm stack)
    {
      return tier;
    }

    @Override
    public int getTransferLimit(wm stack)
    {
      return transferLimit;
    }
  }
}
