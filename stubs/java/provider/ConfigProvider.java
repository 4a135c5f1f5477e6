// Stand-in for two interfaces ConfigSource implements: Firebase's ComponentFactory and the KClass form of ViewModelProvider.Factory.create (lifecycle >= 2.8).
package provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.firebase.components.ComponentContainer;

import kotlin.reflect.KClass;

public interface ConfigProvider {
    Object getComponents(ComponentContainer container);

    ViewModel create(KClass modelClass, CreationExtras extras);
}
