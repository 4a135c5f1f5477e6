/*
 * Lists the world regions as a fixed set of five constants.
 */
package callfilter.app.services;

public enum IntBlockService$WorldRegion {
    EUROPE,
    NORTH_AMERICA,
    SOUTH_AMERICA,
    RUSSIA,
    REST;

    private IntBlockService$WorldRegion() {
    }
}
