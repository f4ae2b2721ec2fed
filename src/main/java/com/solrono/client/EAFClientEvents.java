package com.solrono.client;

import com.solrono.AltStatePayload;
import com.solrono.EAFRegistry;
import com.solrono.SolroNo;

import net.minecraft.client.gui.screens.Screen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * 客户端事件：注册电弧炉菜单对应的界面。
 */
@EventBusSubscriber(modid = SolroNo.MODID, value = Dist.CLIENT)
public final class EAFClientEvents {
    private static boolean altSent;

    private EAFClientEvents() {}

    /** Tells the server when Alt is pressed or released, for the Alt + right-click conversions. */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        boolean held = Screen.hasAltDown();
        if (held != altSent) {
            altSent = held;
            PacketDistributor.sendToServer(new AltStatePayload(held));
        }
    }

    /**
     * Registered on the client only. This binds the registered menu type to SolroNoScreen so
     * opening that menu shows this screen.
     */
    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        event.register(EAFRegistry.EA_FURNACE_MENU.get(),
                (menu, inventory, title) -> new SolroNoScreen(menu, inventory, title));
    }
}
