/*
 * PAD_DAMAGE is the very same object as PadDamageSource.shock, so either name matches the other by
 * identity.
 */
package syvara.ic2.chargepads;

import unnamed.mg;

/**
 * Damage sources of the mod. The damage module deals the same shock as the pad itself.
 */
public final class ModDamageSources
{
  public static final mg PAD_DAMAGE = PadDamageSource.shock;
}
