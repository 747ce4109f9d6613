// Host stand-in.
package kd.bos.form;

import java.util.HashMap;

public class IPageCache extends HashMap<String, String> {
}
