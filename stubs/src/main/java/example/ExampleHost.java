// Example host, a stand-in for Forge and the game: loads the mod as Forge does and delivers clicks.
package example;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import com.pellatra.floralbannerinvocation.FloralBannerInvocation;
import com.pellatra.floralbannerinvocation.RitualHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractBannerBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class ExampleHost {

    public static final BlockPos BANNER = new BlockPos(0, 1, 0);

    private final List<Method> listeners = new ArrayList<>();

    /** Constructs the @Mod class and registers the subscribers whose modid is that mod's. */
    public ExampleHost(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        String modId = modClass.getAnnotation(Mod.class).value();
        modClass.getDeclaredConstructor().newInstance();
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (bus == null || !bus.modid().equals(modId)) {
                continue;
            }
            // Unlike Forge, listeners are not sorted by priority, and getMethods order is
            // unspecified.
            for (Method method : subscriber.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    listeners.add(method);
                }
            }
        }
    }

    /** Right-clicks BANNER holding item: posts the event to each listener whose parameter accepts it. */
    public RightClickBlock click(Level level, Item item) throws ReflectiveOperationException {
        RightClickBlock event = new RightClickBlock(level, BANNER, new ItemStack(item));
        for (Method method : listeners) {
            // Unlike Forge's bus, later listeners still run after one cancels the event, with no
            // receiveCanceled check.
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(null, event);
            }
        }
        return event;
    }

    /** Sets a banner of color at BANNER and states, in turn, on the four sides of center. */
    public static void place(Level level, DyeColor color, BlockPos center, BlockState... states) {
        level.blocks.put(BANNER, new AbstractBannerBlock(color) {
        }.state());
        List<BlockPos> sides = List.of(center.m_122012_(), center.m_122019_(), center.m_122029_(), center.m_122024_());
        for (int i = 0; i < 4; i++) {
            level.blocks.put(sides.get(i), states[i % states.length]);
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        ExampleHost host = new ExampleHost(FloralBannerInvocation.class, RitualHandler.class);
        ServerLevel level = new ServerLevel();
        place(level, DyeColor.BLUE, BANNER.m_7495_(), Blocks.f_50121_.state());
        Player near = new Player(new Vec3(3, 1, 0), false);
        Player spectator = new Player(new Vec3(0, 1, 2), true);
        Player far = new Player(new Vec3(9, 1, 0), false);
        List.of(near, spectator, far).forEach(level::m_7967_);
        host.click(level, Items.f_42409_);
        System.out.println("flower ritual: " + level.blocks.size() + " of 5 blocks left; lightning visual only "
                + ((LightningBolt) level.entities.get(3)).visualOnly + "; " + level.sounds);
        System.out.println("  near player: " + near.effects);
        System.out.println("  spectator: " + spectator.effects + "; player out of range: " + far.effects);

        ServerLevel water = new ServerLevel();
        place(water, DyeColor.BLUE, BANNER.m_7495_(), Blocks.f_152476_.state());
        host.click(water, Items.f_42409_);
        System.out.println("water ritual: " + water.blocks.size() + " of 5 blocks left; " + water.weather);
    }
}
