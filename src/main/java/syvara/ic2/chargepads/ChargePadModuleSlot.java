/*
 * Limits a pad's module slot to emitter module items whose tier does not exceed the pad's tier and
 * whose projector flag matches the one the slot was built with.
 */
package syvara.ic2.chargepads;

import unnamed.ul;
import unnamed.wm;

public class ChargePadModuleSlot extends ul {
	
	private boolean projector;
	private int maxTier;

	public ChargePadModuleSlot(AbstractChargePad tile, int index, boolean projector, int x, int y) {
		super(tile, index, x, y);
		this.projector = projector;
		this.maxTier = tile.getTier();
	}

	@Override
	public boolean a(wm stack) {
		if (stack == null) return false;
		if (!(stack.b() instanceof EmitterModuleItem)) return false;
		// A module whose tier is above the pad's tier is refused.
		if (EmitterModule.getTier(stack.k()) > maxTier) return false;
		// A field module (projector false) is refused by a projector slot, and a projector module
		// is refused by a field slot.
		if (EmitterModule.isProjector(stack.k()) != projector) return false;
		return true;
	}
	
	@Override
	public int a() { return 1; }

}
