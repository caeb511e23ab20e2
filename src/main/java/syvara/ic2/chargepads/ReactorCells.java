/*
 * Fuel rules for the nuclear pad, keyed by item ID: energy per cell, explosion power and the
 * chance of a depleted leftover. Setup is lazy: isUraniumCell runs init on first use, and every
 * other method calls it before reading the map.
 */
package syvara.ic2.chargepads;

import ic2.api.item.Items;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Random;

import unnamed.wm;

/**
 * Utility class for powering the "nuclear" charge pad without linking to IC2 Core
 */
public class ReactorCells
{
  private static wm nearDepletedCell = null;
  private static HashMap<Integer, UraniumCellType> cellTypes = new HashMap<Integer, UraniumCellType>();
  private static int nuclearEnergyValue = 5;

  private static Random random = null;

  protected static void init()
  {
    random = new Random();
    nearDepletedCell = Items.getItem("nearDepletedUraniumCell");
    try
    {
      Class ic2Core = Class.forName("ic2.core.IC2");
      Field energyValue = ic2Core.getField("energyGeneratorNuclear");
      // The field is static, hence the null receiver; on any failure the default of 5 stays.
      nuclearEnergyValue = energyValue.getInt(null);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ModLog.severe("Failed to read nuclear energy value from IC2 core! Using default.");
    }

    for (UraniumCellType type : UraniumCellType.values())
    {
      cellTypes.put(type.getItemId(), type);
    }
  }

  /**
   * Integer division gives 1, 4 and 12 for 1, 2 and 4 rods.
   */
  static int triangular(int base)
  {
    return (1 + base / 2) * base;
  }

  protected static wm rollDepletedCell(wm cellStack)
  {
    if (!isUraniumCell(cellStack))
    {
      return null;
    }
    // 33% chance
    int result = random.nextInt(3);
    // nextInt(3) returns 0 on about one call in three.
    if (result == 0)
    {
      // Built from nearDepletedCell.b() and the cell type's rod count.
      return new wm(nearDepletedCell.b(), cellTypes.get(cellStack.c).getRodCount());
    }
    return null;
  }

  protected static int getEnergyValue(wm cellStack)
  {
    if (isUraniumCell(cellStack))
    {
      return cellTypes.get(cellStack.c).getEnergy() * nuclearEnergyValue;
    }
    return 0;
  }

  protected static float getUraniumOutput(wm cellStack)
  {
    if (isUraniumCell(cellStack))
    {
      return 10.0F + 2.0F * cellTypes.get(cellStack.c).getRodCount();
    }
    return 0.0F;
  }

  public static boolean isUraniumCell(wm stack)
  {
    // A null random doubles as the not-yet-initialised flag.
    if (random == null)
    {
      init();
    }
    return cellTypes == null || stack == null ? false : cellTypes.containsKey(stack.c);
  }
}
