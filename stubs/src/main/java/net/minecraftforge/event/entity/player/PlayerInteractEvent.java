// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {

    public static final class RightClickBlock extends PlayerInteractEvent {

        private final Level level;
        private final BlockPos pos;
        private final ItemStack itemStack;
        private boolean canceled;
        /**
         * Starts null here; Forge starts it at PASS.
         */
        private InteractionResult cancellationResult;

        public RightClickBlock(Level level, BlockPos pos, ItemStack itemStack) {
            this.level = level;
            this.pos = pos;
            this.itemStack = itemStack;
        }

        public Level getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }

        public ItemStack getItemStack() {
            return itemStack;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(boolean canceled) {
            this.canceled = canceled;
        }

        public InteractionResult getCancellationResult() {
            return cancellationResult;
        }

        public void setCancellationResult(InteractionResult result) {
            cancellationResult = result;
        }
    }
}
