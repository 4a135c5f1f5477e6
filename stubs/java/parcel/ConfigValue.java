// Stand-in for datatransport's SchedulingConfigModule_ConfigFactory.
package parcel;

public class ConfigValue {
    public ConfigValue(int kind) {
    }
}
