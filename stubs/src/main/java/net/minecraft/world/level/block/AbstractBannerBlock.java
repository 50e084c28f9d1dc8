// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.item.DyeColor;

public abstract class AbstractBannerBlock extends Block {

    private final DyeColor color;

    protected AbstractBannerBlock(DyeColor color) {
        this.color = color;
    }

    public DyeColor m_48674_() {
        return color;
    }
}
