// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class Player {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level) { this.level = level; }

    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    /**
     * Fixed position here, unlike Minecraft, where it follows the entity.
     */
    public double getX() { return 0.5; }
    public double getY() { return 64; }
    public double getZ() { return 0.5; }
    public BlockPos blockPosition() { return new BlockPos(0, 64, 0); }
    /**
     * Always slot 0; Minecraft uses the selected hotbar slot.
     */
    public ItemStack getMainHandItem() { return inventory.items.get(0); }
    public ItemStack getOffhandItem() { return inventory.offhand.get(0); }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        (hand == InteractionHand.MAIN_HAND ? inventory.items : inventory.offhand).set(0, stack);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        level.log.add((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    /**
     * Only logs; Minecraft spawns an item entity.
     */
    public void drop(ItemStack stack, boolean includeThrower) {
        level.log.add("[dropped] " + stack);
    }

    public void openMenu(BaseContainerBlockEntity provider) {
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        Minecraft.getInstance().openScreen(containerMenu, provider.getDisplayName());
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
