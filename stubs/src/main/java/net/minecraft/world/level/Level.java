// Stand-in for Minecraft: a plain Level is a client-side world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {

    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.state());
    }

    /**
     * Deletes the entry; the game stores air or fluid and uses isMoving.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return blocks.remove(pos) != null;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Checks the position point; the game intersects bounding boxes.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.position)).toList();
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume,
            float pitch) {
        sounds.add(sound);
    }
}
