// Host stand-in.
package kd.bos.orm.query;

public class QCP {
    public static final String equals = "=";
    public static final String like = "like";
    public static final String in = "in";
}
