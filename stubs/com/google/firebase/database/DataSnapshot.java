// Stand-in for the Firebase Realtime Database client (not served by any registry): the database is the JSON
// tree in the file that the system property "firebase.database.file" names; see FirebaseDatabase.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null && value != JSONObject.NULL;
    }

    /** A new object of the class, filled through the setters whose names match the node's keys, case aside. */
    public <T> T getValue(Class<T> valueType) {
        // Only object nodes are mapped here, and a string or number node gives null, whereas the
        // real client converts it; getValue(String.class) on a string node returns that string.
        if (!(value instanceof JSONObject)) {
            return null;
        }
        Map<String, Method> setters = new HashMap<>();
        for (Method method : valueType.getMethods()) {
            if (method.getName().startsWith("set") && method.getParameterTypes().length == 1) {
                setters.put(method.getName().substring(3).toLowerCase(Locale.ROOT), method);
            }
        }
        JSONObject fields = (JSONObject) value;
        try {
            T object = valueType.getConstructor().newInstance();
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Method setter = setters.get(key.toLowerCase(Locale.ROOT));
                if (setter != null) {
                    Object field = fields.opt(key);
                    setter.invoke(object, field == JSONObject.NULL ? null : field);
                }
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new IllegalStateException("cannot map " + fields + " onto " + valueType.getName(), e);
        }
    }
}
