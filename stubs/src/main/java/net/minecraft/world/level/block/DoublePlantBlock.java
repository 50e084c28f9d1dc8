// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

public class DoublePlantBlock extends Block {

    public static final Property<DoubleBlockHalf> f_52858_ = new Property<>();
}
