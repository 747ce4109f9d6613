// Host stand-in.
package kd.bos.form;

public enum ShowType {
    Modal
}
