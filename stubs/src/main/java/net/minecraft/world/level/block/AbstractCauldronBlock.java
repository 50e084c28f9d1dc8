// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public abstract class AbstractCauldronBlock extends Block {
}
