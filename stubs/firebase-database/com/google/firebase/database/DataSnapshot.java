// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database): reaches no
// Firebase server; serves the values of the local JSON file named by the setting fanfight.firebase.
package com.google.firebase.database;

/**
 * The value at a location when it was read.
 */
public class DataSnapshot {

    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    /**
     * The value as the given type: null when there is none; numbers convert between number
     * types; any other mismatch throws a DatabaseException.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == Long.class) {
                return (T) Long.valueOf(number.longValue());
            }
            if (valueType == Integer.class) {
                return (T) Integer.valueOf(number.intValue());
            }
            if (valueType == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
        }
        // The SDK would also map a JSON object onto a plain Java class with bean fields; here that
        // throws.
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                + " at " + path + " to type " + valueType.getName());
    }
}
