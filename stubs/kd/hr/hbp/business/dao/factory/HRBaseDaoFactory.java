// Host stand-in.
package kd.hr.hbp.business.dao.factory;

import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class HRBaseDaoFactory {
    private static final Map<String, HRBaseDao> DAOS = new HashMap<>();

    public static HRBaseDao getInstance(String entityName) {
        return DAOS.computeIfAbsent(entityName, name -> new HRBaseDao());
    }

    public static class HRBaseDao extends ArrayList<Map<String, Object>> {

        /**
         * orderBy is ignored in this stub, so rows keep insertion order, unlike the host DAO,
         * which sorts by it.
         */
        public DynamicObjectCollection queryColl(String fields, QFilter[] filters, String orderBy) {
            DynamicObjectCollection result = new DynamicObjectCollection();
            for (Map<String, Object> row : this) {
                if (Arrays.stream(filters).allMatch(filter -> filter.test(row))) {
                    DynamicObject obj = new DynamicObject();
                    for (String field : fields.split(",")) {
                        String[] names = field.trim().split(" +");
                        obj.put(names[names.length - 1], row.get(names[0]));
                    }
                    result.add(obj);
                }
            }
            return result;
        }

        public DynamicObject queryOne(String fields, QFilter... filters) {
            return queryColl(fields, filters, null).stream().findFirst().orElse(null);
        }
    }
}
