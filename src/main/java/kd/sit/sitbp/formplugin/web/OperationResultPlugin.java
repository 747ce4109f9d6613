/*
 * Shows an operation result dialog whose title, HTML message and "more" button are driven by
 * custom parameters from the opener. When the "more" button is clicked, the failure messages are
 * turned into an OperationResult and serialized into the parent view's page cache under
 * "operationresult". The parent is then asked to open the detailed result form modally, and this
 * dialog closes. Caching must come before the parent is asked to show that form.
 */
package kd.sit.sitbp.formplugin.web;

import java.util.EventObject;
import java.util.List;

import kd.bos.dataentity.serialization.DataEntitySerializer;
import kd.bos.dataentity.serialization.DataEntitySerializerOption;
import kd.bos.entity.operate.result.OperateErrorInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.control.Html;
import kd.bos.form.control.Label;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.hr.hbp.common.util.HRStringUtils;

public class OperationResultPlugin extends AbstractFormPlugin {

    @Override
    public void afterCreateNewData(EventObject e) {
        FormShowParameter parameter = this.getView().getFormShowParameter();
        String title = (String) parameter.getCustomParam("title");
        // An empty or absent title hides the whole title row, not just the label.
        if (HRStringUtils.isEmpty(title)) {
            this.getView().setVisible(Boolean.FALSE, "flexline");
        }
        Label label = this.getControl("ftitle");
        label.setText(title);
        Html content = this.getControl("fcontent");
        content.setConent((String) parameter.getCustomParam("errorMsg"));
        // The button stays visible only when hasMore holds Boolean.TRUE; an absent (null) or false
        // value hides it.
        if (Boolean.TRUE != parameter.getCustomParam("hasMore")) {
            this.getView().setVisible(Boolean.FALSE, "btnmore");
        }
    }

    @Override
    public void initialize() {
        this.addClickListeners("btnmore");
    }

    @Override
    public void click(EventObject evt) {
        Control c = (Control) evt.getSource();
        if ("btnmore".equals(c.getKey())) {
            FormShowParameter param = this.getView().getFormShowParameter();
            IFormView view = this.getView();
            FormShowParameter parameter = new FormShowParameter();
            parameter.getOpenStyle().setShowType(ShowType.Modal);
            parameter.setFormId("ide_showoperationresult");
            parameter.setCustomParam("pkNumbers", param.getCustomParam("pkNumbers"));
            parameter.setCustomParam("operateName", param.getCustomParam("operateName"));
            // The cache is filled before the parent is asked to show the detail form, so the
            // serialized result is in place first.
            this.setFailMessageToCache();
            view.getParentView().showForm(parameter);
            // Actions queued on the parent view are sent out before this view closes.
            view.sendFormAction(view.getParentView());
            view.close();

        }
    }

    @SuppressWarnings("unchecked")
    private void setFailMessageToCache() {
        FormShowParameter param = this.getView().getFormShowParameter();
        Object operateName = param.getCustomParam("operateName");
        IPageCache pageCache = this.getView().getParentView().getService(IPageCache.class);
        DataEntitySerializerOption option = new DataEntitySerializerOption();
        // Complex properties are included so the nested error entries end up in the serialized
        // string.
        option.setIncludeComplexProperty(Boolean.TRUE);
        OperationResult operationResult = new OperationResult();
        // Messages are added to this returned list, and then operationResult itself is serialized,
        // so the code relies on the list being the result's own.
        List<OperateErrorInfo> allErrorInfo = operationResult.getAllErrorInfo();
        Object failListObj = param.getCustomParam("failList");
        // Without a failList an empty OperationResult is still serialized and cached.
        if (failListObj != null) {
            // Each element must be a String, or the loop fails with a ClassCastException.
            List<String> failList = (List<String>) failListObj;
            for (String message : failList) {
                OperateErrorInfo errorInfo = new OperateErrorInfo();
                errorInfo.setMessage(message);

                if (operateName != null){
                    errorInfo.setTitle(operateName.toString());
                }
                // The level is stored as the string form of ErrorLevel.Error, so every entry is
                // marked as an error.
                errorInfo.setErrorLevel(String.valueOf(ErrorLevel.Error));
                allErrorInfo.add(errorInfo);
            }
        }
        String serialResult = DataEntitySerializer.serializerToString(operationResult, option);
        pageCache.put("operationresult", serialResult);
    }
}
