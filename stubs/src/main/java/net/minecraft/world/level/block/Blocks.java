// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public final class Blocks {

    public static final Block AIR = new Block(),
            f_50111_ = new Block(),
            f_50112_ = new Block(),
            f_50116_ = new Block(),
            f_50121_ = new Block(),
            f_50113_ = new Block(),
            f_50114_ = new Block(),
            f_50115_ = new Block(),
            f_50120_ = new Block(),
            f_50118_ = new Block(),
            f_50117_ = new Block(),
            f_271329_ = new Block(),
            f_50119_ = new Block(),
            f_271445_ = new Block(),
            f_50071_ = new Block(),
            f_50070_ = new Block(),
            f_50355_ = new DoublePlantBlock(),
            f_50356_ = new DoublePlantBlock(),
            f_50357_ = new DoublePlantBlock(),
            f_50358_ = new DoublePlantBlock(),
            f_276668_ = new DoublePlantBlock(),
            f_152476_ = new AbstractCauldronBlock() {
            },
            f_152477_ = new AbstractCauldronBlock() {
            };

    private Blocks() {
    }
}
