// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public ContainerData data;
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }
    public Slot getSlot(int index) { return slots.get(index); }
    protected void addDataSlots(ContainerData data) { this.data = data; }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverse ? end - 1 - i : start + i);
                ItemStack in = slot.getItem();
                if (pass == 0 && !in.isEmpty() && ItemStack.isSameItemSameComponents(in, stack)) {
                    int count = Math.min(stack.getCount(), Math.min(in.getMaxStackSize(), slot.getMaxStackSize()) - in.getCount());
                    // No slot.setChanged() after merging, unlike Minecraft.
                    in.grow(count);
                    stack.shrink(count);
                    moved |= count > 0;
                } else if (pass == 1 && in.isEmpty() && slot.mayPlace(stack)) {
                    // Caps by the slot's limit only, unlike Minecraft, which also caps by the
                    // item's own maximum stack size.
                    slot.set(stack.split(slot.getMaxStackSize()));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
