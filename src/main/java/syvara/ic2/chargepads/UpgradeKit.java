/*
 * Maps an upgrade kit item's metadata, which is the constant's ordinal, to its display name, icon
 * suffix and rarity. Any out-of-range metadata is clamped to UNKNOWN, so changing the order of the
 * constants changes what existing stacks are.
 */
package syvara.ic2.chargepads;

import unnamed.lx;
import unnamed.wm;
import unnamed.wx;

/** Swap out tiles to make faster charge pads. */
public enum UpgradeKit {
	
	CRYSTALIZOR("Crystalizor Upgrade Kit", "mvKit", false),
	
	/**
	 * Used as a crafting ingredient for LAPOTRONIC; using this kit on a pad does nothing.
	 */
	MFS("MFS Unit Upgrade", "mfsUpg", false),
	
	LAPOTRONIC("Lapotronic Upgrade Kit", "hvKit", true),
	
	FISSION("Fission Upgrade Kit", "evKit", true),
	
	/**
	 * Must remain last: any meta of 4 or more, or below 0, resolves to this constant.
	 */
	UNKNOWN("Unknown Upgrade", "unk", false),
	
	;
	
	public final String displayName;
	public final String unlocalizedName;
	public final boolean rare;
	public lx icon;
	
	private UpgradeKit(String displayName, String unlocalizedName, boolean rare) {
		this.displayName = displayName;
		this.unlocalizedName = unlocalizedName;
		this.rare = rare;
	}
	
	public void setIcon(lx icon) { this.icon = icon; }
	
	public wm createStack(int amount) {
		return new wm(ChargePadsMod.upgradeKit, amount, ordinal());
	}
	
	private static int clampMeta(int meta) {
		// For example, meta 2 stays LAPOTRONIC, while meta 7 becomes 4 (UNKNOWN).
		return meta < 0 || meta >= UNKNOWN.ordinal() ? UNKNOWN.ordinal() : meta;
	}
	
	public static lx getIcon(int meta) {
		return values()[clampMeta(meta)].icon;
	}
	
	public static String getName(int meta) {
		return values()[clampMeta(meta)].name();
	}
	
	public static wx getRarity(int meta) {
		return values()[clampMeta(meta)].rare ? wx.b : wx.a;
	}
	
	public static UpgradeKit fromMeta(int meta) {
		return values()[clampMeta(meta)];
	}

}
