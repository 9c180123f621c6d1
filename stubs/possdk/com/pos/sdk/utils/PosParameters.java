// Stand-in for the POS terminal SDK's parameter map (com.pos.sdk.utils.PosParameters): key=value
// pairs flattened as "k1=v1;k2=v2".
package com.pos.sdk.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class PosParameters {
    private final Map<String, String> map = new LinkedHashMap<>();

    public void set(String key, int value) {
        map.put(key, Integer.toString(value));
    }

    public void set(String key, boolean value) {
        map.put(key, Boolean.toString(value));
    }

    public int getInt(String key) {
        String value = map.get(key);
        try {
            return value == null ? -1 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(map.get(key));
    }

    public String flatten() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public void unflatten(String flattened) {
        map.clear();
        if (flattened == null) {
            return;
        }
        for (String pair : flattened.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }
}
