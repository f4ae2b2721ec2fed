package com.solrono.client;

import com.solrono.EAFRegistry;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * 客户端事件：注册电弧炉菜单对应的界面。
 */
@EventBusSubscriber(modid = "solrono", value = Dist.CLIENT)
public final class EAFClientEvents {
    private EAFClientEvents() {}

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
