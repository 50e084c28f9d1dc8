// Stand-in for Minecraft.
package net.minecraft.sounds;

public final class SoundEvents {

    public static final SoundEvent f_12090_ = new SoundEvent("f_12090_");
    public static final SoundEvent f_11937_ = new SoundEvent("f_11937_");

    private SoundEvents() {
    }
}
