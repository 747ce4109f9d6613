// Host stand-in.
package kd.bos.dataentity.serialization;

public class DataEntitySerializerOption {
    private Boolean includeComplexProperty;

    public void setIncludeComplexProperty(Boolean include) { this.includeComplexProperty = include; }
}
