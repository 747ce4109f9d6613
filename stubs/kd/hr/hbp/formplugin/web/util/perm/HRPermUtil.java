// Host stand-in.
package kd.hr.hbp.formplugin.web.util.perm;

import java.util.*;

import kd.bos.form.FormShowParameter;

public class HRPermUtil {
    private static final Map<String, List<Long>> ADMIN_ORGS = new HashMap<>();

    public static String getAppIdFromShowParam(FormShowParameter parameter) { return parameter.getAppId(); }
    public static void grantAdminOrgs(String appId, String entityId, List<Long> ids) { ADMIN_ORGS.put(appId + "/" + entityId, ids); }
    /**
     * Orgs come only from what grantAdminOrgs stored for the app and entity, with no user's actual
     * permissions consulted.
     */
    public static List<Long> getPermAdminOrgs(String appId, String entityId) { return ADMIN_ORGS.getOrDefault(appId + "/" + entityId, List.of()); }
}
