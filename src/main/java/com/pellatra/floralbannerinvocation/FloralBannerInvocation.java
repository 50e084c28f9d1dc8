/*
 * Registers the mod with Forge under the identifier shared by other classes.
 */
package com.pellatra.floralbannerinvocation;

import net.minecraftforge.fml.common.Mod;

@Mod(FloralBannerInvocation.MOD_ID)
public final class FloralBannerInvocation {

    public static final String MOD_ID = "floral_banner_invocation";

}
