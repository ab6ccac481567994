package collection;

import androidx.collection.ArrayMap;

/**
 * The request parameters of one call: name to value. ParamUtils.convertParam adds the common
 * fields to it.
 */
public class ParamMap<K, V> extends ArrayMap<K, V> {
    public ParamMap(int capacity) {
        super(capacity);
    }
}
