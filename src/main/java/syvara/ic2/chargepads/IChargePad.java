package syvara.ic2.chargepads;

/**
 * Marks the charge pad tiles. Nothing is called through it.
 */
public interface IChargePad
{
}
