package syvara.ic2.chargepads;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.List;

/**
 * Automagically maps the fields defined as network synced.
 *
 */
class FieldAnnotationMap
{
  final AbstractChargePad owner;
  protected EnumMap<UpgradeType, String> fieldNamesByType;

  /**
   * Maps the names of all public fields annotated with @NetworkSynced by their type.
   *
   * @param owner  the pad this map belongs to
   * @param padFields  the object whose class fields should be mapped
   */
  FieldAnnotationMap(final AbstractChargePad owner, final AbstractChargePad padFields)
  {
    this.owner = owner;
    this.fieldNamesByType = Maps.newEnumMap(UpgradeType.class);

    // getFields sees only public fields, inherited ones included. Protected or private annotated
    // fields are never mapped.
    for (Field f : padFields.getClass().getFields())
    {
      NetworkSynced sync = f.getAnnotation(NetworkSynced.class);
      if (sync != null)
      {
        // Each type holds one name. If two fields share a type, the one reflected later wins, and
        // reflection order is unspecified.
        fieldNamesByType.put(sync.type(), f.getName());
      }
    }
  }

  public List getFields()
  {
    // This is a snapshot in UpgradeType declaration order. Later changes to the map don't show in
    // it.
    return ImmutableList.copyOf(fieldNamesByType.values());
  }

  public String getFieldName(UpgradeType type)
  {
    // This gives null for a type that no field declares.
    return fieldNamesByType.get(type);
  }
}
