// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served on Maven
// Central; see FirebaseDatabase here). A key and its part of the JSON tree; an object has children.
// getValue converts the part to the indicated type through Moshi.
package com.google.firebase.database;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Moshi MOSHI = new Moshi.Builder().build();
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    static Object parse(String json) {
        try {
            return MOSHI.adapter(Object.class).fromJson(json);
        } catch (IOException e) {
            return null;
        }
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> type) {
        return (T) MOSHI.adapter(((ParameterizedType) type.getClass().getGenericSuperclass()).getActualTypeArguments()[0])
                .fromJsonValue(value);
    }
}
