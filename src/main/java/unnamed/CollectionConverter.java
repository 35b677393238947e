/*
 * Converts JSON arrays to typed Java collections and any Iterable back to a plain ArrayList.
 * deserialize picks a concrete collection from the target's raw type, then fills it by passing
 * each array element and the declared element type to ValueParser; serialize maps each item
 * through ValueSerializer.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeSet;

public final class CollectionConverter implements Deserializer, Serializer {
    @Override
    public final Object deserialize(Object obj, Type targetType) {
        // Only objects of exactly this class are handled; subclasses and other inputs return null.
        if (!obj.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }

        Class<?> rawType = TypeHelper.getRawType(targetType);
        org.json.alipay.a array = (org.json.alipay.a) obj;
        Collection instance = null;

        // 接口的实例化
        if (rawType == AbstractCollection.class) {
            instance = new ArrayList();

            // 集合的实例化
        } else {
            // Order matters: Set or Collection gives HashSet, SortedSet skips the hash sets and
            // gives TreeSet, and List gives ArrayList.
            if (rawType.isAssignableFrom(HashSet.class)) {
                instance = new HashSet();
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                instance = new LinkedHashSet();
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                instance = new TreeSet();
            } else if (rawType.isAssignableFrom(ArrayList.class)) {
                instance = new ArrayList();

            } else if (rawType.isAssignableFrom(EnumSet.class)) {
                Type itemType;
                if (targetType instanceof ParameterizedType) {
                    // 獲取集合元素的形參實例類型
                    itemType = ((ParameterizedType) targetType).getActualTypeArguments()[0];
                } else {
                    // 默認類型
                    itemType = Object.class;
                }
                instance = EnumSet.noneOf((Class) itemType);
            } else {
                // 通用實例化
                try {
                    // Other concrete types need a public no-argument constructor, otherwise an
                    // IllegalArgumentException is thrown.
                    instance = (Collection) rawType.newInstance();
                } catch (Exception e) {
                    throw new IllegalArgumentException(
                            "create instane error, class " + rawType.getName());
                }
            }
        }

        // 僅支持ParameterizedType的类型参数
        if (targetType instanceof ParameterizedType) {
            Type itemType = ((ParameterizedType) targetType).getActualTypeArguments()[0];
            for (int i = 0; i < array.a(); ++i) {
                instance.add(ValueParser.parseValue(array.a(i), itemType));
            }
        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }

        return instance;
    }

    @Override
    public final boolean isCollectionType(Class<?> targetType) {
        // True for Collection itself and every class or interface that extends it.
        return Collection.class.isAssignableFrom(targetType);
    }

    @Override
    public final Object serialize(Object obj) {
        // Any Iterable is accepted, and the result is always a new ArrayList.
        Iterable collection = (Iterable) obj;
        ArrayList list = new ArrayList();
        for (Object item : collection) {
            list.add(ValueSerializer.serializeValue(item));
        }
        return list;
    }
}
