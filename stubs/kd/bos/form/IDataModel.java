// Host stand-in.
package kd.bos.form;

import java.util.HashMap;

public class IDataModel extends HashMap<String, Object> {

    public Object getValue(String name) { return get(name); }
}
