// Host stand-in.
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

public class FormShowParameter {
    private String formId;
    private String appId;
    private final Map<String, Object> customParams = new HashMap<>();
    private final OpenStyle openStyle = new OpenStyle();

    public String getFormId() { return formId; }
    public void setFormId(String formId) { this.formId = formId; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public Object getCustomParam(String name) { return customParams.get(name); }
    public void setCustomParam(String name, Object value) { customParams.put(name, value); }
    public OpenStyle getOpenStyle() { return openStyle; }

    public static class OpenStyle {
        private ShowType showType;

        public void setShowType(ShowType showType) { this.showType = showType; }
    }
}
