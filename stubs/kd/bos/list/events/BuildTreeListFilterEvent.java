// Host stand-in.
package kd.bos.list.events;

public class BuildTreeListFilterEvent {
    private final Object nodeId;

    public BuildTreeListFilterEvent(Object nodeId) { this.nodeId = nodeId; }

    public Object getNodeId() { return nodeId; }
}
