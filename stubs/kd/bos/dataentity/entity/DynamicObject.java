// Host stand-in.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class DynamicObject extends HashMap<String, Object> {

    public String getString(String name) { return (String) get(name); }
    public long getLong(String name) { return ((Number) get(name)).longValue(); }
}
