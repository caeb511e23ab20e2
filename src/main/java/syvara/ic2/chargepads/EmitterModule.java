/*
 * Maps an emitter module item's metadata, which is the constant's ordinal, to its display name,
 * icon name, rarity, projector flag, advanced-only flag and tier. Every static lookup first clamps
 * the metadata, so any negative or too-large value resolves to UNKNOWN instead of throwing.
 * Because stored stacks carry ordinals, reordering or inserting constants changes which module an
 * existing stack is.
 */
package syvara.ic2.chargepads;

import unnamed.lx;
import unnamed.wm;
import unnamed.wx;

/** Turn some charge pads into field emitters. */
public enum EmitterModule {
	
	/**
	 * The arguments are display name, icon suffix, rare, projector, advancedOnly and tier. The
	 * ordinals run from DRAIN at 0 to FIELD_III at 7.
	 */
	DRAIN("Módulo de conversão de drenagem", "drain", false, false, true, 2),
	DAMAGE("Módulo de conversão de danos", "damage", true, false, true, 2),
	ARMOUR_PRIORITY("Módulo de prioridade de armadura", "armour", false, false, false, 2),
	
	PROXIMITY("Módulo Booster de Proximidade", "proximity", false, true, false, 2),
	WIDE_BAND("Módulo de reforço de banda larga", "wideband", true, true, false, 2),
	
	FIELD_I("Módulo de Expansão de Campo", "field.1", false, true, false, 2),
	FIELD_II("Módulo de Expansão de Campo", "field.2", false, true, false, 3),
	FIELD_III("Módulo de Expansão de Campo", "field.3", true, true, false, 3),
	
	/**
	 * UNKNOWN must stay last: clampMeta sends every meta at or above its ordinal (8) to it.
	 */
	UNKNOWN("Módulo Desconhecido", "unk", false, false, false, 0),
	
	;
	
	public final String displayName;
	public final String unlocalizedName;
	public final boolean rare;
	public final boolean projector;
	public final boolean advancedOnly;
	/**
	 * The slot compares this tier against the pad's tier, refusing modules whose tier is
	 * higher.
	 */
	public final int tier;
	/**
	 * Set during icon registration; it is null until registration has run for this constant.
	 */
	public lx icon;
	
	private EmitterModule(String displayName, String unlocalizedName, boolean rare, boolean projector, boolean advancedOnly, int tier) {
		this.displayName = displayName;
		this.unlocalizedName = unlocalizedName;
		this.rare = rare;
		this.projector = projector;
		this.advancedOnly = advancedOnly;
		this.tier = tier;
	}
	
	public void setIcon(lx icon) { this.icon = icon; }
	
	public wm createStack(int amount) {
		// The ordinal becomes the stack's metadata, which the static lookups later read back.
		return new wm(ChargePadsMod.emitterModules, amount, ordinal());
	}
	
	private static int clampMeta(int meta) {
		// Worked example: meta 3 stays 3 (PROXIMITY), while meta -1 and meta 12 both become 8
		// (UNKNOWN).
		return meta < 0 || meta >= UNKNOWN.ordinal() ? UNKNOWN.ordinal() : meta;
	}
	
	public static lx getIcon(int meta) {
		return values()[clampMeta(meta)].icon;
	}
	
	public static String getName(int meta) {
		// This returns the constant's name, not displayName; the item uses it to build its
		// unlocalized keys.
		return values()[clampMeta(meta)].name();
	}
	
	public static wx getRarity(int meta) {
		return values()[clampMeta(meta)].rare ? wx.b : wx.a;
	}
	
	public static boolean isProjector(int meta) {
		return values()[clampMeta(meta)].projector;
	}
	
	public static boolean isAdvancedOnly(int meta) {
		return values()[clampMeta(meta)].advancedOnly;
	}
	
	public static int getTier(int meta) {
		return values()[clampMeta(meta)].tier;
	}
	
	public static EmitterModule fromMeta(int meta) {
		return values()[clampMeta(meta)];
	}

}
