// Host stand-in.
package kd.bos.form.plugin;

import java.util.EventObject;

import kd.bos.form.IDataModel;
import kd.bos.form.IFormView;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.events.BeforeClosedEvent;

public class AbstractFormPlugin {
    private IFormView view;

    public IFormView getView() { return view; }
    public void setView(IFormView view) { this.view = view; }
    public IDataModel getModel() { return view.getModel(); }
    public <T extends Control> T getControl(String key) { return view.getControl(key); }

    public void addClickListeners(String... keys) {
        for (String key : keys) {
            getControl(key).addClickListener(this);
        }
    }

    public void initialize() { }
    public void registerListener(EventObject e) { }
    public void afterCreateNewData(EventObject e) { }
    public void beforeBindData(EventObject e) { }
    public void beforeClick(BeforeClickEvent evt) { }
    public void click(EventObject evt) { }
    public void beforeClosed(BeforeClosedEvent e) { }
}
