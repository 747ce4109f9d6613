// Host stand-in.
package kd.bos.form.field;

import kd.bos.form.control.Control;

public class FieldEdit extends Control {
    private boolean mustInput;

    public FieldEdit(String key) { super(key); }

    public void setMustInput(boolean mustInput) { this.mustInput = mustInput; }
}
