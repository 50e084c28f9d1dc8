/*
 * Drives RitualHandler through ExampleHost, which posts right-click events at the banner position,
 * then reads back the stub world's blocks, weather, entities, sounds and player effects. Each test
 * lays out a banner and four side blocks with place, clicks holding Items.f_42409_, and checks
 * what was consumed or granted.
 */
package com.pellatra.floralbannerinvocation;

import static example.ExampleHost.BANNER;
import static example.ExampleHost.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.ExampleHost;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import org.junit.jupiter.api.Test;

class RitualHandlerTest {

    /**
     * At (0,0,0), one layer under the banner at (0,1,0).
     */
    private static final BlockPos BELOW = BANNER.m_7495_();
    private static final BlockState WATER = Blocks.f_152476_.state();
    private static final BlockState LAVA = Blocks.f_152477_.state();
    private static final BlockState BLUE_FLOWER = Blocks.f_50121_.state();

    private final ExampleHost host = new ExampleHost(FloralBannerInvocation.class, RitualHandler.class);
    /**
     * JUnit 5 makes a new instance per test, so each test gets an empty level.
     */
    private final ServerLevel level = new ServerLevel();

    /**
     * Needed because the reflective host initializer can throw.
     */
    RitualHandlerTest() throws Exception {
    }

    private ServerLevel ritual(DyeColor color, BlockState... sides) throws Exception {
        ServerLevel world = new ServerLevel();
        place(world, color, BELOW, sides);
        host.click(world, Items.f_42409_);
        return world;
    }

    @Test
    void clickGate() throws Exception {
        // No banner has been placed yet, so the click passes.
        assertFalse(host.click(level, Items.f_42409_).isCanceled());
        place(level, DyeColor.BLUE, BELOW, WATER);
        assertFalse(host.click(level, new Item()).isCanceled());
        RightClickBlock event = host.click(level, Items.f_42409_);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());

        // A plain Level is not a ServerLevel: the click is still taken, but all five blocks stay.
        Level client = new Level();
        place(client, DyeColor.BLUE, BELOW, WATER);
        assertTrue(host.click(client, Items.f_42409_).isCanceled());
        assertEquals(5, client.blocks.size());
    }

    @Test
    void weatherRitual() throws Exception {
        ServerLevel water = ritual(DyeColor.BLUE, WATER);
        // Water gives clear 0, rain 12000, raining, no thunder; lava below gives the opposite
        // times without rain.
        assertEquals(new ServerLevel.Weather(0, 12000, true, false), water.weather);
        // Only the banner is consumed; the four cauldrons stay.
        assertEquals(4, water.blocks.size());
        assertFalse(water.blocks.containsKey(BANNER));
        assertTrue(((LightningBolt) water.entities.get(0)).visualOnly);
        assertEquals(List.of(SoundEvents.f_12090_), water.sounds);
        assertEquals(new ServerLevel.Weather(12000, 0, false, false), ritual(DyeColor.BLUE, LAVA).weather);
    }

    @Test
    void flowerRitual() throws Exception {
        place(level, DyeColor.BLUE, BELOW, BLUE_FLOWER);
        // Near sits at x -4.5, z +5.5 and far at x +6.5 from the banner, so the range must take
        // the first and not the second.
        Player near = new Player(new Vec3(-4.5, 1, 5.5), false);
        // Stands on the banner column but is skipped as a spectator.
        Player spectator = new Player(new Vec3(0, 1, 0), true);
        Player far = new Player(new Vec3(6.5, 1, 0), false);
        List.of(near, spectator, far).forEach(level::m_7967_);
        host.click(level, Items.f_42409_);
        assertTrue(level.blocks.isEmpty());
        // List equality also fixes the order of the two effects.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19608_, 6000, 0),
                new MobEffectInstance(MobEffects.f_19593_, 6000, 0)), near.effects);
        assertTrue(spectator.effects.isEmpty());
        assertTrue(far.effects.isEmpty());
    }

    /** Nothing around, mixed cauldrons, a colour with no flowers, a flower of another colour. */
    @Test
    void failedRitualConsumesNothing() throws Exception {
        // Air still gives five map entries because place stores AIR states; the mixed case
        // alternates WATER and LAVA around the ring.
        for (ServerLevel world : List.of(ritual(DyeColor.BLUE, Blocks.AIR.state()), ritual(DyeColor.BLUE, WATER, LAVA),
                ritual(DyeColor.LIME, BLUE_FLOWER), ritual(DyeColor.RED, BLUE_FLOWER))) {
            assertEquals(List.of(SoundEvents.f_11937_), world.sounds);
            assertEquals(5, world.blocks.size());
        }
    }

    /** On the banner's own layer: a lower half with its upper, and an upper half on a cauldron. */
    @Test
    void tallFlowerLosesBothHalvesButNotAnotherBlock() throws Exception {
        BlockState lower = Blocks.f_50355_.state().with(DoublePlantBlock.f_52858_, DoubleBlockHalf.LOWER);
        BlockState upper = lower.with(DoublePlantBlock.f_52858_, DoubleBlockHalf.UPPER);
        // Ring on the banner's layer: north (0,1,-1) and east get upper halves, south (0,1,1) and
        // west get lower halves.
        place(level, DyeColor.YELLOW, BANNER, upper, lower);
        level.blocks.put(BANNER.m_122012_().m_7495_(), WATER);
        level.blocks.put(BANNER.m_122019_().m_7494_(), upper);
        host.click(level, Items.f_42409_);
        // Of seven blocks only the cauldron under the north upper half stays; the extra upper half
        // over the south lower half goes too.
        assertEquals(List.of(WATER), List.copyOf(level.blocks.values()));
    }

    @Test
    void layerBelowWinsOverBannersOwnLayer() throws Exception {
        // The next place overwrites this banner and adds blue flowers one layer down, nine blocks
        // in all.
        place(level, DyeColor.BLUE, BANNER, BLUE_FLOWER);
        place(level, DyeColor.BLUE, BELOW, BLUE_FLOWER);
        host.click(level, Items.f_42409_);
        // Nine minus the banner and the four lower flowers: the four on the banner's layer remain.
        assertEquals(4, level.blocks.size());
        assertTrue(level.blocks.containsKey(BANNER.m_122012_()));
    }
}
