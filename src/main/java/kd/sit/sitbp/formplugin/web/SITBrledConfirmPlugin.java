/*
 * Runs a confirmation dialog configured through custom parameters: optional HTML content, a flag
 * that makes the "bsled" field mandatory, and a tip attached to the title label. Clicking OK or
 * cancel stores a map with clickStatus and the current "bsled" value as return data. Closing the
 * dialog passes whatever return data is set back to the parent.
 */
package kd.sit.sitbp.formplugin.web;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.Tips;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.form.control.Html;
import kd.bos.form.control.Label;
import kd.bos.form.control.events.BeforeClickEvent;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.field.FieldEdit;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.hr.hbp.common.util.HRStringUtils;

public class SITBrledConfirmPlugin extends AbstractFormPlugin {

    @Override
    public void registerListener(EventObject e) {
        this.addClickListeners("btnok");
        this.addClickListeners("btncanel");
    }

    @Override
    public void beforeBindData(EventObject e) {
        FormShowParameter parameter = this.getView().getFormShowParameter();
        String content = (String) parameter.getCustomParam("content");
        // Any non-empty mustInput value turns on the mandatory flag; its content is not inspected.
        String mustInput = (String) parameter.getCustomParam("mustInput");
        String tipsContent = (String) parameter.getCustomParam("tipsContent");
        String tipsTitle = (String) parameter.getCustomParam("tipsTitle");
        if (HRStringUtils.isNotEmpty(content)) {
            Html html = this.getView().getControl("fcontent");

            html.setConent(content);
        }
        if (HRStringUtils.isNotEmpty(mustInput)) {
            FieldEdit field = this.getView().getControl("bsled");
            field.setMustInput(true);
        }
        // A tip is added only with content; tipsTitle alone has no effect.
        if (HRStringUtils.isNotEmpty(tipsContent)) {
            Label label = this.getView().getControl("title");
            Tips tips = new Tips();
            tips.setType("text");
            tips.setContent(new LocaleString(tipsContent));
            if (HRStringUtils.isNotEmpty(tipsTitle)) {
                tips.setTitle(new LocaleString(tipsTitle));
            }
            label.addTips(tips);
        }
    }

    @Override
    public void beforeClick(BeforeClickEvent evt) {
        Control c = (Control) evt.getSource();
        String key = c.getKey();
        Map<String, Object> returnData = new HashMap<>();
        // The field value is read for both buttons, so the caller gets it even on cancel.
        Object bsled = this.getModel().getValue("bsled");
        switch (key) {
            case "btnok":
                returnData.put("clickStatus", "ok");
                returnData.put("bsled", bsled);
                this.getView().setReturnData(returnData);
                break;
            // The key is matched exactly as "btncanel", the same spelling registered in
            // registerListener.
            case "btncanel":
                returnData.put("clickStatus", "cancel");
                returnData.put("bsled", bsled);
                this.getView().setReturnData(returnData);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeClosed(BeforeClosedEvent e) {
        // This runs on every close, so a close without a button click returns whatever return data
        // the view already holds.
        this.getView().returnDataToParent(this.getView().getReturnData());
    }

}
