// Minecraft stand-in: the game around the mod, loaded once, and one singleplayer world.
package net.minecraft.client;

import java.awt.image.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.imageio.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public class Minecraft {
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
    private static final Map<MenuType<?>, RegisterMenuScreensEvent.ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
    private static Minecraft instance;
    public final ServerLevel level = new ServerLevel();
    public final Player player = new Player(level);
    public final Queue<Runnable> serverWork = new ArrayDeque<>();
    private final Inventory clientInventory = new Inventory();
    public boolean altDown;
    public AbstractContainerMenu menu;
    public AbstractContainerScreen<?> screen;

    /**
     * The real client's constructor takes the launch configuration and starts the game. This one
     * loads the mod on the first construction and makes itself the instance that getInstance
     * returns.
     */
    public Minecraft() {
        try {
            if (TABS.isEmpty()) loadMod();
        } catch (Exception e) {
            throw new IllegalStateException("The mod failed to load", e);
        }
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    private static void loadMod() throws Exception {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        ClassLoader loader = Minecraft.class.getClassLoader();
        URL toml = loader.getResource("META-INF/neoforge.mods.toml");
        Matcher line = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(new String(toml.openStream().readAllBytes()));
        String modId = line.find() ? line.group(1) : null;
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        Path root = Path.of(toml.toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : (Iterable<Path>) Files.walk(root).filter(f -> f.toString().endsWith(".class"))::iterator) {
            String name = root.relativize(file).toString().replace('/', '.');
            classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            for (Method method : subscriber != null && subscriber.modid().equals(modId) ? type.getMethods() : new Method[0]) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                if (subscribe != null && Modifier.isStatic(method.getModifiers())) {
                    addListener(IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]) ? modBus : NeoForge.EVENT_BUS, subscribe, method);
                }
            }
        }
        for (Registry<?> registry : List.of(BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
                BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterMenuScreensEvent(SCREENS));
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) {
            TABS.put(tab, new ArrayList<>());
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, TABS.get(tab)));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> void addListener(IEventBus bus, SubscribeEvent subscribe, Method method) {
        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), (Class<T>) method.getParameterTypes()[0], event -> {
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        });
    }

    /**
     * One call runs the client tick, the queued server work and the level. In the game, the
     * integrated server runs on its own thread.
     */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        while (!serverWork.isEmpty()) serverWork.poll().run();
        level.tick();
        if (player.containerMenu != null && !player.containerMenu.stillValid(player)) player.containerMenu = menu = null;
        if (player.containerMenu != null) syncMenu();
    }

    private void syncMenu() {
        AbstractContainerMenu server = player.containerMenu;
        // Copies every slot and data value straight into the client menu, where the game sends
        // changes as packets.
        for (int i = 0; i < server.slots.size(); i++) menu.slots.get(i).set(server.slots.get(i).getItem().copy());
        for (int i = 0; i < server.data.getCount(); i++) menu.data.set(i, server.data.get(i));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void openScreen(AbstractContainerMenu server, Component title) {
        menu = server.getType().create(server.containerId, clientInventory);
        screen = (AbstractContainerScreen<?>) ((RegisterMenuScreensEvent.ScreenConstructor) SCREENS.get(server.getType())).create(menu, clientInventory, title);
        screen.init(256, 220);
        syncMenu();
    }

    public GuiGraphics renderScreen(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(new BufferedImage(screen.width, screen.height, BufferedImage.TYPE_INT_ARGB));
        screen.render(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    public InteractionResult use(BlockPos pos) {
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResult result = pos == null ? useItem(hand) : useItemOn(hand, pos);
            if (result.consumesAction()) return result;
        }
        return InteractionResult.PASS;
    }

    private InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos));
        if (event.isCanceled()) return event.getCancellationResult();
        InteractionResult result = hand == InteractionHand.MAIN_HAND ? level.getBlockState(pos).useWithoutItem(level, player, pos) : InteractionResult.PASS;
        return result.consumesAction() ? result : useItem(hand);
    }

    private InteractionResult useItem(InteractionHand hand) {
        // Only the right-click event is posted; the held item's own use method is never called,
        // unlike in the game.
        if (player.getItemInHand(hand).isEmpty()) return InteractionResult.PASS;
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
        return event.isCanceled() ? event.getCancellationResult() : InteractionResult.PASS;
    }

    public void logout() {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }

    /** The start: one command a line, printing what the game would show; logs out at the end. */
    public void play(InputStream input) throws IOException {
        for (Scanner in = new Scanner(input); in.hasNextLine(); level.log.clear()) {
            String[] a = in.nextLine().trim().split("\\s+");
            try {
                if (!a[0].isEmpty()) run(a);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            level.log.forEach(System.out::println);
        }
        logout();
        System.out.println("logged out");
    }

    private void run(String[] a) throws IOException {
        int[] n = Arrays.stream(a).mapToInt(word -> word.matches("-?\\d+") ? Integer.parseInt(word) : 1).toArray();
        BlockPos pos = a.length > 3 ? new BlockPos(n[1], n[2], n[3]) : null;
        switch (a[0]) {
            case "setblock" -> level.setBlockAndUpdate(pos, BuiltInRegistries.BLOCK.get(ResourceLocation.parse(a[4])).defaultBlockState());
            case "hold" -> player.setItemInHand(a[1].equals("off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND, stack(a, n));
            case "alt" -> {
                altDown = a[1].equals("down");
                tick();
            }
            case "use" -> System.out.println(use(pos));
            case "tick" -> {
                for (int i = a.length > 1 ? n[1] : 1; i > 0; i--) tick();
            }
            case "creative" -> player.getAbilities().instabuild = a[1].equals("on");
            case "look" -> System.out.println(level.getBlockState(pos));
            case "inv" -> System.out.println("hands: " + player.getMainHandItem() + "; " + player.getOffhandItem() + "\ninventory: "
                    + player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).toList());
            case "slot" -> player.containerMenu.getSlot(n[1]).set(stack(a, n));
            case "shift" -> player.containerMenu.quickMoveStack(player, n[1]);
            case "menu" -> {
                for (int i = 0; i < 3; i++) System.out.println("slot " + i + ": " + menu.getSlot(i).getItem());
                for (int i = 0; i < 4; i++) System.out.println("data " + i + ": " + menu.data.get(i));
            }
            case "screen" -> {
                GuiGraphics graphics = renderScreen(a.length > 3 ? n[2] : 0, a.length > 3 ? n[3] : 0);
                ImageIO.write(graphics.image, "png", new File(a[1]));
                graphics.tooltip.forEach(line -> System.out.println("tooltip: " + line));
            }
            case "reload" -> level.reload();
            case "tab" -> TABS.get(ResourceKey.create("creative_mode_tab", a[1])).forEach(System.out::println);
            default -> System.out.println("unknown command: " + a[0]);
        }
    }

    private static ItemStack stack(String[] a, int[] n) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(a[2])), n[n.length - 1]);
    }
}
