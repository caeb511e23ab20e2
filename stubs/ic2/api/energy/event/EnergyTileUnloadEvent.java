package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergySink;

import net.minecraftforge.event.Event;

/** Stand-in for IC2's event that removes a tile from the energy net. */
public class EnergyTileUnloadEvent extends Event
{
  public final IEnergySink energyTile;

  public EnergyTileUnloadEvent(IEnergySink energyTile)
  {
    this.energyTile = energyTile;
  }
}
