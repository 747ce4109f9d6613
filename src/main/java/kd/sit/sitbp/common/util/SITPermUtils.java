package kd.sit.sitbp.common.util;

import java.util.HashSet;
import java.util.Set;

import kd.hr.hbp.formplugin.web.util.perm.HRPermUtil;

public class SITPermUtils {

    /**
     * @return the admin orgs that the current user holds the app's permission on in the entity
     */
    public static Set<Long> getAllPermAdminOrgs(String appId, String entityId) {
        return new HashSet<>(HRPermUtil.getPermAdminOrgs(appId, entityId));
    }
}
