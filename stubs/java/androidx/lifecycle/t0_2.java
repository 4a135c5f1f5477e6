// Stand-in for ViewModelProvider.Factory's create(Class, CreationExtras) under its shrunk names.
package androidx.lifecycle;

public interface t0_2 {
    ViewModel d(Class modelClass, app.extras.CopiedExtras extras);
}
