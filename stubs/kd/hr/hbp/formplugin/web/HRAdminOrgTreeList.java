// Host stand-in.
package kd.hr.hbp.formplugin.web;

import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.list.events.BuildTreeListFilterEvent;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.common.model.HRFilterFieldInfo;

public class HRAdminOrgTreeList extends AbstractFormPlugin {
    private final TreeModel treeModel = new TreeModel();
    private String entityName;

    public TreeModel getTreeModel() { return treeModel; }
    public String getEntityName() { return entityName; }
    public void setEntityName(String entityName) { this.entityName = entityName; }
    protected QFilter buildNodeClickFilter(BuildTreeListFilterEvent e) { return null; }
    protected HRFilterFieldInfo getHRFilterFieldInfo() { return null; }

    public static class TreeModel {
        private final TreeNode root = new TreeNode();

        public TreeNode getRoot() { return root; }
    }

    public static class TreeNode {
        private String id;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
    }
}
