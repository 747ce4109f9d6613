/*
 * Seeds the shared "org" DAO with five admin orgs, then uses one parent view to open the
 * sitbp_operationresult and sitbp_brledconfirm dialogs and build an admin org tree list, printing
 * their controls, what reached the parent and the filters built. open turns alternating name/value
 * arguments into custom parameters and lets IFormView.open load the form under PARENT. tree binds
 * a SITAdminOrgTreeList to a bare list view. PARENT and the seeded rows are static and shared with
 * the tests, so shown forms, page cache entries and child return data pile up across calls.
 */
package kd.sit.sitbp.formplugin.web;

import com.google.gson.Gson;

import java.util.*;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.list.ListShowParameter;
import kd.bos.list.events.BuildTreeListFilterEvent;
import kd.hr.hbp.business.dao.factory.HRBaseDaoFactory;
import kd.hr.hbp.formplugin.web.util.perm.HRPermUtil;

/** Does the host's part: opens the plugins from a parent view and prints what comes back. */
public class Example {
    /**
     * Parent of every view opened here; the dialogs' output is read from its shown forms, page
     * cache and child return data.
     */
    static final IFormView PARENT = new IFormView(null, new FormShowParameter());

    static {
        // Ids 1 to 5 get these long numbers in order. Org 4's "01!020" begins with org 2's "01!02"
        // as text but does not lie under it, which lets the tests check that org 2's filter covers
        // only orgs 2 and 3.
        String[] longNumbers = {"01", "01!02", "01!02!05", "01!020", "01!03"};
        for (int i = 0; i < longNumbers.length; i++) {
            // QFilter compares with Objects.equals and contains, so i + 1L stores each id as a
            // Long; an Integer id would not match a Long value.
            HRBaseDaoFactory.getInstance("org").add(Map.of("adminorg.id", i + 1L, "longnumber", longNumbers[i]));
        }
    }

    static IFormView open(String formId, Object... params) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        // Arguments go in pairs: each even index is a parameter name and the next one is its
        // value. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            parameter.setCustomParam((String) params[i], params[i + 1]);
        }
        return IFormView.open(PARENT, parameter);
    }

    static SITAdminOrgTreeList tree(String appId, String entityId) {
        ListShowParameter list = new ListShowParameter();
        list.setAppId(appId);
        list.setBillFormId(entityId);
        SITAdminOrgTreeList tree = new SITAdminOrgTreeList();
        // Built directly rather than through IFormView.open, so no form file is loaded and no
        // lifecycle hook runs; the view holds only the app id and entity id set above.
        tree.setView(new IFormView(PARENT, list));
        tree.setEntityName("org");
        tree.getTreeModel().getRoot().setId("1");
        return tree;
    }

    static String json(Object value) { return new Gson().toJson(value); }
    /**
     * Gson skips Control's transient click listeners, so each control prints only its own state.
     */
    static String json(IFormView view, String... keys) { return json(Arrays.stream(keys).map(view::getControl).toList()); }

    public static void main(String[] args) {
        IFormView view = open("sitbp_operationresult", "title", "Save", "errorMsg", "2 of 5 failed", "hasMore", true,
                "operateName", "Save", "pkNumbers", List.of("P3", "P4"), "failList", List.of("P3: no bank", "P4: closed"));
        System.out.println(json(view, "ftitle", "fcontent", "btnmore"));
        view.getControl("btnmore").click();
        System.out.println("shown " + json(PARENT.getShownForms()) + "\ncached "
                + PARENT.getService(IPageCache.class).get("operationresult") + "\nclosed " + view.isClosed());

        view = open("sitbp_brledconfirm", "content", "Post?", "mustInput", "1", "tipsContent", "To", "tipsTitle", "Ledger");
        view.getModel().put("bsled", "BL-12");
        view.getControl("btnok").click();
        // close runs the plugin's beforeClosed; the tests expect the return data to reach PARENT
        // at this point, not on the click.
        view.close();
        System.out.println(json(view, "bsled", "title") + "\nreturned " + PARENT.getChildReturnData());

        SITAdminOrgTreeList tree = tree("sitbp", "insured");
        // Grants are keyed by app id and entity id, so they must match the ones passed to tree.
        HRPermUtil.grantAdminOrgs("sitbp", "insured", List.of(2L, 5L));
        System.out.println("org 2: " + tree.buildNodeClickFilter(new BuildTreeListFilterEvent("2")) + "\nroot: "
                + tree.buildNodeClickFilter(new BuildTreeListFilterEvent("1")) + "\n" + tree.getHRFilterFieldInfo()
                + "\npermitted " + tree.getAdminOrgIds());
    }
}
