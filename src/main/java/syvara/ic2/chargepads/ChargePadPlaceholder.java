/*
 * Declares an empty package-private class with no fields or methods.
 */
package syvara.ic2.chargepads;

class ChargePadPlaceholder {}
