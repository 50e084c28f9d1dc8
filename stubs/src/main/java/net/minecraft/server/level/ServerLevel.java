// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public record Weather(int clearTime, int rainTime, boolean raining, boolean thundering) {
    }

    public Weather weather;

    /**
     * Only records the arguments in weather.
     */
    public void m_8606_(int clearTime, int rainTime, boolean raining, boolean thundering) {
        weather = new Weather(clearTime, rainTime, raining, thundering);
    }
}
