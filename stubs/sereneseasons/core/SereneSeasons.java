// Stand-in for the Serene Seasons mod's main class, not that mod: loading it makes the mod count
// as loaded.
package sereneseasons.core;

import net.neoforged.fml.common.Mod;

@Mod("sereneseasons")
public class SereneSeasons {
}
