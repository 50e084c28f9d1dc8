// Stand-in for Minecraft.
package net.minecraft.world.effect;

public final class MobEffects {

    public static final MobEffect f_19598_ = new MobEffect("f_19598_"),
            f_19605_ = new MobEffect("f_19605_"),
            f_19608_ = new MobEffect("f_19608_"),
            f_19593_ = new MobEffect("f_19593_"),
            f_19596_ = new MobEffect("f_19596_"),
            f_19603_ = new MobEffect("f_19603_"),
            f_19606_ = new MobEffect("f_19606_"),
            f_19617_ = new MobEffect("f_19617_"),
            f_19607_ = new MobEffect("f_19607_"),
            f_19618_ = new MobEffect("f_19618_"),
            f_19591_ = new MobEffect("f_19591_"),
            f_19600_ = new MobEffect("f_19600_");

    private MobEffects() {
    }
}
