// Stand-in for the Serene Seasons mod's season time, not that mod: one per level, holding the
// season, the sub-season and the ticks into the season cycle that it is given, and logging the
// season and sub-season it is set to.
package sereneseasons.season;

import java.util.HashMap;
import java.util.Map;

import com.mojang.logging.LogUtils;

import net.minecraft.world.level.Level;

import org.slf4j.Logger;

import sereneseasons.api.season.Season;

public class SeasonTime {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Map<Level, SeasonTime> TIMES = new HashMap<>();
    private long cycleTicks;
    private Season season;
    private Season.SubSeason subSeason;

    public static SeasonTime getSeasonTime(Level level) {
        return TIMES.computeIfAbsent(level, key -> new SeasonTime());
    }

    public void setSeason(Season season) {
        this.season = season;
        LOGGER.info("Season set to {}", season);
    }

    public void setSubSeason(Season.SubSeason subSeason) {
        this.subSeason = subSeason;
        LOGGER.info("Sub-season set to {}", subSeason);
    }

    /** Season, sub-season and cycle ticks, such as "SUMMER EARLY 2400000". */
    @Override
    public String toString() {
        return season + " " + subSeason + " " + cycleTicks;
    }
}
