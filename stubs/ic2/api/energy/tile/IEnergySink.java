package ic2.api.energy.tile;

import ic2.api.Direction;

import unnamed.aqp;

/** Stand-in for IC2's energy net consumer. */
public interface IEnergySink
{
  boolean acceptsEnergyFrom(aqp emitter, Direction direction);

  boolean isAddedToEnergyNet();

  int demandsEnergy();

  /** Returns the energy not taken. */
  int injectEnergy(Direction direction, int amount);

  int getMaxSafeInput();
}
