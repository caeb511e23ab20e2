/*
 * Holds one shared shock instance of type chargePadShock. The protected constructor leaves further
 * instances to subclasses and this package.
 */
package syvara.ic2.chargepads;

import unnamed.mg;

/**
 * Damage dealt by a charge pad's shock.
 */
public class PadDamageSource extends mg
{
  public static final mg shock = new PadDamageSource("chargePadShock");

  protected PadDamageSource(String type)
  {
    super(type);
  }
}
