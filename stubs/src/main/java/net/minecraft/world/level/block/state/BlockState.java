// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Object> values) {

    public Block m_60734_() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) {
        // Gives null for an absent property; the game throws instead.
        return (T) values.get(property);
    }

    /** The same state with property set to value. */
    public <T> BlockState with(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
}
