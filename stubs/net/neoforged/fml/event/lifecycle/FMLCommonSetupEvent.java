// Stand-in for FML's common setup event, posted on each mod's bus after every mod is constructed.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
