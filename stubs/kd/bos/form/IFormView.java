// Host stand-in.
package kd.bos.form;

import java.io.InputStream;
import java.util.*;

import kd.bos.form.control.Control;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.plugin.AbstractFormPlugin;

public class IFormView {
    private final IFormView parentView;
    private final FormShowParameter formShowParameter;
    private final IDataModel model = new IDataModel();
    private final IPageCache pageCache = new IPageCache();
    private final Map<String, Control> controls = new HashMap<>();
    private final List<FormShowParameter> queuedForms = new ArrayList<>();
    private final List<FormShowParameter> shownForms = new ArrayList<>();
    private AbstractFormPlugin plugin;
    private Object returnData;
    private Object childReturnData;
    private boolean closed;

    public IFormView(IFormView parentView, FormShowParameter formShowParameter) {
        this.parentView = parentView;
        this.formShowParameter = formShowParameter;
    }

    /** Opens form/<formId>.properties: "plugin" names the plugin, every other key a control. */
    public static IFormView open(IFormView parentView, FormShowParameter parameter) {
        IFormView view = new IFormView(parentView, parameter);
        Properties form = new Properties();
        try (InputStream in = IFormView.class.getResourceAsStream("/form/" + parameter.getFormId() + ".properties")) {
            form.load(in);
            view.plugin = (AbstractFormPlugin) Class.forName((String) form.remove("plugin")).getConstructor().newInstance();
            for (String key : form.stringPropertyNames()) {
                view.controls.put(key, (Control) Class.forName(form.getProperty(key)).getConstructor(String.class).newInstance(key));
            }
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        EventObject e = new EventObject(view);
        view.plugin.setView(view);
        view.plugin.initialize();
        view.plugin.registerListener(e);
        view.plugin.afterCreateNewData(e);
        view.plugin.beforeBindData(e);
        return view;
    }

    public FormShowParameter getFormShowParameter() { return formShowParameter; }
    public IFormView getParentView() { return parentView; }
    public IDataModel getModel() { return model; }

    @SuppressWarnings("unchecked")
    public <T extends Control> T getControl(String key) { return (T) controls.get(key); }

    public void setVisible(Boolean visible, String... keys) {
        for (String key : keys) {
            getControl(key).setVisible(visible);
        }
    }

    /**
     * type.cast lets through only IPageCache or one of its supertypes and throws
     * ClassCastException for any other type, unlike the host view, which returns the service
     * registered for the type asked.
     */
    public <T> T getService(Class<T> type) { return type.cast(pageCache); }
    public void showForm(FormShowParameter parameter) { queuedForms.add(parameter); }

    public void sendFormAction(IFormView view) {
        view.shownForms.addAll(view.queuedForms);
        view.queuedForms.clear();
    }

    public List<FormShowParameter> getShownForms() { return shownForms; }
    public Object getReturnData() { return returnData; }
    public void setReturnData(Object returnData) { this.returnData = returnData; }
    public void returnDataToParent(Object data) { parentView.childReturnData = data; }
    public Object getChildReturnData() { return childReturnData; }
    public boolean isClosed() { return closed; }

    public void close() {
        plugin.beforeClosed(new BeforeClosedEvent());
        closed = true;
    }
}
