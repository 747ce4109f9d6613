// Host stand-in.
package kd.bos.form.control;

import java.util.*;

import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.plugin.AbstractFormPlugin;

public class Control {
    private final String key;
    private boolean visible = true;
    private final transient List<AbstractFormPlugin> clickListeners = new ArrayList<>();

    public Control(String key) { this.key = key; }

    public String getKey() { return key; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void addClickListener(AbstractFormPlugin listener) { clickListeners.add(listener); }

    /**
     * Click always runs beforeClick and then click on each listener in turn, and this stub offers
     * no way to stop it; in the platform, beforeClick can cancel the click.
     */
    public void click() {
        for (AbstractFormPlugin listener : clickListeners) {
            listener.beforeClick(new BeforeClickEvent(this));
            listener.click(new EventObject(this));
        }
    }
}
