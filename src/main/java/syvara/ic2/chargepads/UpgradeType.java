package syvara.ic2.chargepads;

/**
 * Types of stored values and upgrades a pad keeps track of.
 */
public enum UpgradeType
{
  /**
   * Declaration order sets the iteration order of FieldAnnotationMap's EnumMap and of its
   * getFields list.
   */
  STORAGE,
  UPGRADE_DAMAGE,
  UPGRADE_DRAIN,
  UPGRADE_EFFICIENCY,
  UPGRADE_OVERCLOCK,
  UPGRADE_STORAGE,
  UPGRADE_TRANSFORMER,
  UPGRADE_PROXIMITY,
  UPGRADE_WIDEBAND,
  UPGRADE_ARMOURPRI,
  UPGRADE_FIELDEXP
}
