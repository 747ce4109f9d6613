// Host stand-in.
package kd.hr.hbp.common.model;

public record HRFilterFieldItemInfo(String treeKey, String filterField) {
}
