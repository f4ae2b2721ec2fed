/*
 * Turns right-clicks made while Alt is held into stone conversions on the server. A redstone torch
 * clicked repeatedly on smooth stone charges it into energised stone, and the lighter clicked
 * repeatedly polishes stone variants. Cobblestone on a cobblestone block, or cobblestone in both
 * hands, yields stone at once. Every handler first checks AltState, which the Alt payload fills,
 * and logout clears the player's entry. Click progress lives only in memory, in two pairs of maps
 * keyed by dimension and position, with a last-click tick per key so counts lapse after idle gaps.
 */
package com.solrono;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = SolroNo.MODID)
public final class EAFEvents {
    /** Hold Alt + right-click smooth stone with a redstone torch this many times to energise it. */
    public static final int REQUIRED_TORCH_CLICKS = 15;
    /** Hold Alt + right-click a stone block with the lighter this many times to polish it. */
    public static final int REQUIRED_LIGHTER_CLICKS = 10;

    /** Clicks expire after this many ticks of inactivity. */
    private static final int CLICK_RESET_TICKS = 40;

    /**
     * Per-position click counts for torch charging, paired with the map below, which holds the
     * game tick of the last click at the same key so resetIfStale can discard counts after idle
     * gaps.
     */
    private static final Map<GlobalPos, Integer> RECHARGE_CLICKS = new HashMap<>();
    private static final Map<GlobalPos, Long> RECHARGE_LAST_CLICK = new HashMap<>();
    /**
     * Same scheme for lighter polishing, in separate maps so the two tools keep independent
     * counts.
     */
    private static final Map<GlobalPos, Integer> LIGHTER_CLICKS = new HashMap<>();
    private static final Map<GlobalPos, Long> LIGHTER_LAST_CLICK = new HashMap<>();

    private EAFEvents() {
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        // Without Alt the click is left entirely to normal handling, including item use and block
        // interaction.
        if (!AltState.isHeld(player)) {
            return;
        }

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        ItemStack held = event.getItemStack();
        BlockState state = level.getBlockState(pos);

        // The case is chosen from the stack in the clicking hand and the clicked block; the
        // lighter matches any block, so it claims the click even where no polished form exists.
        boolean lighterHeld = held.is(EAFRegistry.LIGHTER.get());
        boolean torchRecharge = held.is(Items.REDSTONE_TORCH) && state.is(Blocks.SMOOTH_STONE);
        boolean cobbleToStone = held.is(Items.COBBLESTONE) && state.is(Blocks.COBBLESTONE);
        // Any other item and block pairing falls through to normal interaction.
        if (!torchRecharge && !lighterHeld && !cobbleToStone) {
            return;
        }

        // Cancelling comes before the side check, so the default interaction, such as placing the
        // torch or cobblestone, is suppressed on whichever side runs this, while only the server
        // performs the conversion.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // At most one flag can be true, since each requires a different held item, so this order
        // only routes the click.
        if (torchRecharge) {
            handleTorchRecharge(serverLevel, player, event.getHand(), pos, held);
        } else if (lighterHeld) {
            BlockState polishedTarget = getPolishedTarget(state);
            // A null target means the block has no polished form here; the player gets a status
            // message and no click is counted.
            if (polishedTarget == null) {
                player.displayClientMessage(Component.translatable("message.solrono.polish_unsupported"), true);
                return;
            }
            handleLighter(serverLevel, player, pos, polishedTarget);
        } else {
            // Alt + cobblestone on a cobblestone block → instant stone (no clicks).
            handleCobbleBlock(serverLevel, player, pos, held);
        }
    }

