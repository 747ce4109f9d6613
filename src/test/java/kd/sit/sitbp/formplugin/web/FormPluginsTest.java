/*
 * Checks the two dialogs and the tree list plugin through Example's open, tree and json helpers,
 * comparing serialized control state, what reaches PARENT and the filters built. Expected JSON is
 * written with single quotes, which are swapped for double quotes before comparing. PARENT, its
 * page cache and the HRPermUtil grants are static, so they carry over between tests in whatever
 * order JUnit runs them. Each test therefore reads shared state right after the step that writes
 * it, and shown forms are cleared before they are counted.
 */
package kd.sit.sitbp.formplugin.web;

import static kd.sit.sitbp.formplugin.web.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.list.events.BuildTreeListFilterEvent;
import kd.hr.hbp.formplugin.web.util.perm.HRPermUtil;

class FormPluginsTest {

    /**
     * hasMore is passed untyped so that dialogRules can try the String "true" as well as Boolean
     * true.
     */
    IFormView result(Object hasMore, List<String> failList) {
        return open("sitbp_operationresult", "title", "T", "errorMsg", "E", "hasMore", hasMore, "operateName", "Op",
                "pkNumbers", "P", "failList", failList);
    }

    /**
     * tipsContent may be null; in that case dialogRules expects the title label to carry no tips.
     */
    IFormView confirm(String tipsContent) {
        return open("sitbp_brledconfirm", "content", "C", "mustInput", "1", "tipsContent", tipsContent, "tipsTitle", "TT");
    }

    String cached() { return PARENT.getService(IPageCache.class).get("operationresult"); }

    /**
     * Every single quote becomes a double quote, so expected text cannot hold a literal
     * apostrophe.
     */
    void assertJson(String expectedWithQuotes, String actual) { assertEquals(expectedWithQuotes.replace('\'', '"'), actual); }

    @Test
    void resultDialogShowsTitleContentAndMore() {
        // Gson writes Label's own fields before the inherited key and visible, and omits null
        // fields; that gives this order.
        assertJson("[{'text':'T','tips':[],'key':'ftitle','visible':true},{'content':'E','key':'fcontent','visible':true},"
                + "{'key':'btnmore','visible':true}]", json(result(true, null), "ftitle", "fcontent", "btnmore"));
    }

    @Test
    void moreCachesFailuresAndOpensResultFormOnParent() {
        IFormView view = result(true, List.of("a"));
        // PARENT is shared, so forms left by main or by other tests are cleared before counting.
        PARENT.getShownForms().clear();
        view.getControl("btnmore").click();
        // Only pkNumbers and operateName are expected to be passed on, and the form opens as a
        // modal.
        assertJson("[{'formId':'ide_showoperationresult','customParams':{'pkNumbers':'P','operateName':'Op'},"
                + "'openStyle':{'showType':'Modal'}}]", json(PARENT.getShownForms()));
        // Each failList entry becomes one Error entry titled with operateName.
        assertJson("{'allErrorInfo':[{'title':'Op','message':'a','errorLevel':'Error'}]}", cached());
        assertTrue(view.isClosed());
    }

    @Test
    void confirmDialogShowsContentMandatoryFieldAndTips() {
        assertJson("[{'content':'C','key':'fcontent','visible':true},{'mustInput':true,'key':'bsled','visible':true},"
                + "{'tips':[{'type':'text','title':{'text':'TT'},'content':{'text':'TC'}}],'key':'title','visible':true}]",
                json(confirm("TC"), "fcontent", "bsled", "title"));
    }

    @Test
    void buttonsReturnClickAndBsledToParentOnClose() {
        // Each button gets a fresh dialog and its own key as bsled. Map.of's unspecified order
        // therefore does not matter, and the returned bsled shows which dialog answered.
        Map.of("btnok", "ok", "btncanel", "cancel").forEach((button, status) -> {
            IFormView view = confirm(null);
            view.getModel().put("bsled", button);
            view.getControl(button).click();
            view.close();
            // Each close overwrites PARENT's child return data, so this reads only the dialog just
            // closed.
            assertEquals(Map.of("clickStatus", status, "bsled", button), PARENT.getChildReturnData());
        });
    }

    @Test
    void dialogRules() {
        // A null failList still caches an empty error list.
        result(true, null).getControl("btnmore").click();
        assertJson("{'allErrorInfo':[]}", cached());
        // Only Boolean true shows btnmore; the String "true" leaves it hidden.
        assertJson("[{'key':'btnmore','visible':false}]", json(result("true", null), "btnmore"));
        assertJson("[{'tips':[],'key':'title','visible':true}]", json(confirm(null), "title"));
    }

    @Test
    void nodeClickLimitsToTheOrgAndOrgsBelowItByLongNumber() {
        // Traced over the seeded long numbers: org 2 is "01!02". Org 3, "01!02!05", lies below it.
        // Org 4, "01!020", only shares its text. Orgs 1 and 5 are outside, which gives [2, 3].
        assertEquals("adminorg in [2, 3]", tree("a", "e").buildNodeClickFilter(new BuildTreeListFilterEvent("2")).toString());
    }

    @Test
    void permissionFieldIsAdminorg() {
        assertJson("{'items':[{'treeKey':'adminorg','filterField':'adminorg'}]}", json(tree("a", "e").getHRFilterFieldInfo()));
    }

    @Test
    void permittedOrgsAreThoseGrantedInTheAppAndEntity() {
        HRPermUtil.grantAdminOrgs("a", "e", List.of(2L, 5L));
        assertEquals(Set.of(2L, 5L), tree("a", "e").getAdminOrgIds());
    }

    @Test
    void treeListRules() {
        // Org 1 is the tree's root, and a click on it is expected to add no filter.
        assertNull(tree("a", "e").buildNodeClickFilter(new BuildTreeListFilterEvent("1")));
        // Grant keys are joined strings: "" and "e" give "/e", and "a" and null give "a/null". The
        // empty sets expected below show that an empty app id or a null entity id gets no orgs,
        // even though a matching key exists.
        HRPermUtil.grantAdminOrgs("", "e", List.of(1L));
        HRPermUtil.grantAdminOrgs("a", "null", List.of(1L));
        assertEquals(Set.of(), tree("", "e").getAdminOrgIds());
        assertEquals(Set.of(), tree("a", null).getAdminOrgIds());
    }
}
