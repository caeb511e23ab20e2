/*
 * Holds energy for a charge pad and hands it to a subclass to emit. Energy comes from the IC2
 * energy net through the underside, or from the item in slot 0. Each call to h() runs a fixed
 * sequence: fix a mismatched tile, join the energy net once, rescan the upgrade slots into public
 * counters, refill from slot 0 while there is demand, pay a drain and call emitEnergy() while the
 * block's metadata marks it active, and sync storage if it changed. Every counter change goes to
 * clients through sendFieldUpdate(), which finds the field by its @NetworkSynced type. b(bs) and
 * a(bs) write and read storage, the battery buffer and occupied slots, but not the upgrade
 * counters, since updateUpgrades() rebuilds those from the slots.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.Direction;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.api.item.Items;
import ic2.api.network.INetworkDataProvider;
import ic2.api.network.INetworkUpdateListener;
import ic2.api.network.NetworkHelper;
import ic2.api.tile.IWrenchable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

import unnamed.aab;
import unnamed.apa;
import unnamed.aqp;
import unnamed.aqx;
import unnamed.arc;
import unnamed.beu;
import unnamed.bs;
import unnamed.ca;
import unnamed.md;
import unnamed.mg;
import unnamed.mk;
import unnamed.ml;
import unnamed.mp;
import unnamed.ng;
import unnamed.sq;
import unnamed.wk;
import unnamed.wm;

public abstract class AbstractChargePad
  extends aqp
  implements IEnergySink, INetworkDataProvider, INetworkUpdateListener, IWrenchable, md, IChargePad
{
  private ChargePadTier padType;
  /**
   * Slot 0 is the energy source. On tier 1 pads, slots from 1 upwards hold stackable upgrades.
   * Higher tiers use slot 1 for projector modules, slot 2 for drain, damage and armour modules,
   * and slots from 3 upwards for stackable upgrades.
   */
  private wm[] slots;
  /**
   * Equal to the pad type's getMaxTier(), which also bounds the upgrade scan in updateUpgrades().
   */
  private int inventorySize;
  protected int tier;
  @NetworkSynced(type=UpgradeType.STORAGE)
  public int storage;
  /**
   * Index 0 is the energy left from a battery item already taken out of slot 0, 1 is that item's
   * starting amount, and 2 is the most released per call. chargeFromBattery() zeroes 1 and 2 once
   * 0 reaches zero.
   */
  protected int[] batteryBuffer;
  /**
   * Capped at 16; each unit cancels one unit of overclock in the drain computed in h().
   */
  @NetworkSynced(type=UpgradeType.UPGRADE_EFFICIENCY) public int efficiencyUpgrade;
  /**
   * Capped at 32; raises both getOperatingEnergy() and the drain in h().
   */
  @NetworkSynced(type=UpgradeType.UPGRADE_OVERCLOCK) public int overclockUpgrade;
  /**
   * Uncapped count; each unit adds tier × 10000 to getMaxStorage().
   */
  @NetworkSynced(type=UpgradeType.UPGRADE_STORAGE) public int storageUpgrade;
  /**
   * Capped at 4; each unit quadruples getTransferLimit() and raises the tier used to discharge the
   * slot 0 item.
   */
  @NetworkSynced(type=UpgradeType.UPGRADE_TRANSFORMER) public int transformerUpgrade;
  @NetworkSynced(type=UpgradeType.UPGRADE_DAMAGE) public boolean damageUpgrade;
  @NetworkSynced(type=UpgradeType.UPGRADE_DRAIN) public boolean drainUpgrade;
  @NetworkSynced(type=UpgradeType.UPGRADE_ARMOURPRI) public boolean armourPriorityUpgrade;
  @NetworkSynced(type=UpgradeType.UPGRADE_PROXIMITY) public boolean proximityUpgrade;
  @NetworkSynced(type=UpgradeType.UPGRADE_WIDEBAND) public boolean wideBandUpgrade;
  /**
   * 0 to 3, taken from whichever field module is in slot 1; widens the particle area and adds 2
   * per unit to the drain.
   */
  @NetworkSynced(type=UpgradeType.UPGRADE_FIELDEXP) public int fieldExpansionUpgrade;
  /**
   * Set by registerEnergyTile() once k is non-null, so h() registers only once.
   */
  private boolean addedToEnergyNet;
  /**
   * Set by a(bs) when the stored id differs from this pad type's tile id; h() acts on it.
   */
  private boolean needsReplacement;
  private boolean networkRegistered = false;
  
  private boolean active = false;
  /**
   * Maps each UpgradeType to the name of the field annotated with it, for sendFieldUpdate() and
   * getNetworkedFields().
   */
  private FieldAnnotationMap fieldSync;
  public static final double LOSS_FACTOR = 0.995D;
  public static final double OVERCLOCK_FACTOR = 1.089D;
  /**
   * Reference stacks shared by all pads; updateUpgrades() compares slot contents against them.
   */
  private static wm efficiencyUpgradeStack = null;
  private static wm overclockerUpgradeStack = null;
  private static wm storageUpgradeStack = null;
  private static wm transformerUpgradeStack = null;
  private static wm damageUpgradeStack = null;
  private static wm drainUpgradeStack = null;
  private static wm proximityUpgradeStack = null;
  private static wm wideBandUpgradeStack = null;
  private static wm armourPriorityUpgradeStack = null;
  private static wm[] fieldExpansionUpgradeStacks = null;
  
  protected AbstractChargePad(ChargePadTier padType)
  {
    this.padType = padType;
    this.tier = padType.getTierNumber();
    
    this.inventorySize = padType.getMaxTier();
    this.slots = new wm[this.inventorySize];
    
    this.storage = 0;
    this.batteryBuffer = new int[] { 0, 0, 0 };
    this.efficiencyUpgrade = 0;
    this.overclockUpgrade = 0;
    this.storageUpgrade = 0;
    this.transformerUpgrade = 0;
    this.damageUpgrade = false;
    this.drainUpgrade = false;
    this.proximityUpgrade = false;
    this.wideBandUpgrade = false;
    this.armourPriorityUpgrade = false;
    this.fieldExpansionUpgrade = 0;
    
    this.fieldSync = new FieldAnnotationMap(this, this);
    // The null check on overclockerUpgradeStack alone decides whether all ten shared reference
    // stacks are built.
    if (overclockerUpgradeStack == null)
    {
      efficiencyUpgradeStack = new wm(ChargePadsMod.basicModules);
      overclockerUpgradeStack = Items.getItem("overclockerUpgrade");
      storageUpgradeStack = Items.getItem("energyStorageUpgrade");
      transformerUpgradeStack = Items.getItem("transformerUpgrade");
      damageUpgradeStack = EmitterModule.DAMAGE.createStack(1);
      drainUpgradeStack = EmitterModule.DRAIN.createStack(1);
      proximityUpgradeStack = EmitterModule.PROXIMITY.createStack(1);
      wideBandUpgradeStack = EmitterModule.WIDE_BAND.createStack(1);
      armourPriorityUpgradeStack = EmitterModule.ARMOUR_PRIORITY.createStack(1);
      fieldExpansionUpgradeStacks = new wm[] { EmitterModule.FIELD_I.createStack(1), EmitterModule.FIELD_II.createStack(1), EmitterModule.FIELD_III.createStack(1) };
    }
  }
  
  public ChargePadTier getPadType()
  {
    return this.padType;
  }
  
  public boolean isActive()
  {
    return this.active;
  }
  
  public void setActive(boolean active)
  {
    this.active = active;
  }
  
  public int getStorage()
  {
    return this.storage;
  }
  
  /**
   * Caps at getMaxStorage() but not at zero, and sends a storage update even when the value is
   * unchanged. Returns the old value.
   */
  public int setStorage(int value)
  {
    int previous = this.storage;
    this.storage = Math.min(value, getMaxStorage());
    
    sendFieldUpdate(UpgradeType.STORAGE);
    
    return previous;
  }
  
  /**
   * Example: at tier 2 with 3 storage upgrades, the maximum is the type's capacity + 2 × 10000 × 3
   * = capacity + 60000.
   */
  public int getMaxStorage()
  {
    return this.padType.getCapacity() + this.tier * 10000 * this.storageUpgrade;
  }
  
  public int getTier()
  {
    return this.tier;
  }
  
  /**
   * Each transformer upgrade multiplies the base by 4. With the cap of 4, a base of 32 becomes 32
   * × 256 = 8192. injectEnergy() destroys the pad on packets above this value.
   */
  public int getTransferLimit()
  {
    return this.padType.getMaxTransfer() * (int)Math.pow(4.0D, this.transformerUpgrade);
  }
  
  public int getOperatingEnergy()
  {
    // With the overclock cap of 32 this comes to about 15.3 times the base transfer.
    return (int)(this.padType.getMaxTransfer() * Math.pow(OVERCLOCK_FACTOR, this.overclockUpgrade));
  }
  
  /**
   * Each occupied slot is stored with its index as a byte under "Slot". Empty slots are skipped.
   */
  @Override
  public void b(bs tag)
  {
    super.b(tag);
    
    tag.a("storage", this.storage);
    tag.a("batteryLeft", this.batteryBuffer[0]);
    tag.a("batteryFull", this.batteryBuffer[1]);
    tag.a("batteryRate", this.batteryBuffer[2]);
    
    ca list = new ca();
    for (int slot = 0; slot < this.slots.length; slot++) {
      if (this.slots[slot] != null)
      {
        bs entry = new bs();
        entry.a("Slot", (byte)slot);
        this.slots[slot].b(entry);
        list.a(entry);
      }
    }
    tag.a("Items", list);
  }
  
  @Override
  public void a(bs tag)
  {
    // The id is checked before super.a(tag), so a tile loaded for a different pad type is
    // rewritten later in h().
    if (!tag.i("id").equals(this.padType.getTileId())) {
      this.needsReplacement = true;
    }
    super.a(tag);
    
    this.storage = tag.e("storage");
    this.batteryBuffer[0] = tag.e("batteryLeft");
    this.batteryBuffer[1] = tag.e("batteryFull");
    this.batteryBuffer[2] = tag.e("batteryRate");
    
    ca list = tag.m("Items");
    // The slot array is recreated so that slots missing from the list stay empty.
    this.slots = new wm[this.inventorySize];
    for (int i = 0; i < list.c(); i++)
    {
      bs entry = (bs)list.b(i);
      // The mask reads the byte as 0–255. Indices at or above inventorySize are logged and dropped
      // instead of overflowing the array.
      int slot = entry.c("Slot") & 0xFF;
      if ((slot >= 0) && (slot < this.slots.length)) {
        this.slots[slot] = wm.a(entry);
      } else {
        ModLog.warning("Invalid NBT entry (@ x:%d y:%d z:%d): slot#%d (discarded)", this.l, this.m, this.n, slot);
      }
    }
  }
  
  /**
   * Any change to storage, upgrades or slot 0 sets changed, which ends in k_(). Storage alone is
   * synced by comparing against oldStorage.
   */
  public void h()
  {
    boolean changed = false;
    if (this.needsReplacement) {
      replaceMismatchedTile();
    }
    if (!this.addedToEnergyNet) {
      registerEnergyTile();
    }
    int oldStorage = this.storage;
    
    // Energy demand is only checked when no upgrade changed this tick
    boolean demanding = false;
    if (updateUpgrades()) {
      changed = true;
    }
    else if (demandsEnergy() > 0) {
      demanding = true;
      changed = true;
    }
    if (demanding) {
      if ((this.slots[0] != null) && ((wk.f[this.slots[0].c] instanceof IElectricItem)))
      {
        if (((IElectricItem)wk.f[this.slots[0].c]).canProvideEnergy(this.slots[0]))
        {
          // Asks for at most the free space, at the pad tier plus transformer count. The two false
          // flags respect the item's transfer limit and perform a real discharge.
          int discharge = ElectricItem.manager.discharge(this.slots[0], getMaxStorage() - this.storage, this.tier + this.transformerUpgrade, false, false);
          if (discharge > 0)
          {
            this.storage += discharge;
            changed = true;
          }
        }
      }
      else if ((this.slots[0] != null) || (this.batteryBuffer[0] > 0)) {
        changed = chargeFromBattery();
      }
    }
    // Drain and emission happen only while the block is a ChargePadBlock whose metadata marks it
    // active.
    if (((apa.r[this.k.a(this.l, this.m, this.n)] instanceof ChargePadBlock)) && (ChargePadTier.isActive(this.k.h(this.l, this.m, this.n))))
    {
      // Example: tier 2, field expansion 1, overclock 5, efficiency 3 drains 2 + 2 + 2 = 6 per
      // call. Extra efficiency never lowers the drain below tier + 2 × field.
      int drain = this.tier + this.fieldExpansionUpgrade * 2 + Math.max(0, this.overclockUpgrade - this.efficiencyUpgrade);
      this.storage = Math.max(0, this.storage - drain);
      // Emission starts only when at least 32 remains after the drain.
      if (this.storage >= 32) {
        emitEnergy();
      }
    }
    if (oldStorage != this.storage) {
      sendFieldUpdate(UpgradeType.STORAGE);
    }
    if (changed) {
      k_();
    }
  }
  
  protected abstract void emitEnergy();
  
  /**
   * When the buffer is empty, consumes one accepted battery item from slot 0 and loads 500 or 1000
   * energy, with the release rate fixed at the transfer limit in effect at that moment. Other
   * items are left in place and the buffer stays at zero. Then moves min(needed, left, rate) into
   * storage. Example: needed 300, left 500, rate 128 moves 128 and leaves 372. Returns true only
   * when an item was consumed.
   */
  protected boolean chargeFromBattery()
  {
    int needed = getMaxStorage() - this.storage;
    if (needed == 0) {
      return false;
    }
    boolean changed = false;
    if (this.batteryBuffer[0] == 0)
    {
      // Reached only with slot 0 occupied: h() calls this with an empty buffer only when slot 0
      // holds something.
      int itemId = this.slots[0].c;
      if (itemId == wk.aD.cp)
      {
        this.batteryBuffer[0] = (this.batteryBuffer[1] = 500);
        this.batteryBuffer[2] = getTransferLimit();
      }
      else if (itemId == Items.getItem("suBattery").c)
      {
        this.batteryBuffer[0] = (this.batteryBuffer[1] = 1000);
        this.batteryBuffer[2] = getTransferLimit();
      }
      if (this.batteryBuffer[0] > 0)
      {
        this.slots[0].a -= 1;
        if (this.slots[0].a <= 0) {
          this.slots[0] = null;
        }
        changed = true;
      }
    }
    if (this.batteryBuffer[0] > 0)
    {
      int amount = Math.min(needed, Math.min(this.batteryBuffer[0], this.batteryBuffer[2]));
      this.storage += amount;
      this.batteryBuffer[0] -= amount;
    }
    if (this.batteryBuffer[0] == 0)
    {
      this.batteryBuffer[2] = (this.batteryBuffer[1] = 0);
    }
    return changed;
  }
  
  protected List getEntitiesInArea(Class type)
  {
    aqx area = ChargePadsMod.chargePadBlock.b(this.k, this.l, this.m, this.n).b(this.fieldExpansionUpgrade, getScanRange(), this.fieldExpansionUpgrade);
    return this.k.a(type, area);
  }
  
  public List getNetworkedFields()
  {
    return this.fieldSync.getFields();
  }
  
  private final boolean legacyFlag = false;
  
  public void onNetworkUpdate(String s) {}
  
  /**
   * Only the YN side, negative Y, accepts energy; injectEnergy() repeats this check.
   */
  public boolean acceptsEnergyFrom(aqp emitter, Direction direction)
  {
    return direction == Direction.YN;
  }
  
  public boolean isAddedToEnergyNet()
  {
    return this.addedToEnergyNet;
  }
  
  /**
   * The free space; zero when full, which makes h() skip refilling from slot 0.
   */
  public int demandsEnergy()
  {
    return getMaxStorage() - this.storage;
  }
  
  public int getMaxSafeInput()
  {
    return getTransferLimit();
  }
  
  public int injectEnergy(Direction direction, int amount)
  {
    // Upgrades are refreshed first, so a transformer that was just inserted raises the limit
    // before the overvoltage test.
    updateUpgrades();
    if (direction != Direction.YN) {
      return amount;
    }
    // Over-limit packets destroy the pad and count as fully absorbed.
    if (amount > getTransferLimit())
    {
      explodeMachine(this.k, this.l, this.m, this.n);
      return 0;
    }
    // Synced and marked dirty here: h() only sees storage changes made during its own tick.
    int space = getMaxStorage() - this.storage;
    if (space >= amount)
    {
      setStorage(this.storage + amount);
      k_();
      return 0;
    }
    // Fills to the cap and returns the rest. Example: space 100 and amount 128 returns 28.
    setStorage(this.storage + space);
    k_();
    return amount - space;
  }
  
  public int j_()
  {
    return this.inventorySize;
  }
  
  public wm a(int slot)
  {
    return this.slots[slot];
  }
  
  /**
   * Splits off up to the requested amount and clears the slot once it is empty.
   */
  public wm a(int slot, int amount)
  {
    if (this.slots[slot] == null) {
      return null;
    }
    wm taken = this.slots[slot].a(Math.min(this.slots[slot].a, amount));
    if (this.slots[slot].a <= 0) {
      this.slots[slot] = null;
    }
    k_();
    return taken;
  }
  
  public wm b(int slot)
  {
    if (this.slots[slot] != null)
    {
      wm taken = this.slots[slot];
      this.slots[slot] = null;
      return taken;
    }
    return null;
  }
  
  /**
   * Stack counts are clamped to d(), which is 32.
   */
  public void a(int slot, wm stack)
  {
    this.slots[slot] = stack;
    if ((stack != null) && (stack.a > d())) {
      stack.a = d();
    }
    k_();
  }
  
  public boolean b(int slot, wm stack)
  {
    return false;
  }
  
  /**
   * Only the bottom face exposes slot 0; every other face gets an empty array.
   */
  private int[][] slotsByFace = { { 0 }, new int[0] };
  
  public int[] c(int side)
  {
    return this.slotsByFace[(ForgeDirection.getOrientation(side).equals(ForgeDirection.DOWN) ? 0 : 1)];
  }
  
  /**
   * Insertion is allowed only into slot 0 and only from below; extraction below follows the same
   * rule.
   */
  public boolean a(int slot, wm stack, int side)
  {
    return (slot == 0) && (ForgeDirection.getOrientation(side).equals(ForgeDirection.DOWN));
  }
  
  public boolean b(int slot, wm stack, int side)
  {
    return (slot == 0) && (ForgeDirection.getOrientation(side).equals(ForgeDirection.DOWN));
  }
  
  /**
   * Empties every slot through b(int), which does not call k_(), and returns how many stacks were
   * added to the list.
   */
  public int collectStacks(ArrayList list)
  {
    int count = 0;
    for (int i = 0; i < j_(); i++)
    {
      wm stack = b(i);
      if (stack != null)
      {
        list.add(stack);
        count++;
      }
    }
    return count;
  }
  
  public String b()
  {
    return this.padType.name();
  }
  
  public boolean c()
  {
    return true;
  }
  
  public int d()
  {
    return 32;
  }
  
  /**
   * A null k accepts any player. A different tile at the pad's position refuses.
   */
  public boolean a(sq player)
  {
    if (this.k == null) {
      return true;
    }
    if (this.k.r(this.l, this.m, this.n) != this) {
      return false;
    }
    return player.e(this.l + 0.5D, this.m + 0.5D, this.n + 0.5D) <= 64.0D;
  }
  
  public void f() {}
  
  public void g() {}
  
  /**
   * Returns true if any counter changed, after sending that counter's field update. The projector
   * and module slots are read only on tiers above 1, which moves the start of the stackable scan
   * from slot 1 to slot 3.
   */
  public boolean updateUpgrades()
  {
    int slot = 1;
    boolean changed = false;
    if (getTier() > 1)
    {
      boolean hasProximity = false;
      boolean hasWideBand = false;
      int fieldExpansion = 0;
      
      wm projectorStack = this.slots[(slot++)];
      if (projectorStack != null)
      {
        hasProximity = projectorStack.a(proximityUpgradeStack);
        hasWideBand = projectorStack.a(wideBandUpgradeStack);
        // The first matching field module wins: FIELD_I gives 1, FIELD_II 2 and FIELD_III 3.
        for (int i = 0; i < fieldExpansionUpgradeStacks.length; i++) {
          if (projectorStack.a(fieldExpansionUpgradeStacks[i]))
          {
            fieldExpansion = 1 + i;
            break;
          }
        }
      }
      if (this.proximityUpgrade != hasProximity)
      {
        this.proximityUpgrade = hasProximity;
        sendFieldUpdate(UpgradeType.UPGRADE_PROXIMITY);
        changed = true;
      }
      if (this.wideBandUpgrade != hasWideBand)
      {
        this.wideBandUpgrade = hasWideBand;
        sendFieldUpdate(UpgradeType.UPGRADE_WIDEBAND);
        changed = true;
      }
      if (this.fieldExpansionUpgrade != fieldExpansion)
      {
        this.fieldExpansionUpgrade = fieldExpansion;
        sendFieldUpdate(UpgradeType.UPGRADE_FIELDEXP);
        changed = true;
      }
      boolean hasDrain = false;
      boolean hasDamage = false;
      boolean hasArmour = false;
      
      wm otherStack = this.slots[(slot++)];
      if (otherStack != null)
      {
        hasDrain = otherStack.a(drainUpgradeStack);
        hasDamage = otherStack.a(damageUpgradeStack);
        hasArmour = otherStack.a(armourPriorityUpgradeStack);
      }
      if (this.drainUpgrade != hasDrain)
      {
        this.drainUpgrade = hasDrain;
        sendFieldUpdate(UpgradeType.UPGRADE_DRAIN);
        changed = true;
      }
      if (this.damageUpgrade != hasDamage)
      {
        this.damageUpgrade = hasDamage;
        sendFieldUpdate(UpgradeType.UPGRADE_DAMAGE);
        changed = true;
      }
      if (this.armourPriorityUpgrade != hasArmour)
      {
        this.armourPriorityUpgrade = hasArmour;
        sendFieldUpdate(UpgradeType.UPGRADE_ARMOURPRI);
        changed = true;
      }
    }
    int efficiency = 0;
    int overclock = 0;
    int storageCount = 0;
    int transformer = 0;
    for (int i = slot; i < this.padType.getMaxTier(); i++)
    {
      wm stack = this.slots[i];
      if (stack != null) {
        // The else-if chain counts each stack toward one kind only, summing stack sizes across
        // slots; unmatched items are ignored.
        if (stack.a(efficiencyUpgradeStack))
        {
          efficiency += stack.a;
        }
        else if (stack.a(overclockerUpgradeStack))
        {
          overclock += stack.a;
        }
        else if (stack.a(transformerUpgradeStack))
        {
          transformer += stack.a;
        }
        else if (stack.a(storageUpgradeStack))
        {
          storageCount += stack.a;
        }
      }
    }
    if (efficiency > 16) {
      efficiency = 16;
    }
    if (this.efficiencyUpgrade != efficiency)
    {
      this.efficiencyUpgrade = efficiency;
      sendFieldUpdate(UpgradeType.UPGRADE_EFFICIENCY);
      changed = true;
    }
    if (overclock > 32) {
      overclock = 32;
    }
    if (this.overclockUpgrade != overclock)
    {
      this.overclockUpgrade = overclock;
      sendFieldUpdate(UpgradeType.UPGRADE_OVERCLOCK);
      changed = true;
    }
    if (transformer > 4) {
      transformer = 4;
    }
    if (this.transformerUpgrade != transformer)
    {
      this.transformerUpgrade = transformer;
      sendFieldUpdate(UpgradeType.UPGRADE_TRANSFORMER);
      changed = true;
    }
    // Storage upgrades have no cap. Removing them clips stored energy to the new maximum; for
    // example, at tier 3 losing one upgrade lowers the maximum by 30000.
    if (this.storageUpgrade != storageCount)
    {
      this.storageUpgrade = storageCount;
      sendFieldUpdate(UpgradeType.UPGRADE_STORAGE);
      if (this.storage > getMaxStorage()) {
        setStorage(getMaxStorage());
      }
      changed = true;
    }
    return changed;
  }
  
  public boolean wrenchCanSetFacing(sq player, int side)
  {
    return false;
  }
  
  public short getFacing()
  {
    return (short)ForgeDirection.UP.ordinal();
  }
  
  public void setFacing(short facing) {}
  
  /**
   * Without drain or damage modules, any removal is allowed. With either one fitted, removal is
   * allowed only if the side taken from k.a(start, end) maps to DOWN. The start is the player's
   * position raised by 1.62 minus N, and the end is five look-vector lengths further on.
   */
  public boolean wrenchCanRemove(sq player)
  {
    if ((!this.drainUpgrade) && (!this.damageUpgrade)) {
      return true;
    }
    arc look = player.i(1.0F);
    arc start = arc.a(player.u, player.v + 1.62D - player.N, player.w);
    arc end = start.c(look.c * 5.0D, look.d * 5.0D, look.e * 5.0D);
    
    return ForgeDirection.getOrientation(this.k.a(start, end).e).equals(ForgeDirection.DOWN);
  }
  
  public float getWrenchDropRate()
  {
    return 1.0F;
  }
  
  public wm getWrenchDrop(sq player)
  {
    return new wm(ChargePadsMod.chargePadBlock, 1, this.padType.ordinal());
  }
  
  /**
   * Passes the pad type's ordinal and 2 to k.b, then clears the flag so this runs once.
   */
  private void replaceMismatchedTile()
  {
    ModLog.info("Mismatched TileEntity attached to %s at [%d,%d,%d]; replaced it.", this.padType.getTileId(), this.l, this.m, this.n);
    this.k.b(this.l, this.m, this.n, this.padType.ordinal(), 2);
    this.needsReplacement = false;
  }
  
  private void registerEnergyTile()
  {
    // The flag is set whether or not k.I stopped the load event from being posted.
    if ((!this.addedToEnergyNet) && (this.k != null))
    {
      if (!this.k.I) {
        MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
      }
      this.addedToEnergyNet = true;
    }
  }
  
  @Override
  public void s()
  {
    super.s();
    // Asks for initial data once, only while k is set and r() is false.
    if ((!this.networkRegistered) && (this.k != null) && (!r())) {
      requestNetworkData();
    }
  }
  
  @Override
  public void w_()
  {
    if ((this.k != null) && (this.addedToEnergyNet)) {
      MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
    }
    if (this.networkRegistered) {
      clearNetworkRegistration();
    }
    super.w_();
  }
  
  public void requestNetworkData()
  {
    // Only the client asks IC2 for initial data. The flag is set on either side, so s() won't ask
    // again.
    if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
      NetworkHelper.requestInitialData(this);
    }
    this.networkRegistered = true;
  }
  
  public void clearNetworkRegistration()
  {
    this.networkRegistered = false;
  }
  
  @Override
  public void onChunkUnload()
  {
    // An unloaded chunk leaves its tiles without invalidating them, so the pad leaves the energy
    // net here as well as in w_().
    if ((this.k != null) && (this.addedToEnergyNet)) {
      MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
    }
    if (this.networkRegistered) {
      clearNetworkRegistration();
    }
    super.onChunkUnload();
  }
  
  /**
   * Refuses items of a higher tier than the pad. With drainUpgrade fitted and allowEmitterUpgrade
   * on, this tries to take energy out of the item instead of charging it. The true flags ignore
   * the transfer limit and only simulate, so the result reports whether any transfer is possible.
   */
  protected boolean chargeItem(wm stack)
  {
    if ((stack != null) && ((stack.b() instanceof IElectricItem)))
    {
      if (((IElectricItem)stack.b()).getTier(stack) > getTier()) {
        return false;
      }
      int discharge = 0;
      if ((ChargePadsMod.allowEmitterUpgrade) && (this.drainUpgrade)) {
        discharge = ElectricItem.manager.discharge(stack, Integer.MAX_VALUE, getTier(), true, true);
      } else {
        discharge = ElectricItem.manager.charge(stack, Integer.MAX_VALUE, getTier(), true, true);
      }
      return discharge > 0;
    }
    return false;
  }
  
  /**
   * Reflection handles shared by all pads, resolved on the first explosion.
   */
  private static Method explodeMachineMethod = null;
  private static Class explosionClass = null;
  private static Constructor explosionConstructor = null;
  private static Method doExplosionMethod = null;
  private static mg nukeDamageSource = null;
  
  // IC2 internals are looked up reflectively; a vanilla explosion is the last fallback
  public void explodeMachine(aab world, int x, int y, int z)
  {
    // The lookup is retried only while explodeMachineMethod is null. If a later step fails, the
    // handles after it stay null for good.
    if (explodeMachineMethod == null) {
      try
      {
        explodeMachineMethod = Class.forName("ic2.core.IC2").getMethod("explodeMachineAt", aab.class, int.class, int.class, int.class);
        explosionClass = Class.forName("ic2.core.ExplosionIC2");
        explosionConstructor = explosionClass.getConstructor(aab.class, mp.class, double.class, double.class, double.class, float.class, float.class, float.class, mg.class);
        doExplosionMethod = explosionClass.getMethod("doExplosion");
        nukeDamageSource = (mg)Class.forName("ic2.core.IC2DamageSource").getField("nuke").get(null);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // Nuclear pads build an IC2 explosion at getExplosionPower(). Any failure, including null
    // handles, is logged and falls through to the next option.
    if (isNuclear()) {
      try
      {
        Object explosion = explosionConstructor.newInstance(world, null, x, y, z, getExplosionPower(), 0.01F, 1.5F, nukeDamageSource);
        doExplosionMethod.invoke(explosion);
        return;
      }
      catch (Exception e)
      {
        ModLog.severe("Nuclear pad explosion critically failed in world:%d at [%d,%d,%d]!", world.M().j(), x, y, z);
        e.printStackTrace();
      }
    }
    if (explodeMachineMethod != null) {
      try
      {
        explodeMachineMethod.invoke(null, world, x, y, z);
        return;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // The final option passes 1 + the pad type's ordinal, so higher tiers pass larger values.
    world.a(null, x, y, z, 1 + this.padType.ordinal(), true);
  }
  
  public boolean isNuclear()
  {
    return false;
  }
  
  public float getExplosionPower()
  {
    return 0.0F;
  }
  
  /**
   * Removes a random 0 to full count from each stack; for example, a stack of 5 loses nextInt(6),
   * which is 0–5. Emptied slots are cleared through a(int, wm), which also calls k_().
   */
  public void degradeItems()
  {
    Random random = this.k.s;
    for (int i = 0; i < j_(); i++)
    {
      wm stack = a(i);
      if (stack != null)
      {
        stack.a -= random.nextInt(stack.a + 1);
        if (stack.a <= 0) {
          a(i, null);
        }
      }
    }
  }
  
  /**
   * Each ng entity takes 1 PAD_DAMAGE. Unless it already has mk.u, it receives an ml built with
   * level × 20 and level × 4. The power argument is not read.
   */
  public void applyEffectToEntities(int power, int level, List entities)
  {
    for (Object entity : entities) {
      if ((entity instanceof ng))
      {
        ng living = (ng)entity;
        
        living.a(ModDamageSources.PAD_DAMAGE, 1);
        if (!living.a(mk.u)) {
          living.d(new ml(mk.u.H, level * 20, level * 4));
        }
      }
    }
  }
  
  @SideOnly(Side.CLIENT)
  public void spawnParticles(aab world, int x, int y, int z, Random random)
  {
    // Nothing is drawn below 4 stored energy.
    if (getStorage() < 4) {
      return;
    }
    // Draws 1 + 2 × field layers over a square 2 × field + 0.9 wide, starting field blocks below x
    // and z. For example, field 2 gives 5 layers over a 4.9-wide square.
    float spread = this.fieldExpansionUpgrade * 2 + 0.9F;
    int minX = x - this.fieldExpansionUpgrade;
    int minZ = z - this.fieldExpansionUpgrade;
    
    beu effectRenderer = FMLClientHandler.instance().getClient().j;
    for (int layer = 1 + this.fieldExpansionUpgrade * 2; layer > 0; layer--) {
      for (int count = getParticleCount(random); count > 0; count--)
      {
        double px = minX + 0.05F + random.nextFloat() * spread;
        double py = y + 0.2F + random.nextFloat() * 0.2F;
        double pz = minZ + 0.05F + random.nextFloat() * spread;
        double[] velocity = getParticleVelocity(random);
        // The last three particles of each layer get their third velocity component scaled by
        // 0.55.
        if (count < 4) {
          velocity[2] *= 0.55D;
        }
        float[] colors = getParticleColor(random);
        effectRenderer.a(new ChargePadParticle(world, px, py, pz, getParticleType(), velocity, colors, this.padType == ChargePadTier.EV));
      }
    }
  }
  
  @SideOnly(Side.CLIENT)
  protected abstract int getParticleCount(Random rand);
  
  @SideOnly(Side.CLIENT)
  protected abstract int getParticleType();
  
  @SideOnly(Side.CLIENT)
  protected abstract double[] getParticleVelocity(Random rand);
  
  @SideOnly(Side.CLIENT)
  protected abstract float[] getParticleColor(Random rand);
  
  protected abstract double getScanRange();
  
  @Override
  public boolean v()
  {
    return true;
  }
  
  @Override
  public String w()
  {
    // Activity is read from the block's metadata, as in h(), not from the active field.
    return 
      "ChargePad: Active=" + ChargePadTier.isActive(this.k.h(this.l, this.m, this.n)) + 
      " Energy=" + getStorage() + 
      String.format(" DrDm:EOTS=%b,%b:%d,%d,%d,%d", this.drainUpgrade, this.damageUpgrade, this.efficiencyUpgrade, this.overclockUpgrade, this.transformerUpgrade, this.storageUpgrade);
  }
  
  public boolean canUpdate()
  {
    // False on the effective client side, so there only network updates change the fields.
    return !FMLCommonHandler.instance().getEffectiveSide().isClient();
  }
  
  /**
   * Called on every counter change and on every setStorage().
   */
  public void sendFieldUpdate(UpgradeType upgradeType)
  {
    NetworkHelper.updateTileEntityField(this, this.fieldSync.getFieldName(upgradeType));
  }
}
