package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;

import net.minecraftforge.event.Event;

/** Stand-in for IC2's event that adds a tile to the energy net. */
public class EnergyTileLoadEvent extends Event
{
  public final IEnergySink energyTile;

  public EnergyTileLoadEvent(IEnergySink energyTile)
  {
    this.energyTile = energyTile;
  }
}
