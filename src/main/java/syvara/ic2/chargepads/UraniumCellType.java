/*
 * Cell kinds with their rod counts, each looked up as an IC2 item when the enum is built. Energy
 * per cell is triangular(rods): 1, 4 or 12. getItemId supplies the key that ReactorCells maps them
 * by.
 */
package syvara.ic2.chargepads;

import ic2.api.item.Items;

import unnamed.wm;

/**
 * Definitions for the uranium cells.
 */
enum UraniumCellType
{
  SINGLE(1, "reactorUraniumSimple"),
  DUAL(2, "reactorUraniumDual"),
  QUAD(4, "reactorUraniumQuad");

  private final int rodCount;
  private final String itemName;
  private final wm stack;
  private final int energyValue;

  UraniumCellType(int rodCount, String itemName)
  {
    this.rodCount = rodCount;
    this.itemName = itemName;
    this.stack = Items.getItem(itemName);

    this.energyValue = ReactorCells.triangular(rodCount);
  }

  public int getRodCount()
  {
    return rodCount;
  }

  public int getEnergy()
  {
    return energyValue;
  }

  public int getItemId()
  {
    return stack.c;
  }
}
