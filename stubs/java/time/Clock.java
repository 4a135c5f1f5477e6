// Stand-in for GMS com.google.android.gms.common.util.Clock as ServiceContext names it; a type only.
package time;

public interface Clock {
}
