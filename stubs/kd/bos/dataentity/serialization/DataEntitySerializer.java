// Host stand-in.
package kd.bos.dataentity.serialization;

import com.google.gson.Gson;

public class DataEntitySerializer {

    /**
     * The option is ignored here, unlike in the host serializer.
     */
    public static String serializerToString(Object entity, DataEntitySerializerOption option) { return new Gson().toJson(entity); }
}
