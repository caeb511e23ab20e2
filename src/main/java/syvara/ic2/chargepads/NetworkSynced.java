/*
 * Runtime-visible field marker giving the UpgradeType that sendFieldUpdate() looks up when syncing
 * that field.
 */
package syvara.ic2.chargepads;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface NetworkSynced {
  UpgradeType type();
}
