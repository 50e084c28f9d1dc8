// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Player extends Entity {

    public final List<MobEffectInstance> effects = new ArrayList<>();
    private final boolean spectator;

    public Player(Vec3 position, boolean spectator) {
        m_20219_(position);
        this.spectator = spectator;
    }

    public boolean m_5833_() {
        return spectator;
    }

    /**
     * Always appends; the game merges an effect already present instead.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        return effects.add(effect);
    }
}
