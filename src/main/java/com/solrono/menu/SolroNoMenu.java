/*
 * A container menu over three furnace slots and the player's 36 inventory slots, plus four synced
 * integers that a screen can turn into a cook arrow and an energy bar. On the server the block
 * entity's own container and data are passed in. On the client, empty ones are built and then
 * filled by the server's sync. Shift-clicking moves items out of the furnace into the player's
 * slots. Going the other way, an item goes into the fuel slot when FuelEnergy.isFuel accepts it,
 * and into the input slot otherwise.
 */
package com.solrono.menu;

import com.solrono.EAFRegistry;
import com.solrono.FuelEnergy;
import com.solrono.block.SolroNoBlockEntity;

import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slots where the blast furnace GUI draws them: 0=INPUT, 1=FUEL, 2=OUTPUT, then the player's.
 * Data: 0=progress, 1=total, 2=energy, 3=max energy.
 */
public class SolroNoMenu extends AbstractContainerMenu {
    private final Container container;
    private final ContainerData data;

    /** Client side: filled by the server's sync. */
    public SolroNoMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, new SimpleContainer(3), new SimpleContainerData(4));
    }

    public SolroNoMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(EAFRegistry.EA_FURNACE_MENU.get(), containerId);
        this.container = container;
        this.data = data;

        addSlot(new Slot(container, SolroNoBlockEntity.SLOT_INPUT, 56, 17));
        // One fuel item at a time: its energy is stored on the stack.
        addSlot(new Slot(container, SolroNoBlockEntity.SLOT_FUEL, 56, 53) {
            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });
        addSlot(new Slot(container, SolroNoBlockEntity.SLOT_OUTPUT, 116, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Players cannot put items into the output slot; it only gives items out.
                return false;
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indexes 9 to 35 are the main rows, laid out at 18-pixel steps; for
                // example, row 1 and column 2 is index 20, drawn at 44, 102.
                addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        }
        addDataSlots(data);
    }

    @Override
    public boolean stillValid(Player player) {
        return container.stillValid(player);
    }

    /** Furnace slots go to the player inventory; fuel goes to the fuel slot, anything else to the input. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        int target = FuelEnergy.isFuel(stack) ? SolroNoBlockEntity.SLOT_FUEL : SolroNoBlockEntity.SLOT_INPUT;
        // From a furnace slot (index 0 to 2) the stack goes to slots 3 to the end, filled from the
        // last slot backwards, so the hotbar, which was added last, is tried first. From the
        // player's slots, only the single target slot is tried.
        boolean moved = index < 3 ? moveItemStackTo(stack, 3, slots.size(), true) : moveItemStackTo(stack, target, target + 1, false);
        // Returning EMPTY when nothing moved tells the caller to stop repeating the shift-click.
        if (!moved) return ItemStack.EMPTY;
        slot.set(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return original;
    }

    public int getCookProgressScaled(int pixels) {
        // For example, progress 14 of a total of 28 with 24 pixels gives 14 * 24 / 28 = 12. A zero
        // progress or a zero total gives 0, so the division never uses a zero total.
        return data.get(0) != 0 && data.get(1) != 0 ? data.get(0) * pixels / data.get(1) : 0;
    }

    public boolean hasEnergyFuel() {
        return getMaxEnergy() > 0;
    }

    public float getEnergyFraction() {
        int max = getMaxEnergy();
        // For example, 384 of 512 gives 0.75; the clamp keeps an energy above the maximum at 1 and
        // a negative energy at 0.
        return max > 0 ? Mth.clamp((float) getEnergy() / max, 0.0F, 1.0F) : 0.0F;
    }

    public int getEnergy() {
        return data.get(2);
    }

    public int getMaxEnergy() {
        return data.get(3);
    }
}
