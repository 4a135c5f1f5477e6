// Stand-in for Google Analytics' activity record (play-services-measurement internal); a type only.
package app.measurement;

public abstract class ActivityRecord {
}
