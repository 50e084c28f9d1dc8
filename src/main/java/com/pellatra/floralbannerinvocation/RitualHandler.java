/*
 * Intercepts right-clicks on banner blocks made while holding one specific item, and on the server
 * runs a ritual chosen by the four positions around the banner. Two layers of positions are tried,
 * the one returned from m_7495_ first. Within each layer the weather ritual is checked before the
 * flower ritual, and the first match ends the search. A match calls m_7471_ on the banner and
 * places a lightning bolt entity with a sound at it. A flower match also clears the four plants
 * and gives the color's effects to nearby players. If nothing matches on either layer, only a
 * failure sound plays.
 */
package com.pellatra.floralbannerinvocation;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractBannerBlock;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = FloralBannerInvocation.MOD_ID)
public final class RitualHandler {

    /**
     * Used with the banner's one-block box to bound the area that applyBuffs searches for players.
     */
    private static final double BUFF_RADIUS = 5.0;
    /**
     * Passed to m_8606_ in the first argument slot for the lava-kind pattern and the second slot
     * for the water-kind pattern.
     */
    private static final int WEATHER_DURATION = 12000;

    private RitualHandler() {
    }

    /**
     * Check order among the four positions does not matter, because every ritual test uses
     * allMatch over the whole list.
     */
    private static List<BlockPos> sidePositions(BlockPos center) {
        return List.of(center.m_122012_(), center.m_122019_(), center.m_122029_(), center.m_122024_());
    }

    private static List<List<BlockPos>> sideCandidates(BlockPos bannerPos) {
        // Check the layer below the banner first, then the banner's own layer.
        return List.of(sidePositions(bannerPos.m_7495_()), sidePositions(bannerPos));
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();

        // The block check comes first, so clicks on anything but a banner return before the held
        // item is examined.
        if (!(level.m_8055_(pos).m_60734_() instanceof AbstractBannerBlock)) {
            return;
        }
        if (!event.getItemStack().m_150930_(Items.f_42409_)) {
            return;
        }

        // The event is canceled with SUCCESS on both the client and the server side, so the
        // ordinary interaction is suppressed on both. Only the server instance performs the
        // ritual.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        if (level instanceof ServerLevel serverLevel) {
            performRitual(serverLevel, pos);
        }
    }

    private static void performRitual(ServerLevel level, BlockPos bannerPos) {
        // Re-reading the state and binding it as AbstractBannerBlock supplies the banner whose
        // m_48674_ gives the ritual color.
        BlockState bannerState = level.m_8055_(bannerPos);
        if (!(bannerState.m_60734_() instanceof AbstractBannerBlock banner)) {
            return;
        }

        DyeColor color = banner.m_48674_();

        // For example, with four accepted flowers on the banner's own layer but not below, the
        // first pass fails both checks and the second pass succeeds. A match below always takes
        // precedence, and on one layer weather beats flowers.
        for (List<BlockPos> sides : sideCandidates(bannerPos)) {
            if (tryWeatherRitual(level, bannerPos, sides)) {
                return;
            }
            if (tryFlowerRitual(level, bannerPos, sides, color)) {
                return;
            }
        }

        // Reached only when both layers fail. The world is left unchanged apart from the sound.
        fail(level, bannerPos);
    }

    private static boolean tryWeatherRitual(ServerLevel level, BlockPos bannerPos, List<BlockPos> sides) {
        // The pattern must be all cauldrons and then all of one exact block. Two of one kind and
        // two of the other fail here and fall through to the flower check.
        boolean allCauldrons = sides.stream()
                .allMatch(side -> level.m_8055_(side).m_60734_() instanceof AbstractCauldronBlock);
        if (!allCauldrons) {
            return false;
        }

        boolean allWater = sides.stream()
                .allMatch(side -> level.m_8055_(side).m_60734_() == Blocks.f_152476_);
        boolean allLava = sides.stream()
                .allMatch(side -> level.m_8055_(side).m_60734_() == Blocks.f_152477_);
        if (!allWater && !allLava) {
            return false;
        }

        // The banner is acted on only after the full pattern is confirmed. The cauldrons
        // themselves are left in place.
        level.m_7471_(bannerPos, false);

        if (allWater) {
            level.m_8606_(0, WEATHER_DURATION, true, false);
        } else {
            level.m_8606_(WEATHER_DURATION, 0, false, false);
        }

        celebrate(level, bannerPos);
        return true;
    }

    private static boolean tryFlowerRitual(ServerLevel level, BlockPos bannerPos, List<BlockPos> sides, DyeColor color) {
        Set<Block> allowedFlowers = FlowerTable.allowedFlowers(color);
        // A null result means this color has no flower entry, so no flower ritual can match.
        if (allowedFlowers == null) {
            return false;
        }

        boolean validFlowers = sides.stream()
                .allMatch(side -> FlowerTable.isAllowedFlower(level.m_8055_(side), allowedFlowers));
        if (!validFlowers) {
            return false;
        }

        // The four plants go before the banner, and removePlant also takes the matching half of a
        // two-block plant.
        for (BlockPos side : sides) {
            removePlant(level, side);
        }
        level.m_7471_(bannerPos, false);
        applyBuffs(level, bannerPos, color);
        celebrate(level, bannerPos);
        return true;
    }

    private static void celebrate(ServerLevel level, BlockPos pos) {
        // m_20615_ can return null, in which case only the sound plays.
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_20219_(Vec3.m_82539_(pos));
            bolt.m_20874_(true);
            level.m_7967_(bolt);
        }
        level.m_5594_(null, pos, SoundEvents.f_12090_, SoundSource.WEATHER, 1.0F, 1.0F);
    }

    private static void fail(ServerLevel level, BlockPos pos) {
        level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private static void applyBuffs(ServerLevel level, BlockPos pos, DyeColor color) {
        List<FlowerTable.EffectSpec> effects = FlowerTable.effects(color);
        // The early return skips the player search for colors without effects.
        if (effects.isEmpty()) {
            return;
        }

        AABB area = new AABB(pos).m_82400_(BUFF_RADIUS);
        for (Player player : level.m_45976_(Player.class, area)) {
            if (player.m_5833_()) {
                continue;
            }
            // Each eligible player gets a fresh instance of every spec. Blue, for example, yields
            // two effects, each with duration 6000 and amplifier 0.
            for (FlowerTable.EffectSpec spec : effects) {
                player.m_7292_(spec.create());
            }
        }
    }

    private static void removePlant(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof DoublePlantBlock) {
            // The half property decides where the partner half is: m_7495_ of pos for UPPER,
            // m_7494_ otherwise.
            boolean upperHalf = state.m_61143_(DoublePlantBlock.f_52858_) == DoubleBlockHalf.UPPER;
            BlockPos otherHalf = upperHalf ? pos.m_7495_() : pos.m_7494_();
            // The partner is removed only if it holds the same block, so an unrelated neighbour is
            // left untouched.
            if (level.m_8055_(otherHalf).m_60734_() == state.m_60734_()) {
                level.m_7471_(otherHalf, false);
            }
        }
        // The given position itself is removed in every case, including single-block flowers.
        level.m_7471_(pos, false);
    }
}
