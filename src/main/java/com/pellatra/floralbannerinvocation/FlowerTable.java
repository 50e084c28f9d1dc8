/*
 * Maps each dye color to the set of blocks accepted as ritual flowers and to the list of effects a
 * successful ritual grants. Both maps are filled once in the static initializer through private
 * helpers that store immutable collections. After that they are only read. The two lookups differ
 * on a missing color: allowedFlowers returns null, while effects falls back to an empty list, so
 * callers must null-check only the first. isAllowedFlower tests one block state against a set
 * obtained from allowedFlowers.
 */
package com.pellatra.floralbannerinvocation;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FlowerTable {

    /**
     * Holds the fixed parameters of one effect. create builds a new MobEffectInstance on every
     * call, so no instance is shared between players or rituals.
     */
    public record EffectSpec(MobEffect effect, int duration, int amplifier) {
        public MobEffectInstance create() {
            return new MobEffectInstance(effect, duration, amplifier);
        }
    }

    /**
     * An EnumMap keyed by color, so lookups follow enum order. A color with no entry here cannot
     * pass a flower ritual, because allowedFlowers returns null for it.
     */
    private static final Map<DyeColor, Set<Block>> FLOWERS = new EnumMap<>(DyeColor.class);
    private static final Map<DyeColor, List<EffectSpec>> EFFECTS = new EnumMap<>(DyeColor.class);

    static {
        // Flowers accepted around a banner of each color
        flowers(DyeColor.YELLOW, Blocks.f_50111_, Blocks.f_50355_);
        flowers(DyeColor.RED, Blocks.f_50112_, Blocks.f_50116_, Blocks.f_50357_);
        flowers(DyeColor.BLUE, Blocks.f_50121_);
        flowers(DyeColor.LIGHT_BLUE, Blocks.f_50113_);
        flowers(DyeColor.MAGENTA, Blocks.f_50114_, Blocks.f_50356_);
        flowers(DyeColor.LIGHT_GRAY, Blocks.f_50115_, Blocks.f_50120_, Blocks.f_50118_);
        flowers(DyeColor.ORANGE, Blocks.f_50117_, Blocks.f_271329_);
        flowers(DyeColor.PINK, Blocks.f_50119_, Blocks.f_50358_, Blocks.f_271445_);
        flowers(DyeColor.WHITE, Blocks.f_50071_);
        flowers(DyeColor.BLACK, Blocks.f_50070_);
        flowers(DyeColor.CYAN, Blocks.f_276668_);

        // Effects granted by a successful ritual for each color
        effects(DyeColor.YELLOW, new EffectSpec(MobEffects.f_19598_, 3600, 0));
        effects(DyeColor.RED, new EffectSpec(MobEffects.f_19605_, 1200, 0));
        // Blue is the only color with two specs, and both are granted together.
        effects(DyeColor.BLUE,
                new EffectSpec(MobEffects.f_19608_, 6000, 0),
                new EffectSpec(MobEffects.f_19593_, 6000, 0));
        effects(DyeColor.LIGHT_BLUE, new EffectSpec(MobEffects.f_19596_, 6000, 0));
        effects(DyeColor.MAGENTA, new EffectSpec(MobEffects.f_19603_, 6000, 0));
        effects(DyeColor.LIGHT_GRAY, new EffectSpec(MobEffects.f_19606_, 6000, 0));
        effects(DyeColor.CYAN, new EffectSpec(MobEffects.f_19617_, 6000, 0));
        effects(DyeColor.ORANGE, new EffectSpec(MobEffects.f_19607_, 6000, 0));
        effects(DyeColor.PINK, new EffectSpec(MobEffects.f_19618_, 6000, 0));
        effects(DyeColor.WHITE, new EffectSpec(MobEffects.f_19591_, 6000, 0));
        effects(DyeColor.BLACK, new EffectSpec(MobEffects.f_19600_, 3600, 0));
    }

    private FlowerTable() {
    }

    private static void flowers(DyeColor color, Block... blocks) {
        // Set.of rejects duplicate elements, so listing the same block twice for one color would
        // throw during class initialization. A second call for the same color replaces the earlier
        // set.
        FLOWERS.put(color, Set.of(blocks));
    }

    private static void effects(DyeColor color, EffectSpec... specs) {
        // List.of keeps the given order, which is the order applyBuffs applies the effects in.
        EFFECTS.put(color, List.of(specs));
    }

    public static Set<Block> allowedFlowers(DyeColor color) {
        // Returns null, not an empty set, for a color without an entry.
        return FLOWERS.get(color);
    }

    public static List<EffectSpec> effects(DyeColor color) {
        return EFFECTS.getOrDefault(color, List.of());
    }

    public static boolean isAllowedFlower(BlockState state, Set<Block> allowedFlowers) {
        // Membership is tested on the value m_60734_ yields for the state. Any states that yield
        // the same block therefore match alike.
        return allowedFlowers.contains(state.m_60734_());
    }
}
