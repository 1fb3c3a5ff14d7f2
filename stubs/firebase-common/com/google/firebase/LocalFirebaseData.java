// Part of the stand-ins for Firebase's hosted databases (firebase-firestore, firebase-database):
// they reach no Firebase server and serve what a local JSON file holds.
package com.google.firebase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The local file that stands for the app's Firebase project. The Java system property
 * {@value #SETTING} names a JSON file of the form
 * {@code {"firestore": {"<collection>": {"<docId>": {fields}}}, "database": {<tree>}}}.
 * The file is read again on every query, so a run may change it while the app runs.
 */
public final class LocalFirebaseData {

    public static final String SETTING = "fanfight.firebase";

    private LocalFirebaseData() {
    }

    /**
     * Whether the setting names a file that exists.
     */
    public static boolean isPresent() {
        String path = System.getProperty(SETTING);
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /**
     * One top-level part of the file ("firestore" or "database"), or null when there is no file
     * or no such part.
     */
    public static JSONObject section(String name) {
        if (!isPresent()) {
            return null;
        }
        File file = new File(System.getProperty(SETTING));
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new JSONObject(text).optJSONObject(name);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read " + SETTING + " file " + file + ": " + e.getMessage(), e);
        }
    }

    /**
     * A JSON value as Firebase hands it to the app: objects as HashMap, arrays as ArrayList,
     * whole numbers as Long, other numbers as Double, null for JSON null.
     */
    public static Object toJava(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            return toMap((JSONObject) json);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.opt(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long || json instanceof Short || json instanceof Byte) {
            return ((Number) json).longValue();
        }
        if (json instanceof Float) {
            return ((Float) json).doubleValue();
        }
        return json;
    }

    public static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toJava(object.opt(key)));
        }
        return map;
    }
}
