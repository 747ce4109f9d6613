/*
 * Extends the admin-org tree list so that clicking a node filters the list to that organization
 * and all of its descendants. Descendants are found through a prefix match on longnumber. The list
 * field being filtered comes from getAdminOrgPermFilterField, and getHRFilterFieldInfo maps the
 * "adminorg" key to that same field. Subclasses can therefore retarget both by overriding one
 * method. getAdminOrgIds resolves the permitted organizations from the app and form ids on the
 * list show parameter.
 */
package kd.sit.sitbp.formplugin.web;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.list.ListShowParameter;
import kd.bos.list.events.BuildTreeListFilterEvent;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.dao.factory.HRBaseDaoFactory;
import kd.hr.hbp.common.model.HRFilterFieldInfo;
import kd.hr.hbp.common.model.HRFilterFieldItemInfo;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRAdminOrgTreeList;
import kd.hr.hbp.formplugin.web.util.perm.HRPermUtil;
import kd.sit.sitbp.common.util.SITPermUtils;

/**
 * <h3> 树列表基类 </h3>
 * <p> 提供组织范围，树过滤时，需要控制的基础资料权限字段 </p>
 */
public class SITAdminOrgTreeList extends HRAdminOrgTreeList {

    @Override
    protected QFilter buildNodeClickFilter(BuildTreeListFilterEvent e) {
        String field = getAdminOrgPermFilterField();
        String focusNodeId = e.getNodeId().toString();
        QFilter nodeClickFilter = null;
        // The root node is compared by its string id; clicking the root returns null, so no node
        // filter is applied.
        if (!getTreeModel().getRoot().getId().equals(focusNodeId)) {
            QFilter focusNodeFilter = new QFilter("adminorg.id", QCP.equals, Long.valueOf(focusNodeId));
            // Only longnumber is fetched, from the row whose adminorg.id equals the clicked node
            // id.
            DynamicObject focusNodeDy = HRBaseDaoFactory.getInstance(getEntityName()).queryOne("longnumber", focusNodeFilter);
            String focusNodeLongNumber = focusNodeDy.getString("longnumber");
            // 选中节点及其所有下级节点
            QFilter filter = new QFilter("longnumber", QCP.like, focusNodeLongNumber + "!%");
            // The node's own longnumber has no trailing "!", so it is added back through the id
            // filter.
            filter.or(focusNodeFilter);
            // adminorg.id is aliased as "adminorg", which is the name getLong reads below.
            DynamicObjectCollection dyColl = HRBaseDaoFactory.getInstance(getEntityName()).queryColl("adminorg.id adminorg", new QFilter[]{filter}, null);
            List<Long> ids = Lists.newArrayListWithExpectedSize(dyColl.size());
            for (DynamicObject dyObj : dyColl) {
                ids.add(dyObj.getLong("adminorg"));
            }
            // The ids may repeat; they go into an "in" filter on the configurable field, not
            // necessarily "adminorg".
            nodeClickFilter = new QFilter(field, QCP.in, ids);
        }
        return nodeClickFilter;
    }

    /**
     * 获取组织范围相关过滤的字段名，默认为adminorg
     *
     * @return the name of filter field in security control
     */
    protected String getAdminOrgPermFilterField() {
        return "adminorg";
    }

    @Override
    protected HRFilterFieldInfo getHRFilterFieldInfo() {
        String field = getAdminOrgPermFilterField();
        List<HRFilterFieldItemInfo> hrFilterFieldItemInfos = Lists.newArrayList();
        // Links the "adminorg" key to the overridable field so permission filtering uses the same
        // column as node clicks.
        HRFilterFieldItemInfo hrFilterFieldItemInfo = new HRFilterFieldItemInfo("adminorg", field);
        hrFilterFieldItemInfos.add(hrFilterFieldItemInfo);
        return new HRFilterFieldInfo(hrFilterFieldItemInfos);
    }

    /**
     * 用于权限类的查询
     *
     * @return 权限范围内的行政组织
     */
    public Set<Long> getAdminOrgIds() {
        String appId = getAppId();
        String entityId = getEntityId();
        Set<Long> adminOrgIds = Sets.newHashSet();
        // If either id is empty, an empty set is returned instead of querying permissions.
        if (!HRStringUtils.isEmpty(appId) && !HRStringUtils.isEmpty(entityId)) {
            adminOrgIds = SITPermUtils.getAllPermAdminOrgs(appId, entityId);
        }
        return adminOrgIds;
    }

    protected String getAppId() {
        // The cast requires this plugin to run in a list view.
        ListShowParameter listParameter = (ListShowParameter) getView().getFormShowParameter();
        return HRPermUtil.getAppIdFromShowParam(listParameter);
    }

    protected String getEntityId() {
        ListShowParameter listParameter = (ListShowParameter) getView().getFormShowParameter();
        return listParameter.getBillFormId();
    }

}
