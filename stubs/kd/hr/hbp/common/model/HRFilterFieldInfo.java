// Host stand-in.
package kd.hr.hbp.common.model;

import java.util.List;

public record HRFilterFieldInfo(List<HRFilterFieldItemInfo> items) {
}
