// Stand-in for the Serene Seasons mod's seasons, not that mod: the four seasons, and the three
// parts of each.
package sereneseasons.api.season;

public enum Season {
    SPRING,
    SUMMER,
    AUTUMN,
    WINTER;

    public enum SubSeason {
        EARLY,
        MID,
        LATE
    }
}
