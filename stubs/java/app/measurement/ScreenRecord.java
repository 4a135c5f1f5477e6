// Stand-in for Google Analytics' screen record (play-services-measurement internal); a type only.
package app.measurement;

public abstract class ScreenRecord {
}