    /**
     * Alt + right-click while holding a cobblestone in each hand = consume both,
     * give the player a stone block (dropped if the inventory is full). Does not
     * touch any block the player is looking at.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        // RightClickItem fires once per hand; acting only on the main-hand event stops a single
        // click from converting twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        if (!AltState.isHeld(player)) {
            return;
        }

        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        // Both hands are read straight from the player, so one cobblestone must be in each hand
        // regardless of which stack the event carries.
        if (!main.is(Items.COBBLESTONE) || !off.is(Items.COBBLESTONE)) {
            return;
        }

        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        Level level = event.getLevel();
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        // Creative players (instabuild) keep their cobblestone but still receive the stone.
        if (!player.getAbilities().instabuild) {
            main.shrink(1);
            off.shrink(1);
        }
        giveOrDrop(player, new ItemStack(Blocks.STONE));

        // Effects play at the player's own position, since no block is involved.
        BlockPos at = player.blockPosition();
        SoundEvent place = Blocks.STONE.defaultBlockState().getSoundType().getPlaceSound();
        serverLevel.playSound(null, at, place, SoundSource.PLAYERS, 0.8F, 1.0F);
        serverLevel.sendParticles(ParticleTypes.FLAME,
                player.getX(), player.getY() + 1.0, player.getZ(),
                6, 0.3, 0.3, 0.3, 0.01);
        player.displayClientMessage(Component.translatable("message.solrono.stone_formed"), true);
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removes the departing player's Alt flag so a held state recorded before logout does not
        // carry into the next session.
        AltState.clear(event.getEntity().getUUID());
    }

    private static void handleTorchRecharge(ServerLevel level, Player player, InteractionHand hand, BlockPos pos, ItemStack torch) {
        // Keying by dimension keeps the same coordinates in different dimensions apart, and the
        // immutable copy keeps the key stable if the event passed a mutable position.
        GlobalPos key = GlobalPos.of(level.dimension(), pos.immutable());
        long now = level.getGameTime();
        // The staleness check must run before the increment: with a last click at tick 100, a
        // click at tick 141 (gap 41 > 40) restarts the count at 1, while one at tick 140 continues
        // it.
        resetIfStale(RECHARGE_CLICKS, RECHARGE_LAST_CLICK, key, now);
        // merge stores 1 for a new key or adds 1 to the current count, and returns the new total.
        int clicks = RECHARGE_CLICKS.merge(key, 1, Integer::sum);
        RECHARGE_LAST_CLICK.put(key, now);

        level.sendParticles(ParticleTypes.ELECTRIC_SPARK, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                8, 0.3, 0.3, 0.3, 0.0);
        // The pitch rises with progress: click 1 plays at 1.04, and click 15 at 1.0 + 15 × 0.04 =
        // 1.6.
        level.playSound(null, pos, SoundEvents.RESPAWN_ANCHOR_CHARGE, SoundSource.BLOCKS,
                0.6F, 1.0F + clicks * 0.04F);
        player.displayClientMessage(Component.translatable("message.solrono.charging_hud", clicks, REQUIRED_TORCH_CLICKS), true);

        // The count is cleared from both maps before the block swap, so a later charge at this
        // position starts from nothing.
        if (clicks >= REQUIRED_TORCH_CLICKS) {
            RECHARGE_CLICKS.remove(key);
            RECHARGE_LAST_CLICK.remove(key);
            level.setBlockAndUpdate(pos, EAFRegistry.ENERGISED_STONE_BLOCK.get().defaultBlockState());

            level.sendParticles(ParticleTypes.GLOW, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                    20, 0.4, 0.4, 0.4, 0.05);
            level.playSound(null, pos, SoundEvents.BEACON_ACTIVATE, SoundSource.BLOCKS, 1.0F, 1.6F);

            // Survival only: one torch is consumed and a stick is handed back; if that was the
            // last torch, the stick goes straight into the emptied hand, otherwise it is given or
            // dropped.
            if (!player.getAbilities().instabuild) {
                torch.shrink(1);
                // Give a stick in exchange for the consumed torch.
                ItemStack stick = new ItemStack(Items.STICK);
                if (torch.isEmpty()) {
                    player.setItemInHand(hand, stick);
                } else {
                    giveOrDrop(player, stick);
                }
            }
            player.displayClientMessage(Component.translatable("message.solrono.energised"), true);
        }
    }

    /**
     * Uses the same counting and staleness rule as torch charging, against the lighter maps; this
     * method neither consumes nor damages the lighter.
     */
    private static void handleLighter(ServerLevel level, Player player, BlockPos pos, BlockState polishedTarget) {
        GlobalPos key = GlobalPos.of(level.dimension(), pos.immutable());
        long now = level.getGameTime();
        resetIfStale(LIGHTER_CLICKS, LIGHTER_LAST_CLICK, key, now);
        int clicks = LIGHTER_CLICKS.merge(key, 1, Integer::sum);
        LIGHTER_LAST_CLICK.put(key, now);

        level.sendParticles(ParticleTypes.FLAME, pos.getX() + 0.5, pos.getY() + 1.05, pos.getZ() + 0.5,
                4, 0.3, 0.05, 0.3, 0.01);
        // The pitch climbs by 0.05 per click, reaching 1.5 on the tenth.
        level.playSound(null, pos, SoundEvents.FIRECHARGE_USE, SoundSource.BLOCKS, 0.4F, 1.0F + clicks * 0.05F);
        player.displayClientMessage(Component.translatable("message.solrono.smoothing_hud", clicks, REQUIRED_LIGHTER_CLICKS), true);

        // At ten clicks the block becomes the target chosen by getPolishedTarget, for example
        // stone to smooth stone.
        if (clicks >= REQUIRED_LIGHTER_CLICKS) {
            LIGHTER_CLICKS.remove(key);
            LIGHTER_LAST_CLICK.remove(key);
            level.setBlockAndUpdate(pos, polishedTarget);
            level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.7F, 1.0F);
            player.displayClientMessage(Component.translatable("message.solrono.smoothed"), true);
        } else {
            player.displayClientMessage(Component.translatable("message.solrono.heating_clicks", clicks, REQUIRED_LIGHTER_CLICKS), true);
        }
    }

    /**
     * Maps each supported raw stone to its polished block; anything else, smooth stone included,
     * gives null.
     */
    private static BlockState getPolishedTarget(BlockState state) {
        if (state.is(Blocks.STONE)) return Blocks.SMOOTH_STONE.defaultBlockState();
        if (state.is(Blocks.GRANITE)) return Blocks.POLISHED_GRANITE.defaultBlockState();
        if (state.is(Blocks.DIORITE)) return Blocks.POLISHED_DIORITE.defaultBlockState();
        if (state.is(Blocks.ANDESITE)) return Blocks.POLISHED_ANDESITE.defaultBlockState();
        if (state.is(Blocks.DEEPSLATE)) return Blocks.POLISHED_DEEPSLATE.defaultBlockState();
        if (state.is(Blocks.TUFF)) {
            // Polished tuff is looked up by registry id and returned only when the registry holds
            // it; otherwise tuff also falls through to null.
            ResourceLocation polishedTuffId = ResourceLocation.fromNamespaceAndPath("minecraft", "polished_tuff");
            if (BuiltInRegistries.BLOCK.containsKey(polishedTuffId)) {
                return BuiltInRegistries.BLOCK.get(polishedTuffId).defaultBlockState();
            }
        }
        return null;
    }

    /**
     * Only the count is dropped, because the caller writes a fresh last-click tick right after the
     * increment.
     */
    private static void resetIfStale(Map<GlobalPos, Integer> clicks, Map<GlobalPos, Long> lastClick, GlobalPos key, long now) {
        Long last = lastClick.get(key);
        // A key never clicked has no timestamp and is left alone; the test is strictly greater
        // than, so a gap of exactly 40 ticks still continues the count.
        if (last != null && now - last > CLICK_RESET_TICKS) {
            clicks.remove(key);
        }
    }

    /**
     * Instant conversion with no counter: the clicked cobblestone becomes stone and, outside
     * creative, one cobblestone from the clicking hand is spent.
     */
    private static void handleCobbleBlock(ServerLevel level, Player player, BlockPos pos, ItemStack cobble) {
        level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        if (!player.getAbilities().instabuild) {
            cobble.shrink(1);
        }
        SoundEvent place = Blocks.STONE.defaultBlockState().getSoundType().getPlaceSound();
        level.playSound(null, pos, place, SoundSource.BLOCKS, 1.0F, 1.0F);
        level.sendParticles(ParticleTypes.FLAME, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                6, 0.3, 0.2, 0.3, 0.01);
        player.displayClientMessage(Component.translatable("message.solrono.stone_formed"), true);
    }

    private static void giveOrDrop(Player player, ItemStack stack) {
        // When the inventory add reports that the stack did not fit, the stack is dropped from the
        // player as an item entity instead.
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }
}
