/*
 * Decides which items a charge pad's energy-source slot accepts. The pad's tier and whether it is
 * an EV pad are read once when the slot is built. An item passes if it shares wk.aD's id or its
 * class is named ItemBatterySU, if it is a uranium cell and the pad is EV, or if it is an
 * IElectricItem that can provide energy at or below the pad's tier.
 */
package syvara.ic2.chargepads;

import ic2.api.item.IElectricItem;

import unnamed.ul;
import unnamed.wk;
import unnamed.wm;

/**
 * Accepts items that can give energy up to the pad's tier, plus a few special cases.
 */
public class ChargePadElectricSlot extends ul {
	
	public int maxTier;
	public boolean evTileOnly;

	public ChargePadElectricSlot(AbstractChargePad tile, int index, int x, int y) {
		super(tile, index, x, y);
		// Both values are copied at construction, so the slot keeps the tier and type the pad had
		// when the slot was created.
		maxTier = tile.getTier();
		evTileOnly = tile.getPadType().equals(ChargePadTier.EV);
	}

	@Override
	public boolean a(wm stack) {
		if (stack == null) return false;
		// The class name is compared as a string, so this case needs no compile-time link to that
		// class.
		if (stack.c == wk.aD.cp ||
				"ItemBatterySU".equals(stack.b().getClass().getSimpleName())) return true;
		if (evTileOnly && ReactorCells.isUraniumCell(stack)) return true;
		if (stack.b() instanceof IElectricItem) {
			IElectricItem item = (IElectricItem)stack.b();
			// For example, an electric item of tier 2 is accepted by a pad of tier 2 or 3 and
			// refused by a pad of tier 1.
			if (item.canProvideEnergy(stack) && item.getTier(stack) <= maxTier) return true;
		}
		return false;
	}

}
