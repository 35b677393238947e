/*
 * Gson factory that hands out one fixed adapter for exactly two raw classes, a type and a given
 * super type, and returns null for every other type so Gson goes on to its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class superType;
    public final Class type;

    public ExactTypeAdapterFactory(Class type, Class superType, TypeAdapter adapter) {
        this.type = type;
        this.superType = superType;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Raw classes are compared by identity, so subclasses of either class get null here and
        // are not served by this adapter.
        return (rawType == this.type || rawType == this.superType) ? this.adapter : null;
    }

    @Override
    public String toString() {
        return StringUtils.newBuilder("Factory[type=").append(this.type.getName()).append("+").append(this.superType.getName()).append(",adapter=").append(this.adapter).append("]").toString();
    }
}
