/*
 * Item form of the pad block. Its metadata passes through ChargePadTier, and its rarity and
 * unlocalized name are derived from the tier in the stack.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.wm;
import unnamed.wx;
import unnamed.xn;

public class ChargePadItemBlock extends xn {

	public ChargePadItemBlock(int id) {
		super(id);
		e(0);
		a(true);
		d(4);
	}
	
	public int a(int meta) {
		return ChargePadTier.normalizeMeta(meta, true);
	}
	
	/**
	 * The placement test expects wx.b for HV and EV and wx.a for LV and MV.
	 */
	@SideOnly(Side.CLIENT)
	public wx f(wm stack) {
		// Only the low three bits pick the tier, so a value of 9 is read as 1.
		return ChargePadTier.isDangerous(stack.k() & 7) ? wx.b : wx.a;
	}
	
	@SideOnly(Side.CLIENT)
	public String d(wm stack) {
		// The tier index picks the enum constant, whose name follows "chargePad".
		return "chargePad" + ChargePadTier.values()[ChargePadTier.tierIndex(stack.k())].name();
	}

}
